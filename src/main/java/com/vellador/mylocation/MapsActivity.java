/*
 * Opens the map app centred on, and pinning, the tracker's current position, or shows a toast when
 * no position is known, and closes itself either way.
 */
package com.vellador.mylocation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

/** Map screen: hands the current position to the device's map app, which drops a pin there. */
public class MapsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GPSTracker gpsTracker = new GPSTracker(this);
        // Updates stop at once, so only a last known fix read during construction can be used.
        gpsTracker.stopUsingGPS();
        // A fix at latitude exactly 0 also takes the toast branch. For example, 12.5, -3.25 gives
        // geo:12.5,-3.25?q=12.5,-3.25.
        if (gpsTracker.latitude != 0) {
            String position = gpsTracker.latitude + "," + gpsTracker.longitude;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + position + "?q=" + position)));
        } else {
            Toast.makeText(getApplicationContext(), "Unable to find your current location, try again..", Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
