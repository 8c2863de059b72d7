package app.ads;

/* Class to count Clicks in application */
public class ClickCounter {

    //to count back button click & show interestitial Ad
    public static int count = 0;
}
