/*
 * Supplies rows for a dropdown, one label with its icon per position, drawn the same way for the
 * closed view and the open list. Every call inflates a fresh row rather than reusing convertView.
 * It picks nav_dropdown_item1 on API levels above 13 and nav_dropdown_item otherwise.
 */
package com.melvovik.documentmanager;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class NavDropdownAdapter extends BaseAdapter{
	
	Context context;
	String[] labels;
	/**
	 * Must have at least as many entries as labels, since getCount uses labels.length and each
	 * position indexes both arrays.
	 */
	int[] icons;
	LayoutInflater inflater;
	android.support.v7.app.ActionBar actionBar;

	public NavDropdownAdapter(Context context, String[] labels, int[] icons, android.support.v7.app.ActionBar actionBar)
	{
		this.context=context;
		this.labels=labels;
		this.icons=icons;
		this.actionBar = actionBar;
	}
	
	@Override
	public int getCount() {
		return labels.length;
	}

	@Override
	public View getDropDownView(int position, View convertView,
			ViewGroup parent) {
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
		View view;
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2)
		{
			view = inflater.inflate(R.layout.nav_dropdown_item1, parent,false);
		}
		else view = inflater.inflate(R.layout.nav_dropdown_item, parent,false); 
 
        TextView title = (TextView) view.findViewById(R.id.title);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        
        title.setText(labels[position]);
        icon.setImageResource(icons[position]);

        return view;
	}
 
	@Override
	public Object getItem(int position) {
		return labels[position];
	}
 
	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an id stays tied to a label only while the array keeps its
		// order.
		return position;
	}
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
		View view;
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2)
		{
			view = inflater.inflate(R.layout.nav_dropdown_item1, parent,false);
		}
		else view = inflater.inflate(R.layout.nav_dropdown_item, parent,false);
 
        TextView title = (TextView) view.findViewById(R.id.title);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
 
        title.setText(labels[position]);
        icon.setImageResource(icons[position]);

        return view; 
  
    }

}
