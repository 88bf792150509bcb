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
        topMain.allCountView.setText(Html.fromHtml((new StringBuilder()).append("ALL DOC <font color='#BFBFBF'>(").append(String.valueOf(topMain.totalCount)).append(")</font>").toString()));
        topMain.pdfCountView.setText(Html.fromHtml((new StringBuilder()).append("PDF <font color='#BFBFBF'>(").append(String.valueOf(topMain.pdfCount)).append(")</font>").toString()));
        topMain.txtCountView.setText(Html.fromHtml((new StringBuilder()).append("TXT <font color='#BFBFBF'>(").append(String.valueOf(topMain.txtCount)).append(")</font>").toString()));
        topMain.docCountView.setText(Html.fromHtml((new StringBuilder()).append("DOC <font color='#BFBFBF'>(").append(String.valueOf(topMain.docCount)).append(")</font>").toString()));
        topMain.xlsCountView.setText(Html.fromHtml((new StringBuilder()).append("XLS <font color='#BFBFBF'>(").append(String.valueOf(topMain.xlsCount)).append(")</font>").toString()));
        topMain.pptCountView.setText(Html.fromHtml((new StringBuilder()).append("PPT <font color='#BFBFBF'>(").append(String.valueOf(topMain.pptCount)).append(")</font>").toString()));
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        topMain.pendingItems.clear();
    }
}
