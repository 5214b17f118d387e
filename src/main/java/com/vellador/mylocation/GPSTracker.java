/*
 * Keeps the latest latitude and longitude reported by the network and GPS location providers. The
 * constructor registers this object for updates from each enabled provider and seeds the fields
 * from that provider's last known fix. Later calls to onLocationChanged overwrite the fields. Both
 * fields read 0 until some fix arrives, and updates continue until stopUsingGPS is called.
 */
package com.vellador.mylocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/** Tracks the position from the GPS and network providers; it stays 0, 0 until one is known. */
public class GPSTracker implements LocationListener {
    private final LocationManager locationManager;
    boolean isGPSEnabled;
    boolean isNetworkEnabled;
    double latitude;
    double longitude;

    public GPSTracker(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Registration happens here, so a new tracker already holds any last known fix when the
        // constructor returns.
        getLocation();
    }

    public boolean canGetLocation() {
        isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return isGPSEnabled || isNetworkEnabled;
    }

    public void getLocation() {
        // Refreshes both provider flags, which the two branches below read.
        canGetLocation();
        try {
            if (isNetworkEnabled) {
                track(LocationManager.NETWORK_PROVIDER);
            }
            // GPS is handled after network, so when both have a last known fix the GPS one is the
            // one kept.
            if (isGPSEnabled) {
                track(LocationManager.GPS_PROVIDER);
            }
        } catch (SecurityException e) {
            // No permission: no position yet.
        }
    }

    public void stopUsingGPS() {
        locationManager.removeUpdates(this);
    }

    private void track(String provider) {
        // Updates are asked for at most every 10000 ms and 10 metres of movement.
        locationManager.requestLocationUpdates(provider, 10000, 10, this);
        Location last = locationManager.getLastKnownLocation(provider);
        if (last != null) {
            onLocationChanged(last);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
