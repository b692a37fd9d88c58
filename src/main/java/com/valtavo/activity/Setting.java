/*
 * Edits the proxy settings: a country spinner with flags, an IP field and a port field, plus a
 * radio group that chooses between the default proxy and a manual one. The saved spinner position
 * "pos" picks the IP from the ipaddresses array, while the port string is stored on its own, so
 * the countries, flag and ipaddresses arrays must line up by index. Saving stores both values,
 * shows an interstitial when one is ready, then closes the screen. Pausing reloads the stored
 * values, so edits that were not saved are dropped.
 */
package com.valtavo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.valtavo.R;
import com.valtavo.adapter.CustomAdapter;
import com.valtavo.ads.BannerAdManager;
import com.valtavo.sharedPref.SharedPerfrencesUtil;

import java.util.Random;

public class Setting extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private RadioGroup radiogroup;
    private RadioButton defaultproxy,manualproxy;
    private Spinner countryspinner;
    private EditText ipproxy,portproxy;
    SharedPerfrencesUtil sharedPref;
    String [] countryNames,ipaddress,port;
    int pos;
    CardView save;
    InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // MobileAds is initialized before the interstitial and banner requests below are built.
        MobileAds.initialize(this, getString(R.string.app_id));
        initializeAds();
        // Banner Ads
        AdView adView=(AdView)findViewById(R.id.adView);
        BannerAdManager bannerAdManager= new BannerAdManager(Setting.this);
        bannerAdManager.loadBannerAd(adView);

        sharedPref=new SharedPerfrencesUtil();
        initialized();
    }
    private void initializeAds() {
        interstitial = new InterstitialAd(this);

        interstitial.setAdUnitId(getString(R.string.interstitial_key3));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitial.loadAd(adRequest);


    }

    private void initialized() {
        // init has to run before getInt and getPort, which read the stored values.
        sharedPref.init(this);
        pos=sharedPref.getInt("pos");
        countryNames=getResources().getStringArray(R.array.countries);
        // Flags are listed in spinner order and passed with countryNames to CustomAdapter, so
        // entry k here belongs to entry k of the countries array.
        int []countryflags={R.drawable.canada,
                R.drawable.korea,R.drawable.sudi,R.drawable.america,R.drawable.australia,R.drawable.qatter,
                R.drawable.france,R.drawable.germany,
                R.drawable.russia};
        ipaddress=getResources().getStringArray(R.array.ipaddresses);
        port=getResources().getStringArray(R.array.port);

        radiogroup= (RadioGroup) findViewById(R.id.radiogroup);
        defaultproxy= (RadioButton) findViewById(R.id.defaultproxy);
        manualproxy= (RadioButton) findViewById(R.id.manualproxy);
        countryspinner= (Spinner) findViewById(R.id.country_spinner);
        // Sets the spinner's enabled state from the radio button the layout starts with checked,
        // because the change listener below is registered later and reacts only to later changes.
        changeValue(radiogroup);
        save=(CardView)findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the spinner index and the port text are stored; the IP is rebuilt from
                // ipaddress[pos] on the next load.
                sharedPref.setInt("pos",countryspinner.getSelectedItemPosition());
                sharedPref.setPort("port",portproxy.getText().toString());

                interstitial.show();
                // If the ad is ready, the screen closes when the ad is dismissed; otherwise it
                // closes at once.
                if (interstitial.isLoaded()) {
                    interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            finish();
                        }
                    });
                }
                else
                    finish();

            }
        });

        ipproxy= (EditText) findViewById(R.id.proxyip);
        portproxy= (EditText) findViewById(R.id.proxyport);

        CustomAdapter customAdapter=new CustomAdapter(getApplicationContext(),countryflags,countryNames);
        countryspinner.setAdapter(customAdapter);
        // The saved selection is applied before any item-selected listener is registered, so it
        // does not draw a random port. For example, pos 2 selects the third country and fills in
        // the third entry of ipaddresses.
        countryspinner.setSelection(pos);
        ipproxy.setText(ipaddress[pos]);
        portproxy.setText(sharedPref.getPort("port"));
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Default proxy makes both fields unclickable and disables the spinner; manual
                // enables the spinner and only then starts listening for country picks.
                if(radiogroup.getCheckedRadioButtonId()==R.id.defaultproxy)
                {

                    ipproxy.setClickable(false);
                    portproxy.setClickable(false);
                   changeOption(false);

                }
                else
                {
                    changeOption(true);
                    countryspinner.setOnItemSelectedListener(Setting.this);
                }

            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        Random random = new Random();
        portproxy.setText(port[random.nextInt(port.length)]);
        ipproxy.setText(ipaddress[i]);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
    /**
     * The spinner is enabled exactly when value is true.
     */
    public void changeOption(boolean value)
    {
        if(value)
            countryspinner.setEnabled(true);
            else
            countryspinner.setEnabled(false);

    }
    public void changeValue(RadioGroup radioGroup )
    {
        if(radioGroup.getCheckedRadioButtonId()==R.id.defaultproxy)
        {
            countryspinner.setEnabled(false);
        }
        else
        {
            countryspinner.setEnabled(true);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Restores the last saved position, IP and port, throwing away edits that were not stored
        // with the save card.
        pos=sharedPref.getInt("pos");
        countryspinner.setSelection(pos);
        ipproxy.setText(ipaddress[pos]);
        portproxy.setText(sharedPref.getPort("port"));
    }
    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

}
