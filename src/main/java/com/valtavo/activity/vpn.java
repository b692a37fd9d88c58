/*
 * Connection screen. On creation it checks the network: if it is up, it reads the saved country
 * position and picks that country's website list; if not, it shows a connectivity dialog and wires
 * no buttons. Tapping the enable card shows a progress bar for 5000 ms, then picks one of three
 * outcomes at random: an error toast, opening Last, or a proxy-settings toast. For the last two, a
 * loaded interstitial is shown first. onResume repeats the country lookup, so a position saved on
 * the settings screen takes effect on return.
 */
package com.valtavo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.valtavo.R;
import com.valtavo.adapter.WebsiteAdapter;
import com.valtavo.ads.BannerAdManager;
import com.valtavo.sharedPref.SharedPerfrencesUtil;
import com.valtavo.util.VpnUtilites;

import java.util.Random;

public class vpn extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    private CardView btn_vpnenable,btn_start;
    private ProgressBar progressBar;
    private TextView indicator;
    private  String[] countryNames;
    private boolean networkCheck;
    private Random random;
    private String[] websitedata;
    private int pos;
    String[] siteName ;
    WebsiteAdapter websiteAdapter;
    InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vp);
        MobileAds.initialize(this, getString(R.string.app_id));
        initializeAds();
        // Banner Ads
        AdView adView=(AdView)findViewById(R.id.adView);
        BannerAdManager bannerAdManager= new BannerAdManager(vpn.this);
        bannerAdManager.loadBannerAd(adView);
        websitedata=null;
        networkCheck=false;
        // When this is false, initialized() never runs, so the buttons, progress bar and random
        // generator stay unset.
        networkCheck=VpnUtilites.isNetworkAvailable(this);
        if (networkCheck)
        {
            // SharedPerfrencesUtil is used through static calls here, and init must come before
            // getInt.
            SharedPerfrencesUtil.init(this);

            pos=SharedPerfrencesUtil.getInt("pos");
            countryNames=getResources().getStringArray(R.array.countries);
            // Reading index 1 requires the countries array to hold at least two names.
            Log.e("country",""+ countryNames[1]);
            initialized();
        }
        else
            VpnUtilites.showConnectivityErrorDialog(this);

    }

    private void initializeAds() {
        interstitial = new InterstitialAd(this);

        interstitial.setAdUnitId(getString(R.string.interstitial_key2));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitial.loadAd(adRequest);


    }
    private void initialized() {

        siteName =getResources().getStringArray(R.array.websites);

        websiteAdapter=new WebsiteAdapter(this,siteName);

        Log.e("shared",""+pos);
        // Names are matched exactly and case-sensitively. A name at pos that matches no branch
        // leaves websitedata null; for example, if the name at pos is "Canada", the canada array
        // is loaded.
        if(countryNames[pos].equals("Canada"))
        {
            websitedata=getResources().getStringArray(R.array.canada);
        }
        else if(countryNames[pos].equals("Korea"))
        {
            websitedata=getResources().getStringArray(R.array.korea);

        }
        else if (countryNames[pos].equals("USA"))
        {
            websitedata=getResources().getStringArray(R.array.usa);

        }
        else if (countryNames[pos].equals("Australia"))
        {
            websitedata=getResources().getStringArray(R.array.australia);

        }
        else if (countryNames[pos].equals("France"))
        {
            websitedata=getResources().getStringArray(R.array.france);

        }
        else if (countryNames[pos].equals("Germany"))
        {
            websitedata=getResources().getStringArray(R.array.germany);

        }
        else if (countryNames[pos].equals("Russia"))
        {
            websitedata=getResources().getStringArray(R.array.russia);

        }
        else if (countryNames[pos].equals("Suid Arabia"))
        {
            websitedata=getResources().getStringArray(R.array.sudi);

        }
        else if (countryNames[pos].equals("qatar"))
        {
            websitedata=getResources().getStringArray(R.array.qatar);

        }



        random = new Random();
        progressBar=(ProgressBar)findViewById(R.id.progressbar);
        btn_vpnenable=(CardView)findViewById(R.id.vpnenable);
        btn_start=(CardView) findViewById(R.id.start);
        // The start card is disabled; it still gets this activity as its click listener, but
        // onClick has a case only for the enable card.
        btn_start.setEnabled(false);
        indicator=(TextView)findViewById(R.id.indication);
        btn_vpnenable.setOnClickListener(this);
        btn_start.setOnClickListener(this);
    }
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.vpnenable:
                progressBar.setVisibility(View.VISIBLE);
                // Each tap posts its own delayed task, so several quick taps produce several
                // outcomes, one after another.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.INVISIBLE);
                        // The array and the index are final because the anonymous AdListener below
                        // reads them.
                        final String[] vpnMessag={"Internet Connection Error","VPN Connected","Check Proxy Setting"};
                        // nextInt(3) returns 0, 1 or 2 with equal chance, so each outcome comes up
                        // about a third of the time.
                        final int value = random.nextInt(vpnMessag.length);
                        if(vpnMessag[value].equals("Internet Connection Error")) {
                            Toast.makeText(getApplicationContext(), vpnMessag[value], Toast.LENGTH_LONG).show();
                        }
                        else if(vpnMessag[value].equals("VPN Connected"))
                        {

                            // The listener is set before show, so closing the ad opens Last.
                            interstitial.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent i = new Intent(vpn.this, Last.class);
                                    startActivity(i);
                                }
                            });
                            if (interstitial.isLoaded()) {
                                interstitial.show();
                                // Right after show, a new InterstitialAd replaces the field. The
                                // ad on screen keeps the listener set above, while the new one
                                // gets its own on the next tap.
                                requestNewInterstitial();
                            }
                            else {
                                // Without a loaded ad, Last opens straight away, so the end result
                                // is the same either way.
                                Intent i = new Intent(vpn.this, Last.class);
                                startActivity(i);
                            }

                        }
                        else if(vpnMessag[value].equals("Check Proxy Setting"))
                        {
                            interstitial.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    Toast.makeText(getApplicationContext(), vpnMessag[value], Toast.LENGTH_LONG).show();

                                }
                            });
                            // Same pattern as above: the toast appears after the ad is closed, or
                            // at once when no ad is loaded.
                            if (interstitial.isLoaded()) {
                                interstitial.show();
                                requestNewInterstitial();
                            }
                            else{
                                Toast.makeText(getApplicationContext(), vpnMessag[value], Toast.LENGTH_LONG).show();

                            }


                        }


                    }
                }, 5000);
                break;
        }

    }
    @Override
    protected void onResume()
    {
        super.onResume();
        // This also runs right after onCreate, even when the network check failed, so countries
        // and pos are read either way; returning from another screen picks up a newly saved
        // position.
        SharedPerfrencesUtil.init(this);

        pos=SharedPerfrencesUtil.getInt("pos");
        countryNames=getResources().getStringArray(R.array.countries);

        // Resetting to null first means a name that matches no branch clears the previous list
        // instead of keeping it.
        websitedata=null;
       if(countryNames[pos].equals("Canada"))
        {
            websitedata=getResources().getStringArray(R.array.canada);
        }
        else if(countryNames[pos].equals("Korea"))
        {
            websitedata=getResources().getStringArray(R.array.korea);

        }
        else if (countryNames[pos].equals("USA"))
        {
            websitedata=getResources().getStringArray(R.array.usa);

        }
        else if (countryNames[pos].equals("Australia"))
        {
            websitedata=getResources().getStringArray(R.array.australia);

        }
        else if (countryNames[pos].equals("France"))
        {
            websitedata=getResources().getStringArray(R.array.france);

        }
        else if (countryNames[pos].equals("Germany"))
        {
            websitedata=getResources().getStringArray(R.array.germany);

        }
        else if (countryNames[pos].equals("Russia"))
        {
            websitedata=getResources().getStringArray(R.array.russia);

        }
        else if (countryNames[pos].equals("Suid Arabia"))
        {
            websitedata=getResources().getStringArray(R.array.sudi);

        }
        else if (countryNames[pos].equals("Qatar"))
        {
            websitedata=getResources().getStringArray(R.array.qatar);

        }




    }
    /**
     * Replaces the shown ad with a fresh one using the same unit id, so a later tap can show
     * another. The new object has no listener until the next tap's branch sets one.
     */
    private void requestNewInterstitial(){
        interstitial = new InterstitialAd(vpn.this);

        interstitial.setAdUnitId(getString(R.string.interstitial_key2));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitial.loadAd(adRequest);

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
