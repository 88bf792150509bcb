package com.garvevex.extraforall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvovik.documentmanager.R;

import java.util.List;

/**
 * The textViewResourceId argument is ignored; rows always use moreapps_list_new.
 */
class AppListAdapter extends ArrayAdapter{
	
	AppViewHolder holder;
	final MoreApps mapp;

	public AppListAdapter(MoreApps moreApps, List appList, int textViewResourceId) {

		super(moreApps, android.R.layout.simple_list_item_1, appList);
		this.mapp=moreApps;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// a new row is inflated on every call; convertView is not reused
		View row = mapp.getLayoutInflater().inflate(R.layout.moreapps_list_new, null);
		// The holder field is overwritten on every call, so it refers only to the last row built.
		holder = new AppViewHolder(mapp);
		holder.title = (TextView) row.findViewById(R.id.tvTitle);
		holder.icon = (ImageView) row.findViewById(R.id.ivIcon);
		// The icon starts hidden; whether it ever becomes visible depends on what displayImage
		// does.
		holder.icon.setVisibility(View.GONE);
		row.setTag(holder);

		// Reads from mapp.apps rather than the adapter's own list, so both must hold the same
		// items in the same order.
		holder.title.setText(((AppInfo) mapp.apps.get(position)).getTitle());

		mapp.imageLoader.displayImage(((AppInfo) mapp.apps.get(position)).getIconUrl(), holder.icon);

		return row;
	}
}
