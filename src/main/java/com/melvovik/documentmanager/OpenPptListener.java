/*
 * Handles a click by having TopMain start MainActivity with the "temp" extra set to "ppt".
 */
package com.melvovik.documentmanager;

import android.content.Intent;
import android.view.View;

class OpenPptListener implements android.view.View.OnClickListener {
    final TopMain topMain;

    OpenPptListener(TopMain topMain1) {
        topMain = topMain1;
    }

    @Override
    public void onClick(View view) {
        // Ignores which View was clicked.
        topMain.startActivity((new Intent(topMain, MainActivity.class)).putExtra("temp", "ppt"));
    }
}
