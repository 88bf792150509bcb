/*
 * Handles a click by having TopMain start MainActivity with the "temp" extra set to "excell".
 */
package com.melvovik.documentmanager;

import android.content.Intent;
import android.view.View;

class OpenExcelListener implements android.view.View.OnClickListener {
    final TopMain topMain;

    OpenExcelListener(TopMain topMain1) {
        topMain = topMain1;
    }

    @Override
    public void onClick(View view) {
        // Which View was clicked is never checked.
        topMain.startActivity((new Intent(topMain, MainActivity.class)).putExtra("temp", "excell"));
    }
}
