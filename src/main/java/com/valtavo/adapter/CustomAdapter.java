/*
 * Feeds a spinner or list with rows that pair a drawable from flags with the name at the same
 * index in countryNames, reusing any row view the widget passes back.
 */
package com.valtavo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtavo.R;

public class CustomAdapter extends BaseAdapter {
    int[] flags;
    String[] countryNames;
    LayoutInflater inflater;

    public CustomAdapter(Context context, int[] flags, String[] countryNames) {
        this.flags = flags;
        this.countryNames = countryNames;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The row count comes from flags alone, so countryNames must be at least as long, or
        // getItem and getView throw ArrayIndexOutOfBoundsException at the first missing index.
        return flags.length;
    }

    @Override
    public Object getItem(int i) {
        return countryNames[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates only when there is no view to reuse; false keeps inflate from attaching the
        // row, since the adapter view adds it itself, while viewGroup still supplies the layout
        // params.
        if (view == null)
            view = inflater.inflate(R.layout.custom_spinner_items, viewGroup, false);
        ImageView icon = (ImageView) view.findViewById(R.id.imageView);
        TextView names = (TextView) view.findViewById(R.id.textView);
        icon.setImageResource(flags[i]);
        names.setText(countryNames[i]);
        return view;
    }
}
