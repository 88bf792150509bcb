/*
 * View click handler that closes MainActivity's current dialog, so that dialog field must be set
 * before any click arrives.
 */
package com.melvovik.documentmanager;

import android.view.View;

class DismissDialogListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    DismissDialogListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
    }
}
