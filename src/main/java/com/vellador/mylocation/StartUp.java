/*
 * Splash screen that starts loading a full-screen interstitial ad, waits three seconds on a
 * background thread, then opens MainActivity and shows the ad once it has loaded. The activity
 * finishes itself when paused, so it goes away once MainActivity covers it.
 */
package com.vellador.mylocation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class StartUp extends AppCompatActivity {
    InterstitialAd mInterstitialAd;

    private AdView mAdView;
    private AdView mAdView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_up);
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource and must be set before loadAd is called.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);


        // Splash delay, then open the main screen and show the interstitial once loaded
        Thread timer = new Thread(){
            public void run() {

                try {
                    // Sleeping on this thread keeps the UI thread free while the splash layout
                    // shows.
                    sleep(3000);
                } catch (Exception ex) {
                    Toast.makeText(StartUp.this,ex.toString(),Toast.LENGTH_SHORT).show();
                    return;
                } finally {
                    // The finally block runs even after the catch returns, so MainActivity starts
                    // whether or not the sleep was interrupted.
                    startActivity(new Intent(StartUp.this, MainActivity.class));
                    // Ad calls are posted to the UI thread because this block runs on the timer
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // The ad is shown here if it has loaded, else from onAdLoaded.
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    mInterstitialAd.show();
                                }
                            });
                            // The listener is set before this check, so a load that completes
                            // after the check is still caught.
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            }


                        }
                    });
                }
            }

        };

        timer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause drops the splash from the back stack, so Back from MainActivity does
        // not return here.
        finish();
    }
}
