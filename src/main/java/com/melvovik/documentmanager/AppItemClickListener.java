/*
 * Handles a tap on a document row. When bunch selection is on, it toggles the row's checkbox,
 * stores that state on the document and refreshes the selected-count label. Otherwise it opens the
 * tapped document.
 */
package com.melvovik.documentmanager;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

class AppItemClickListener implements AdapterView.OnItemClickListener {

	final MainActivity activity;
	
	AppItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
		
		// Adapter positions include list headers; subtracting adState (1 while the ad header is shown) turns them into indexes
		// into documents.
		pos = pos - activity.adState ;
		// The "bool_bunchinstall" preference, false by default, decides between selecting and
		// opening.
		boolean checkbox = activity.prefs.getBoolean("bool_bunchinstall", false);
		
		if(checkbox)  {
		
			CheckBox checkBox1 = (CheckBox) view.findViewById(R.id.checkBox1);
			checkBox1.toggle();
		
			DocumentItem docItem = activity.displayedFiles.get(pos);
			docItem.setSelected(checkBox1.isChecked());
			activity.displayedFiles.set(pos, docItem);
			
			int counter = 0 ;
			
			// Recounts every displayed document instead of keeping a running total, so the label
			// matches all current flags; e.g. 3 selected of 10 shows the totaldoc text followed by
			// "3/10".
			for ( int x=0; x < activity.displayedFiles.size() ; x++ ) {
				DocumentItem myTempDocItem = activity.displayedFiles.get(x);
				if (myTempDocItem.isSelected()) {
					counter++;
				}	
			}
			
			String totalValue = activity.getResources().getString(R.string.totaldoc) ;
			String totalPost = counter + "/" + activity.displayedFiles.size() ;
			activity.totalText.setText(totalValue + " " + totalPost);
			
		} else {
			 
			activity.openFile(activity.displayedFiles.get(pos).getName(), activity.displayedFiles.get(pos).getPath(), activity.displayedFiles.get(pos).getMimeType());
		}
	}
	
}
