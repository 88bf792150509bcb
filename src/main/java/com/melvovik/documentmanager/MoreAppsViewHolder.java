/*
 * Title and icon views of one more-apps row, kept in the row tag by MoreAppsAdapter.
 */
package com.melvovik.documentmanager;

import android.widget.ImageView;
import android.widget.TextView;

class MoreAppsViewHolder {
    final TopMain topMain;
    TextView title;
    ImageView icon;

    MoreAppsViewHolder(TopMain topMain1) {
        topMain = topMain1;
    }
}
