/*
 * Handles a tap in the long-press menu. It looks up the tapped label in the appmenuuninstaller
 * string array, matches it against fixed English words, and acts on the displayedFiles entry at
 * the activity's selectedCount index.
 */
package com.melvovik.documentmanager;

import android.content.DialogInterface;

class ItemMenuListener implements DialogInterface.OnClickListener 
{
	final AppLongClickListener menu;
	ItemMenuListener (AppLongClickListener m) 
	{
		menu = m;
	}
	
	@Override
    public void onClick(DialogInterface dialog, int which)
	{
		// Labels are compared literally, so renaming or translating an entry in that array
		// silently disables its action.
		String[] array = menu.activity.getResources().getStringArray(R.array.appmenuuninstaller);
		if(array[which].equals("Read"))
		{
			menu.activity.openFile(((DocumentItem) menu.activity.displayedFiles.get(menu.activity.selectedCount)).getName(), ((DocumentItem) menu.activity.displayedFiles.get(menu.activity.selectedCount)).getPath(), ((DocumentItem) menu.activity.displayedFiles.get(menu.activity.selectedCount)).getMimeType());
		}
		if(array[which].equals("Delete"))
		{
			// The single-item path passes (0,1), whereas BatchActionListener passes 1 and the
			// number of selected items.
			menu.activity.confirmDelete(0,1);
		}
		if(array[which].equals("Rename"))
		{
			menu.activity.showRenameDialog(menu.activity.selectedCount);
		}
		if(array[which].equals("Send"))
		{
			menu.activity.shareFile(((DocumentItem) menu.activity.displayedFiles.get(menu.activity.selectedCount)).getPath(),((DocumentItem) menu.activity.displayedFiles.get(menu.activity.selectedCount)).getName());
			menu.activity.lastAction = "share";
		}
		if(array[which].equals("Info"))
		{
			menu.activity.showDetailsDialog(((DocumentItem) menu.activity.displayedFiles.get(menu.activity.selectedCount)).getPath());	
		}
	}
}
