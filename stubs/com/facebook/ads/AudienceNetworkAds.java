// Stand-in for Facebook Audience Network: SDK start-up, which needs nothing here.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
