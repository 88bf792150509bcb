/*
 * Shows a menu for a document on long press, titled with the document's name, with
 * ItemMenuListener handling the chosen item.
 */
package com.melvovik.documentmanager;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class AppLongClickListener implements AdapterView.OnItemLongClickListener {

	final MainActivity activity;

	AppLongClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {

		// The header-adjusted index is kept on the activity, so it outlives this call.
		activity.selectedCount = position - activity.adState;
		
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.displayedFiles.get(activity.selectedCount).getName());
		builder.setItems(R.array.appmenuuninstaller, new ItemMenuListener(this));
		builder.show();
		// Returning true consumes the long press, so no ordinary item click follows.
		return true;
	}

}
