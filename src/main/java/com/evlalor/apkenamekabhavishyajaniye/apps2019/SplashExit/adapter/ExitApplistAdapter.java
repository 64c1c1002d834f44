/*
 * Wraps the given list in an ArrayAdapter over the platform's one-line item layout and sets each
 * row's text to the app's name.
 */
package com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.modal.AppList;

import java.util.ArrayList;

/**
 * The app grid of the splash and exit screens: one item per app, showing its name. The two flags
 * say which screen the grid is on (splash, exit); the items look the same on both.
 */
public class ExitApplistAdapter extends ArrayAdapter<AppList> {

    public ExitApplistAdapter(Context context, ArrayList<AppList> appList, boolean isSplash, boolean isExit) {
        super(context, android.R.layout.simple_list_item_1, appList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates or reuses the row, a single TextView from simple_list_item_1,
        // which is why the cast holds; the name then replaces the toString text it set.
        TextView item = (TextView) super.getView(position, convertView, parent);
        item.setText(getItem(position).getAppName());
        return item;
    }
}
