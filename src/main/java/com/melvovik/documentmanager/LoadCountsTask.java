/*
 * Background task for TopMain that recounts documents by type. The pending list is cleared on the
 * main thread, queryDocuments runs on a worker thread, and TopMain's six count fields are then
 * written into their labels on the main thread.
 */
package com.melvovik.documentmanager;

import android.os.AsyncTask;
import android.text.Html;

class LoadCountsTask extends AsyncTask {
    final TopMain topMain;

    LoadCountsTask(TopMain topMain1) {
        topMain = topMain1;
    }

    @Override
    protected Object doInBackground(Object aobj[]) {
        topMain.queryDocuments();
        return null;
    }

    @Override
    protected void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        // Each label is parsed as HTML, so the count in parentheses takes a grey font color, such
        // as "PDF (12)".
        topMain.allCountView.setText(Html.fromHtml("ALL DOC <font color='#BFBFBF'>(" + topMain.totalCount + ")</font>"));
        topMain.pdfCountView.setText(Html.fromHtml("PDF <font color='#BFBFBF'>(" + topMain.pdfCount + ")</font>"));
        topMain.txtCountView.setText(Html.fromHtml("TXT <font color='#BFBFBF'>(" + topMain.txtCount + ")</font>"));
        topMain.docCountView.setText(Html.fromHtml("DOC <font color='#BFBFBF'>(" + topMain.docCount + ")</font>"));
        topMain.xlsCountView.setText(Html.fromHtml("XLS <font color='#BFBFBF'>(" + topMain.xlsCount + ")</font>"));
        topMain.pptCountView.setText(Html.fromHtml("PPT <font color='#BFBFBF'>(" + topMain.pptCount + ")</font>"));
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        topMain.pendingItems.clear();
    }
}
