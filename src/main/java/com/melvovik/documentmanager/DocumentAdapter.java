/*
 * List adapter for document rows. items is the shown list, shared with the caller and changed in
 * place, and allItems is a copy taken at construction. filter rebuilds items from that copy, then
 * updates the activity's counter and the empty message. getView binds each DocumentItem into a
 * recycled row through DocumentViewHolder and wires DocumentCheckListener to its checkbox.
 */
package com.melvovik.documentmanager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DocumentAdapter extends BaseAdapter {
    List items;
    DateFormat dateFormat;
    LayoutInflater inflater;
    Context context;
    public ArrayList allItems;
    SharedPreferences prefs;

    public DocumentAdapter(Context context2, List apps, SharedPreferences preferences) {
        items = null;
        // Row dates print as month-day-year with a 12-hour clock and AM/PM marker.
        dateFormat = new SimpleDateFormat("MM-dd-yyyy hh:mm a");
        context = context2;
        // Kept by reference, so filter's clear and add calls also change the caller's list.
        items = apps;
        inflater = LayoutInflater.from(context);
        // The copy fixes the entries present now, and filter restores from it.
        allItems = new ArrayList();
        allItems.addAll(items);
        prefs = preferences;
    }

    public DocumentItem getDocument(int index) {
        return (DocumentItem)items.get(index);
    }

    public void filter(String search) {
        // Query and names are both lowercased in the default locale, so "Rep" matches
        // "annual_report.pdf" as a substring.
        search = search.toLowerCase(Locale.getDefault());
        items.clear();
        if (search.length() == 0) {
            items.addAll(allItems);
        } else {
            for (DocumentItem item : (ArrayList<DocumentItem>) allItems) {
                if (item.getName().toLowerCase(Locale.getDefault()).contains(search)) {
                    items.add(item);
                }
            }
        }
        // Counts checked items among those now visible: 2 checked of 5 matches reads the totaldoc
        // text then " 2/5".
        int totalItems = 0;
        for (int i = 0; i < items.size(); i++) {
            if (((DocumentItem) items.get(i)).isSelected()) {
                totalItems++;
            }
        }
        ((TextView) ((Activity) context).findViewById(R.id.tv_totalapp))
                .setText(context.getResources().getString(R.string.totaldoc) + " " + totalItems + "/" + items.size());
        ListView listView = (ListView) ((Activity) context).findViewById(R.id.lv_applist);
        TextView textView = (TextView) ((Activity) context).findViewById(R.id.tvSDMounted);
        if (items.size() <= 0) {
            listView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setText("No one document found.");
        } else {
            listView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int pos) {
        return getDocument(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup) {
        DocumentViewHolder holder;
        // A fresh row looks up its views once, and recycled rows reuse the holder kept in their
        // tag.
        if (view == null) {
            holder = new DocumentViewHolder(this);
            view = inflater.inflate(R.layout.mainactivity_list, null);
            holder.nameView = (TextView) view.findViewById(R.id.tv_appname);
            holder.dateView = (TextView) view.findViewById(R.id.tv_appdate);
            holder.sizeView = (TextView) view.findViewById(R.id.tv_appsize);
            holder.pathView = (TextView) view.findViewById(R.id.tvPath);
            holder.iconView = (ImageView) view.findViewById(R.id.iv_appicon);
            holder.checkBox = (CheckBox) view.findViewById(R.id.checkBox1);
            view.setTag(holder);
            // The listener is set only at inflation; it reads its item from the checkbox tag,
            // which each bind resets, so a recycled row acts on its current item.
            holder.checkBox.setOnClickListener(new DocumentCheckListener(this));
        } else {
            holder = (DocumentViewHolder) view.getTag();
        }
        // Any exception while binding is swallowed and the row is returned with whatever was
        // already set.
        try {
            holder.nameView.setText(((DocumentItem) items.get(position)).getName());
            holder.dateView.setText(dateFormat.format(((DocumentItem) items.get(position)).getDate()));
            // SizeFormatter turns, for example, 1536 bytes into 1.5K.
            holder.sizeView.setText(SizeFormatter.formatSize(((DocumentItem) items.get(position)).getSize().intValue()));
            holder.iconView.setBackgroundDrawable(((DocumentItem) items.get(position)).getIcon());
            // bool_fullpath, saved by FullPathToggleListener, is read on every bind, so a changed
            // setting shows on the next redraw.
            if (prefs.getBoolean("bool_fullpath", false)) {
                holder.pathView.setVisibility(View.VISIBLE);
                holder.pathView.setText(((DocumentItem) items.get(position)).getPath());
            } else {
                holder.pathView.setVisibility(View.GONE);
            }
            holder.checkBox.setChecked(((DocumentItem) items.get(position)).isSelected());
            holder.checkBox.setTag(items.get(position));
        } catch (Exception e) {
        }
        return view;
    }
}
