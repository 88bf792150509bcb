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
        topMain.loadCounts();
        return null;
    }

    @Override
    protected void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        topMain.allButton.setText(Html.fromHtml((new StringBuilder()).append("ALL DOC <font color='#BFBFBF'>(").append(String.valueOf(topMain.allCount)).append(")</font>").toString()));
        topMain.pdfButton.setText(Html.fromHtml((new StringBuilder()).append("PDF <font color='#BFBFBF'>(").append(String.valueOf(topMain.pdfCount)).append(")</font>").toString()));
        topMain.txtButton.setText(Html.fromHtml((new StringBuilder()).append("TXT <font color='#BFBFBF'>(").append(String.valueOf(topMain.txtCount)).append(")</font>").toString()));
        topMain.docButton.setText(Html.fromHtml((new StringBuilder()).append("DOC <font color='#BFBFBF'>(").append(String.valueOf(topMain.docCount)).append(")</font>").toString()));
        topMain.xlsButton.setText(Html.fromHtml((new StringBuilder()).append("XLS <font color='#BFBFBF'>(").append(String.valueOf(topMain.xlsCount)).append(")</font>").toString()));
        topMain.pptButton.setText(Html.fromHtml((new StringBuilder()).append("PPT <font color='#BFBFBF'>(").append(String.valueOf(topMain.pptCount)).append(")</font>").toString()));
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        topMain.cache.clear();
    }
}
