/*
 * Keeps the views of one document row so DocumentAdapter looks them up once per inflated row and
 * reuses them through the row tag.
 */
package com.melvovik.documentmanager;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public class DocumentViewHolder {
    final DocumentAdapter adapter;
    TextView nameView;
    TextView dateView;
    TextView sizeView;
    TextView pathView;
    ImageView iconView;
    CheckBox checkBox;

    public DocumentViewHolder(DocumentAdapter documentadapter) {
        super();
        adapter = documentadapter;
    }
}
