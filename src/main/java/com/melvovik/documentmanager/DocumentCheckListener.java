/*
 * Checkbox click handler for document rows: it copies the checked state into the DocumentItem held
 * in the checkbox tag. It then recounts checked items in the adapter's current list and writes
 * "count/size" after the totaldoc text.
 */
package com.melvovik.documentmanager;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

class DocumentCheckListener implements android.view.View.OnClickListener {
    final DocumentAdapter adapter;

    DocumentCheckListener(DocumentAdapter adapter1) {
        adapter = adapter1;
    }

    @Override
    public void onClick(View view) {
        CheckBox cb = (CheckBox)view;
        ((DocumentItem)cb.getTag()).setSelected(Boolean.valueOf(cb.isChecked()));
        int totalItems = 0;
        for (int i = 0; i < adapter.items.size(); i++)
            if (((DocumentItem)adapter.items.get(i)).isSelected())
                totalItems++;

        ((TextView)((Activity)adapter.context).findViewById(R.id.tv_totalapp)).setText(adapter.context.getResources().getString(R.string.totaldoc) + " " + totalItems + "/" + adapter.items.size());
    }
}
