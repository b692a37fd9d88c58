/*
 * Final screen, reached from the vpn screen. It offers a close button and six buttons, each tied
 * to an app package. Each button has its own inner listener class, and every one except the close
 * button first calls appInstalledOrNot. That method asks PackageManager for the package and treats
 * NameNotFoundException as "not installed". An installed app is opened, and a missing one gives a
 * short toast asking the user to install it. FacebookClickListener opens a VIEW intent built from
 * getFacebookPageURL rather than a launch intent. Back asks for confirmation before finishing.
 */
package com.valtavo.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.valtavo.R;

public class Last extends AppCompatActivity {


    Button successPopUpBtnClose, fb, whatsapp, imo, messenger, chrome, youtube;

    /**
     * Public and static, so any code can read or change it; getFacebookPageURL returns it when the
     * package lookup fails.
     */
    public static String FACEBOOK_URL = "https://www.facebook.com/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last);

        successPopUpBtnClose = (Button) findViewById(R.id.successPopUpBtnClose);
        successPopUpBtnClose.setOnClickListener(new CloseClickListener());


        fb = (Button) findViewById(R.id.facebook);
        fb.setOnClickListener(new FacebookClickListener());

        whatsapp = (Button) findViewById(R.id.whatsapp);
        whatsapp.setOnClickListener(new WhatsappClickListener());

        imo = (Button) findViewById(R.id.imo);
        imo.setOnClickListener(new ImoClickListener());

        messenger = (Button) findViewById(R.id.messenger);
        messenger.setOnClickListener(new MessengerClickListener());

        chrome = (Button) findViewById(R.id.chrome);
        chrome.setOnClickListener(new ChromeClickListener());

        youtube = (Button) findViewById(R.id.youtube);
        youtube.setOnClickListener(new YoutubeClickListener());

    }

    /**
     * Replaces the default back behaviour, so the activity stays open until the user answers the
     * dialog.
     */
    @Override
    public void onBackPressed() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this,AlertDialog.THEME_DEVICE_DEFAULT_DARK);
        builder.setMessage("Do you want to close this activity?");
        // Cancelable, so back or a tap outside dismisses the dialog and leaves the activity open,
        // the same as choosing "No".
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Finishing is requested first and the dialog is dismissed as the activity
                        // closes.
                        Last.this.finish();
                        dialog.cancel();
                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Unlike back, the close button finishes at once without asking.
     */
    class CloseClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            finish();
        }
    }


    public String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://feed";
            } else { //older versions of fb app
                return "fb://profile";
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL; //normal web url
        }
    }

    /**
     * GET_ACTIVITIES only widens what the lookup returns; the result depends only on whether
     * getPackageInfo throws, so the returned info is discarded.
     */
    @SuppressLint("WrongConstant")
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    class FacebookClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {

            if(appInstalledOrNot("com.facebook.katana"))
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String facebookUrl = getFacebookPageURL(Last.this);
                intent.setData(Uri.parse(facebookUrl));
                startActivity(intent);
            }else
            {
                Toast.makeText(Last.this,"This Application is not installed in your device \n Please install FaceBook first then try again",Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Launches the app's default entry activity through getLaunchIntentForPackage; the remaining
     * listeners follow the same check, launch or toast pattern.
     */
    class WhatsappClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            if(appInstalledOrNot("com.whatsapp"))
            {
                Intent myIntent = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                startActivity(myIntent);
            }
            else{
                Toast.makeText(Last.this,"This Application is not installed in your device \n Please install WhatsApp first then try again",Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Same flow as the other launch listeners, differing only in the package name and the toast
     * text.
     */
    class ImoClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {

            if(appInstalledOrNot("com.imo.android.imoim"))
            {
                Intent myIntent = getPackageManager().getLaunchIntentForPackage("com.imo.android.imoim");
                startActivity(myIntent);
            }else
            {
                Toast.makeText(Last.this,"This Application is not installed in your device \n Please install IMO first then try again",Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Checks and launches a different package than FacebookClickListener, using a launch intent
     * rather than a URI.
     */
    class MessengerClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {

            if(appInstalledOrNot("com.facebook.orca"))
            {
                Intent myIntent = getPackageManager().getLaunchIntentForPackage("com.facebook.orca");
                startActivity(myIntent);
            }else
            {
                Toast.makeText(Last.this,"This Application is not installed in your device \n Please install Messenger first then try again",Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Same check-then-launch flow; the toast is short, and the screen stays open after the other
     * app starts.
     */
    class ChromeClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {

            if(appInstalledOrNot("com.android.chrome"))
            {
                Intent myIntent = getPackageManager().getLaunchIntentForPackage("com.android.chrome");
                startActivity(myIntent);
            }else
            {
                Toast.makeText(Last.this,"This Application is not installed in your device \n Please install Chrome first then try again",Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * The last of the six launch listeners, built the same way as the others.
     */
    class YoutubeClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {


           if(appInstalledOrNot("com.google.android.youtube"))
                {
                    Intent myIntent = getPackageManager().getLaunchIntentForPackage("com.google.android.youtube");
                    startActivity(myIntent);
                }else
            {
                Toast.makeText(Last.this,"This Application is not installed in your device \n Please install YouTube first then try again",Toast.LENGTH_SHORT).show();
            }

        }
    }


}
