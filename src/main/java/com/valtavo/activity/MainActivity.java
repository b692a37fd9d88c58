/*
 * Launch screen with two animated cards: one opens vpn and the other opens Setting, each after an
 * interstitial ad when one has loaded. onCreate sets up the Mobile Ads SDK, starts loading the
 * interstitial and, through BannerAdManager, a banner. It wires the cards only if VpnUtilites
 * reports a network; otherwise it shows the connectivity dialog and the cards get no listeners.
 */
package com.valtavo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.valtavo.R;
import com.valtavo.ads.BannerAdManager;
import com.valtavo.util.VpnUtilites;

public class MainActivity extends AppCompatActivity implements View.OnClickListener
{
    private CardView startVpn,vpnSetting;
    private boolean networkCheck;
    InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Banner ad
        MobileAds.initialize(this, getString(R.string.app_id));
        initializeAds();
        AdView adView = (AdView) findViewById(R.id.adView);
        BannerAdManager adManager = new BannerAdManager(MainActivity.this);
        adManager.loadBannerAd(adView);

        //Initialized
        networkCheck=false;
        networkCheck = VpnUtilites.isNetworkAvailable(this);
        if (networkCheck)
        {
            initialized();
        }
        else
        {
            VpnUtilites.showConnectivityErrorDialog(this);
        }

    }
    /**
     * Uses interstitial_key1, while the vpn screen loads its own ad with interstitial_key2; this
     * instance is never reloaded in this class.
     */
    private void initializeAds() {
        interstitial = new InterstitialAd(MainActivity.this);
        // insert the Ad Unit ID
        interstitial.setAdUnitId(getString(R.string.interstitial_key1));
        // Request for Ads
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load ads into Interstitial Ads
        interstitial.loadAd(adRequest);
    }
    private void initialized()
    {
        startVpn=(CardView)findViewById(R.id.startvpn);
        vpnSetting=(CardView)findViewById(R.id.vpnsetting);

        startVpn.setOnClickListener(this);
        vpnSetting.setOnClickListener(this);
        // The cards enter with opposite slide animations loaded from the anim resources.
        Animation leftAnim= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.left_move);
        startVpn.startAnimation(leftAnim);
        Animation rightAnim=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.right_move);
        vpnSetting.startAnimation(rightAnim);


    }
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.startvpn:
                interstitial.show();
                // When loaded, navigation is moved into onAdClosed so vpn opens only after the ad
                // is dismissed; when not loaded, it opens straight away.
                if(interstitial.isLoaded())
                {
                    interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            Intent intent=new Intent(MainActivity.this,vpn.class);
                            startActivity(intent);
                        }
                    });
                }
                else
                {
                    Intent intent=new Intent(this,vpn.class);
                    startActivity(intent);
                }


                break;
            // Same ad-then-navigate flow as the start card, but the target is Setting.
            case R.id.vpnsetting:

                interstitial.show();
                if(interstitial.isLoaded())
                {
                    interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            startActivity(new Intent(MainActivity.this,Setting.class));
                        }
                    });
                }
                else{
                    startActivity(new Intent(this,Setting.class));

                }

                break;
        }

    }
}
