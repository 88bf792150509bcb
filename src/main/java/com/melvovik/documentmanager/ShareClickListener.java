/*
 * Shares the selected files, choosing the sharing path by how many there are.
 */
package com.melvovik.documentmanager;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

class ShareClickListener implements View.OnClickListener {

	final MainActivity activity;

	ShareClickListener (MainActivity act) {
		activity=act;
	}
	@Override
    public void onClick(View view) 
	{
		// Collects the selected items in display order.
		ArrayList instructionArray = new ArrayList();
		for(int i=0;i<activity.displayedFiles.size();i++) 
		{
			if(((DocumentItem) (activity.displayedFiles.get(i))).isSelected())
			{
				instructionArray.add(activity.displayedFiles.get(i));
			}
		}
		
		// One item goes straight to shareFile and records "share" as lastAction. Two to five go to
		// shareMultipleFiles, six or more go through confirmShare first, and none shows a toast.
		if(instructionArray.size()>0)
		{
			if(instructionArray.size() > 1)
			{
				if(instructionArray.size() <= 5){
					
					activity.shareMultipleFiles(instructionArray);
				}
				else {
					activity.confirmShare(instructionArray);
				}
			}
			else if(instructionArray.size() == 1)
			{
				activity.shareFile(((DocumentItem) instructionArray.get(0)).getPath(),((DocumentItem) instructionArray.get(0)).getName());
				activity.lastAction = "share";
			}
		}
		else {Toast.makeText(activity, "No item selected." , Toast.LENGTH_SHORT).show();}
	}
}
