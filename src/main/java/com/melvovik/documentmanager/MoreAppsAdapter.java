/*
 * List adapter for TopMain's more-apps list: each row comes from moreapps_list_new and shows the
 * title of the AppInfo at that position in topMain.moreApps, with its icon image requested through
 * moreAppsHelper.
 */
package com.melvovik.documentmanager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvevex.extraforall.AppInfo;

import java.util.List;

class MoreAppsAdapter extends ArrayAdapter {
    final TopMain topMain;
    MoreAppsViewHolder viewHolder;

    public MoreAppsAdapter(TopMain topMain1, List list, int i) {
        // The list given here only sets getCount, while getView reads topMain.moreApps, so both
        // must hold the same entries in the same order.
        super(topMain1, android.R.layout.simple_list_item_1, list);
        topMain = topMain1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = topMain.getLayoutInflater().inflate(R.layout.moreapps_list_new, null);
        viewHolder = new MoreAppsViewHolder(topMain);
        viewHolder.title = (TextView)convertView.findViewById(R.id.tvTitle);
        viewHolder.icon = (ImageView)convertView.findViewById(R.id.ivIcon);
        // The icon is hidden here before the image request below.
        viewHolder.icon.setVisibility(View.GONE);
        convertView.setTag(viewHolder);
        viewHolder.title.setText(((AppInfo) topMain.moreApps.get(position)).getTitle());
        topMain.moreAppsHelper.displayImage(((AppInfo) topMain.moreApps.get(position)).getIconUrl(), viewHolder.icon);
        return convertView;
    }
}
