/*
 * Landing screen with an animated get-started button that opens MainActivity, a banner ad, and an
 * interstitial whose request is repeated on each tap. On creation it asks, in one request, for the
 * location, network and Wi-Fi permissions it does not yet hold. Pressing back opens ExitDialog
 * instead of leaving.
 */
package com.valtavo.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.valtavo.R;
import com.valtavo.ads.BannerAdManager;

public class Start extends Activity implements View.OnClickListener
{
    Button btn;
    /**
     * Returns false at the first permission not granted. Below Android M, or with a null context
     * or permission list, it returns true without checking, since runtime grants exist only from M
     * on.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_started);


        btn = (Button) findViewById(R.id.getStarted);
        btn.setOnClickListener(this);
        // initializeAds must run before loadads, which reuses mInterstitialAd and would fail on a
        // null field otherwise.
        initializeAds();
        loadads();
        // Banner Ads
        AdView adView=(AdView)findViewById(R.id.adView);
        BannerAdManager bannerAdManager= new BannerAdManager(Start.this);
        bannerAdManager.loadBannerAd(adView);
        Animation animation= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.left_move);
        btn.startAnimation(animation);
        // The request below is made only when at least one entry is not granted, and request code
        // 1 tags it.
        String[] PERMISSIONS = {
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,

                Manifest.permission.ACCESS_NETWORK_STATE,
                android.Manifest.permission.INTERNET,
                android.Manifest.permission.ACCESS_WIFI_STATE,
                android.Manifest.permission.ACCESS_NETWORK_STATE,
        };
        if(!hasPermissions(this, PERMISSIONS))
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.getStarted:
                next();
                // After MainActivity starts, a fresh interstitial request is issued.
                loadads();
                break;
        }
    }
    private void next() {
        startActivity(new Intent(this, MainActivity.class));
    }
    InterstitialAd mInterstitialAd;
    AdView mAdView;

    /**
     * Creates the interstitial and loads both it and the banner in the adView slot; onCreate also
     * passes that same view to BannerAdManager.
     */
    public final void initializeAds(){
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_key));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // Ads

        mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest2);

    }

    public final void loadads() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
    @Override
    public void onBackPressed() {
        // super is not called, so back never closes this screen directly; ExitDialog is started on
        // top of it.
        startActivity(new Intent(this, ExitDialog.class));
    }
}
