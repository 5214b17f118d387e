/*
 * Wraps an activity to check and request the fine and coarse location permissions at run time. The
 * checks answer at once, while the requests only start the system prompt, whose answer comes back
 * to the activity.
 */
package com.vellador.mylocation;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/** Checks and asks for the location permissions granted at run time. */
public class MarshMallowPermission {
    private final Activity activity;

    public MarshMallowPermission(Activity activity) {
        this.activity = activity;
    }

    public boolean checkPermissionForGPS() {
        return isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public boolean checkPermissionForCoarse() {
        return isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public void requestPermissionForGPS() {
        // Request code 1 marks the fine location request and coarse uses 2, so a result handler
        // can tell the two apart.
        ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, 1);
    }

    public void requestPermissionForCoarse() {
        ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.ACCESS_COARSE_LOCATION}, 2);
    }

    private boolean isGranted(String permission) {
        // True only when the permission is granted at the moment of the call.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
