/*
 * Drives the app's screens under Robolectric. Each test opens MainActivity with fine location
 * granted, presses its buttons and checks the intents and toasts that follow. A simulated GPS fix
 * at 12.5, -3.25 serves as the device's position. It must be set before any screen that reads the
 * position is started, because trackers read the last known fix when they are created.
 */
package com.vellador.mylocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The app's jobs, from the splash on. */
@RunWith(RobolectricTestRunner.class)
public class MyLocationTest {
    private static final String NO_LOCATION = "Unable to find your current location, try again..";

    /**
     * The application's location service; shadow settings made through it reach the trackers that
     * the screens create.
     */
    private final LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);

    private MainActivity open(boolean gps) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Sets GPS on or off before setupActivity runs, so the screen starts with that state.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        return Robolectric.setupActivity(MainActivity.class);
    }

    private void findPosition() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(12.5);
        location.setLongitude(-3.25);
        // The simulated fix becomes the GPS provider's last known location, which a later
        // GPSTracker picks up in its constructor.
        shadowOf(locations).simulateLocation(location);
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Null when the click started nothing, which the tests use to assert that a button was
        // refused.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Fails early when the click led to a different screen than the one expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void splashOpensMainActivityAfterThreeSecondsAndFinishesOnPause() throws Exception {
        ActivityController<StartUp> controller = Robolectric.buildActivity(StartUp.class).setup();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // A real sleep followed by idling the main looper lets the splash's delayed start run;
        // four seconds leave a margin over the three.
        Thread.sleep(4000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // The full-screen ad must no longer be loaded by the time MainActivity has been started.
        assertFalse(controller.get().mInterstitialAd.isLoaded());
        controller.pause();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void bannersAreLoadedOnOpen() {
        MainActivity activity = open(true);
        assertTrue(((AdView) activity.findViewById(R.id.adView)).isLoaded());
        assertTrue(((AdView) activity.findViewById(R.id.adView1)).isLoaded());
    }

    @Test
    public void enableGpsToastsWhenOnAndOpensSettingsWhenOff() {
        assertNull(click(open(true), R.id.btnenablegps));
        assertEquals("GPS already Enabled!!", ShadowToast.getTextOfLatestToast());
        // With GPS off, the button opens the location source settings instead of showing a toast.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, click(open(false), R.id.btnenablegps).getAction());
    }

    @Test
    public void locationButtonsAskForPermissionWithoutIt() {
        for (int id : new int[] {R.id.btnnext, R.id.btnroute, R.id.btnnearby}) {
            MainActivity activity = open(true);
            // Permission is removed after the screen is up, so the check happens at click time;
            // Robolectric records the permission prompt as a started intent.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", click(activity, id).getAction());
        }
    }

    @Test
    public void mapPinsThePositionOrToastsWithoutOne() {
        MainActivity activity = open(true);
        start(MapsActivity.class, click(activity, R.id.btnnext));
        // No fix has been simulated yet, so the map screen shows a toast instead of launching the
        // map app.
        assertEquals(NO_LOCATION, ShadowToast.getTextOfLatestToast());

        findPosition();
        MapsActivity map = start(MapsActivity.class, click(activity, R.id.btnnext));
        assertEquals("geo:12.5,-3.25?q=12.5,-3.25", shadowOf(map).getNextStartedActivity().getDataString());
        assertTrue(map.isFinishing());
    }

    @Test
    public void routeStartsFromAPositionFoundAfterAFailedTry() {
        MainActivity activity = open(true);
        // Without a fix, the route button starts nothing and shows the same toast.
        assertNull(click(activity, R.id.btnroute));
        assertEquals(NO_LOCATION, ShadowToast.getTextOfLatestToast());

        findPosition();
        Route route = start(Route.class, click(activity, R.id.btnroute));
        assertNull(click(route, R.id.btngo));
        assertEquals("Enter a destination", ShadowToast.getTextOfLatestToast());
        ((EditText) route.findViewById(R.id.destination)).setText("Central Station");
        assertEquals("https://www.google.com/maps/dir/?api=1&origin=12.5,-3.25&destination=Central%20Station",
                click(route, R.id.btngo).getDataString());
    }

    @Test
    public void nearbySearchesForTheTappedKindAroundThePosition() {
        findPosition();
        NearBy nearBy = start(NearBy.class, click(open(true), R.id.btnnearby));
        ((ListView) nearBy.findViewById(R.id.places)).performItemClick(null, 3, 3);
        assertEquals("geo:12.5,-3.25?q=Petrol%20pumps", shadowOf(nearBy).getNextStartedActivity().getDataString());
    }
}
