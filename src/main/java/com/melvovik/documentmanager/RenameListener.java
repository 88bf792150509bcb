/*
 * Rename handler for MainActivity's dialog. The new name is the trimmed input plus the old
 * extension in the same folder. After the file is renamed, the media store row with the old path
 * and title is updated. The shown item gets the new path and name, the list refreshes, the dialog
 * closes, and an interstitial is requested.
 */
package com.melvovik.documentmanager;

import android.content.ContentValues;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

class RenameListener
		implements android.view.View.OnClickListener
{
	
	final MainActivity activity;
	final EditText input;
	final String oldPath;
	final String oldName;
	final String oldTitle;
	final int position;
	
	RenameListener(MainActivity mainactivity,
			EditText edittext, String s, String s1, String s2, int i)
	{
		activity = mainactivity;
		input = edittext;
		oldPath = s;
		oldName = s1;
		oldTitle = s2;
		position = i;
	}
	
	@Override
	public void onClick(View view)
	{
		if(input.getText().toString().trim().equals(""))
		{
			Toast.makeText(activity, "New name required.", Toast.LENGTH_SHORT).show();
		} else
		{
			File file = new File(oldPath);
			// Old name report.pdf and input draft give <parent>/draft.pdf; with no dot in oldName,
			// lastIndexOf gives -1 and substring throws.
			File file1 = new File(file.getParent() + "/" + input.getText().toString().trim() + oldName.substring(oldName.lastIndexOf("."), oldName.length()));
			// A name taken by another file is refused, as renameTo would replace that file.
			if((file1.exists() && !file1.equals(file)) || !file.renameTo(file1))
			{
				Toast.makeText(activity, "Could not rename.", Toast.LENGTH_SHORT).show();
				return;
			}
			ContentValues contentvalues = new ContentValues();
			contentvalues.put("_data", file1.toString());
			contentvalues.put("title", input.getText().toString().trim());
			// The row changes only when both the old path and the old title match, and by then
			// renameTo has already moved the file either way.
			activity.getContentResolver().update(MediaStore.Files.getContentUri("external"), contentvalues, "_data = ? AND title = ?", new String[] {
					oldPath, oldTitle
			});
			DocumentItem docItem = activity.displayedFiles.get(position);
			docItem.setPath(file.getParent() + "/" + input.getText().toString().trim() + oldName.substring(oldName.lastIndexOf("."), oldName.length()));
			docItem.setName(input.getText().toString().trim() + oldName.substring(oldName.lastIndexOf("."), oldName.length()));
			activity.displayedFiles.set(position, docItem);
			activity.refreshHeader(activity.headerView);
			activity.adapter.notifyDataSetChanged();
			activity.dialog.dismiss();
			Toast.makeText(activity, "Successfully Renamed", Toast.LENGTH_SHORT).show();
			activity.showInterstitialAd();
		}
	}
}
