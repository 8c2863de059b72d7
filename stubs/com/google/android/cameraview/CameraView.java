// Stand-in for the camera device's preview view: a plain frame that keeps whether the camera is
// started, which way it faces (0 back, 1 front) and its autofocus. No camera is opened.
package com.google.android.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {
    public boolean started, autoFocus;
    private int facing;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public int getFacing() {
        return facing;
    }

    /**
     * The library reopens a started camera on the new side; here only the value is stored.
     */
    public void setFacing(int facing) {
        this.facing = facing;
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }
}
