/*
 * Static wrapper around one private preferences file named "VPN_DATA", shared through mPref. init
 * must run with an Activity before reads or writes have any effect, and each call replaces mPref.
 * The getters store a default (0 or "8080") the first time a key is missing and return it. Before
 * init they return the same default without storing it. The setters do nothing when the key is
 * null or init has not run.
 */
package com.valtavo.sharedPref;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SharedPerfrencesUtil {

    private static SharedPreferences mPref;

    private static final String NAME = "VPN_DATA";

    public static void init(Activity activity)
    {
        mPref= activity.getSharedPreferences(NAME, Context.MODE_PRIVATE);

    }

    public static int getInt(String name)
    {
        if(mPref == null)
        {
            return 0;
        }
        // commit writes synchronously, so the default is saved before the read below; for example
        // getInt("pos") on a fresh install stores 0 and returns 0.
        if(!mPref.contains(name))
        {
            SharedPreferences.Editor editor=mPref.edit();
            editor.putInt(name,0);
            editor.commit();
        }
        return mPref.getInt(name,0);
    }

    /**
     * The port is kept as a String, with "8080" as both the stored and the returned default.
     */
    public static String getPort(String name)
    {
        if(mPref == null)
        {
            return "8080";
        }
        if(!mPref.contains(name))
        {
            SharedPreferences.Editor editor=mPref.edit();
            editor.putString(name,"8080");
            editor.commit();
        }
        return mPref.getString(name,"8080");
    }

    public static void setInt(String key, int value)
    {
        // The value is logged even when the write below is skipped.
        Log.e("shared","" + value);
        if(key !=null && mPref != null)
        {
            SharedPreferences.Editor editor=mPref.edit();
            editor.putInt(key,value);
            editor.commit();
        }
    }

    public static void setPort(String key, String value)
    {
        Log.e("shared","" + value);
        if(key !=null && mPref != null)
        {
            SharedPreferences.Editor editor=mPref.edit();
            editor.putString(key,value);
            editor.commit();
        }
    }
}
