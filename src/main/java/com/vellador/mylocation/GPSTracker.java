package com.vellador.mylocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/** Tracks the position from the GPS and network providers; it stays 0, 0 until one is known. */
public class GPSTracker implements LocationListener {
    private static final long MIN_TIME_MS = 10000;
    private static final float MIN_DISTANCE_M = 10;

    private final LocationManager locationManager;
    boolean isGPSEnabled;
    boolean isNetworkEnabled;
    double latitude;
    double longitude;

    public GPSTracker(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        getLocation();
    }

    public boolean canGetLocation() {
        isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return isGPSEnabled || isNetworkEnabled;
    }

    /** Asks the providers that are on for updates and takes their last known position. */
    public void getLocation() {
        canGetLocation();
        try {
            if (isNetworkEnabled) {
                track(LocationManager.NETWORK_PROVIDER);
            }
            if (isGPSEnabled) {
                track(LocationManager.GPS_PROVIDER);
            }
        } catch (SecurityException e) {
            // Without location permission there is no position yet.
        }
    }

    public void stopUsingGPS() {
        locationManager.removeUpdates(this);
    }

    private void track(String provider) {
        locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this);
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
