/*
 * Home screen that loads two banner ads and wires four buttons to a shared GPSTracker and
 * permission helper. One button opens the map screen after a runtime location-permission check.
 * One opens the system location settings when the tracker's GPS flag is off. The other two read
 * the tracker's latitude and longitude and pass them as extras to the route or nearby screen.
 * Permission checks run only on API 23 and later, where runtime grants exist.
 */
package com.vellador.mylocation;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {

    private AdView mAdView;
    private AdView mAdView1;
    Button next, enable, route, nearby;
    GPSTracker gpsTracker;
    MarshMallowPermission marshMallowPermission;
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // One request object is built once and handed to both banners.
        AdRequest adRequest = new AdRequest.Builder().build();
       mAdView = (AdView) findViewById(R.id.adView);
        mAdView1 = (AdView) findViewById(R.id.adView1);
       mAdView.loadAd(adRequest);
        mAdView1.loadAd(adRequest);


        // Both helpers take this activity as context and must exist before any button is tapped,
        // since every click handler reads them.
        gpsTracker = new GPSTracker(this);
        marshMallowPermission = new MarshMallowPermission(this);
        next = (Button) findViewById(R.id.btnnext);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Ask unless fine or coarse location is granted
                    if (!marshMallowPermission.checkPermissionForGPS() && !marshMallowPermission.checkPermissionForCoarse()) {

                        // Fine location is requested first and the handler returns, so nothing
                        // opens on this tap; a later tap with a grant in place skips the whole
                        // block.
                        if (!marshMallowPermission.checkPermissionForGPS()) {
                            marshMallowPermission.requestPermissionForGPS();
                            return;
                        }
                        if (!marshMallowPermission.checkPermissionForCoarse()) {
                            marshMallowPermission.requestPermissionForCoarse();
                        }

                    }
                    // Reached when fine or coarse location is already granted, or after the coarse
                    // request when fine was granted between the two checks.
                    Intent intent = new Intent(MainActivity.this, MapsActivity.class);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(MainActivity.this, MapsActivity.class);
                    startActivity(intent);
                }
            }
        });
        enable = (Button) findViewById(R.id.btnenablegps);

        enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the flag is false the user is sent to the system location settings to
                // switch a provider on; no re-check happens on return.
                if (gpsTracker.isGPSEnabled) {
                    Toast.makeText(MainActivity.this, "GPS already Enabled!!", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);

                }

            }
        });


        route = (Button) findViewById(R.id.btnroute);
        route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap does nothing when the tracker reports it cannot get a location.
                if (gpsTracker.canGetLocation()) {


                    // The read is taken before the latitude check, so the extras below use the
                    // values the tracker holds after this call.
                    gpsTracker.getLocation();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The permission request does not stop the handler; the latitude check
                        // below still runs in the same tap.
                        if (!marshMallowPermission.checkPermissionForGPS()) {
                            if (!marshMallowPermission.checkPermissionForGPS()) {
                                marshMallowPermission.requestPermissionForGPS();
                            }
                        }
                        // A latitude of exactly 0 counts as no fix yet, so a toast is shown and
                        // another read is made for the next tap. For example, latitude 12.97 and
                        // longitude 77.59 go to Route under the keys latitude and longitude.
                        if(gpsTracker.latitude !=0){
                            Intent intent = new Intent(MainActivity.this, Route.class);
                            intent.putExtra("latitude", gpsTracker.latitude);
                            intent.putExtra("longitude", gpsTracker.longitude);
                            startActivity(intent);
                        }else {
                            Toast.makeText(getApplicationContext(), "Unable to find your current location, try again..", Toast.LENGTH_SHORT).show();
                            gpsTracker.getLocation();
                        }


                    } else {
                        // Before API 23 the steps are the same, but without the permission check.
                        if(gpsTracker.latitude !=0){
                            Intent intent = new Intent(MainActivity.this, Route.class);
                            intent.putExtra("latitude", gpsTracker.latitude);
                            intent.putExtra("longitude", gpsTracker.longitude);
                            startActivity(intent);
                        }else {
                            Toast.makeText(getApplicationContext(), "Unable to find your current location, try again..", Toast.LENGTH_SHORT).show();
                            gpsTracker.getLocation();
                        }
                    }
                }

            }
        });

        // Same flow as the route button, but the coordinates go to NearBy under the same two extra
        // keys.
        nearby = (Button) findViewById(R.id.btnnearby);
        nearby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gpsTracker.canGetLocation()) {


                    gpsTracker.getLocation();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!marshMallowPermission.checkPermissionForGPS()) {
                            if (!marshMallowPermission.checkPermissionForGPS()) {
                                marshMallowPermission.requestPermissionForGPS();
                            }
                        }
                        // As in the route handler, a latitude of 0 blocks navigation and triggers
                        // another read instead.
                        if(gpsTracker.latitude !=0){
                            Intent intent = new Intent(MainActivity.this, NearBy.class);
                            intent.putExtra("latitude", gpsTracker.latitude);
                            intent.putExtra("longitude", gpsTracker.longitude);
                            startActivity(intent);
                        }else {
                            Toast.makeText(getApplicationContext(), "Unable to find your current location, try again..", Toast.LENGTH_SHORT).show();
                            gpsTracker.getLocation();
                        }


                    } else {
                        if(gpsTracker.latitude !=0){
                            Intent intent = new Intent(MainActivity.this, NearBy.class);
                            intent.putExtra("latitude", gpsTracker.latitude);
                            intent.putExtra("longitude", gpsTracker.longitude);
                            startActivity(intent);
                        }else {
                            Toast.makeText(getApplicationContext(), "Unable to find your current location, try again..", Toast.LENGTH_SHORT).show();
                            gpsTracker.getLocation();
                        }

                    }
                }

            }
        });

    }

}
