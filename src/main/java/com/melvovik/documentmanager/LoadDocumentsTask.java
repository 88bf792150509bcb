/*
 * Loads documents for MainActivity off the UI thread behind a non-cancelable progress dialog.
 * onPreExecute clears both lists, and doInBackground replaces displayedFiles with queryDocuments'
 * result. onPostExecute shows either an empty message or the sorted list of the chosen type, then
 * counts it in the count text.
 */
package com.melvovik.documentmanager;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

class LoadDocumentsTask extends AsyncTask {
		
	final MainActivity activity;
	ProgressDialog progressDialog;
	
	LoadDocumentsTask(MainActivity act) {
		activity=act;
	}
		
	@Override
	protected Object doInBackground(Object... arg0) {
		activity.displayedFiles = activity.queryDocuments();
		return null;
	}
	
	@Override
	protected void onPostExecute(Object loadedPhotos) {
		super.onPostExecute(loadedPhotos);
		// A failure while dismissing the dialog is ignored so the list is still updated.
		try{
			progressDialog.dismiss();
		}
		catch (Exception ex)
		{}
		
		if(activity.displayedFiles.size() <= 0)
		{
			activity.listView.setVisibility(View.GONE);
			activity.sdMountedText.setVisibility(View.VISIBLE);
			activity.sdMountedText.setText("No one document found.");
		}
		else 
		{
			activity.sortFiles(activity.sortMode);
			// allFiles receives the whole sorted result before filterFiles runs, so it holds every
			// loaded item.
			activity.allFiles.addAll(activity.displayedFiles);
			activity.filterFiles();	
			
			activity.adapter = new DocumentAdapter(activity, activity.displayedFiles, activity.prefs);
			activity.listView.setAdapter(activity.adapter);
			activity.listView.setVisibility(View.VISIBLE);
			activity.sdMountedText.setVisibility(View.GONE);

		}
		activity.updateTotalText(0,activity.displayedFiles.size());
	}
	
    @Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.allFiles.clear();
		activity.displayedFiles.clear();
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Please wait....");
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}
}
