/*
 * Asks for deletion of the selected files by counting selected items in displayedFiles and passing
 * mode 1 with that count to confirmDelete. With none selected it shows a toast instead.
 */
package com.melvovik.documentmanager;

import android.view.View;
import android.widget.Toast;

class BatchActionListener implements View.OnClickListener 
{
	final MainActivity activity;
	BatchActionListener (MainActivity act) 
	{
		activity=act;
	}
	@Override
    public void onClick(View view) 
	{
		int selectedCount = 0;
		for(int i=0;i<activity.displayedFiles.size();i++)
		{
			if(activity.displayedFiles.get(i).isSelected())
				selectedCount++;
		}
		if(selectedCount>0)
		{
			activity.confirmDelete(1,selectedCount);
		}
		else Toast.makeText(activity, "No item selected.", Toast.LENGTH_SHORT).show();
	}
}
