/*
 * Shows each site name as one line of text in the platform's single-text-view list row layout.
 */
package com.valtavo.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

public class WebsiteAdapter extends ArrayAdapter<String> {

    public WebsiteAdapter(Context context, String[] siteName) {
        super(context, android.R.layout.simple_list_item_1, siteName);
    }
}
