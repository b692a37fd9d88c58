/*
 * Loads one banner into a given AdView and makes the view visible once an ad arrives. The listener
 * is attached before loadAd, so the load result is delivered to it.
 */
package com.valtavo.ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class BannerAdManager {
    Context mContext;
    private AdView mAdView;

    public BannerAdManager(Context context) {
        this.mContext = context;

    }

    public void loadBannerAd(AdView adView) {

        this.mAdView = adView;
        this.mAdView.setAdListener(bannerAdListener);

        AdRequest adRequest = new AdRequest.Builder().build();
        this.mAdView.loadAd(adRequest);
    }


    /**
     * The field initialiser runs when the object is built, before loadBannerAd can be called; it
     * reads mAdView, which loadBannerAd assigns first. Failures and other events are ignored,
     * leaving visibility as the layout set it.
     */
    AdListener bannerAdListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            mAdView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAdFailedToLoad(int i) {
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdLeftApplication() {
        }

        @Override
        public void onAdClosed() {
        }
    };
}
