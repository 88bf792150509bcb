/*
 * Dialog button handler for MainActivity whose click does nothing; the activity it keeps is never
 * read here.
 */
package com.melvovik.documentmanager;

import android.content.DialogInterface;

class CancelDialogListener implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;

    CancelDialogListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
    }
}
