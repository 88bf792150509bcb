package com.melvovik.documentmanager;

import android.content.DialogInterface;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;

class DeleteConfirmListener
		implements android.content.DialogInterface.OnClickListener
{
	
	final MainActivity		activity;
	final int	position;
	
	DeleteConfirmListener(MainActivity mainactivity, int i)
	{
		activity = mainactivity;
		position = i;
	}
	
	@Override
	public void onClick(DialogInterface dialoginterface, int i)
	{
		if(position == 0)
		{
			File file = new File(((DocumentItem)activity.filteredDocs.get(activity.selectedPosition)).getPath());
			if(file.exists())
			{
				file.delete();
				activity.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data = ?", new String[] {
						((DocumentItem)activity.filteredDocs.get(activity.selectedPosition)).getPath()
				});
			}
			activity.removeDocument(activity.selectedPosition, ((DocumentItem)activity.filteredDocs.get(activity.selectedPosition)).getPath());
		} else
			if(position == 1)
			{
				for(i = activity.filteredDocs.size() - 1; i >= 0; i--)
				{
					if(!((DocumentItem)activity.filteredDocs.get(i)).isChecked())
					{
						continue;
					}
					File file1 = new File(((DocumentItem)activity.filteredDocs.get(i)).getPath());
					if(file1.exists())
					{
						file1.delete();
						activity.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data = ?", new String[] {
								((DocumentItem)activity.filteredDocs.get(i)).getPath()
						});
					}
					activity.removeDocument(i, ((DocumentItem)activity.filteredDocs.get(i)).getPath());
				}
				
			}
		if(activity.adManager.a())
		{
			Toast.makeText(activity, "Deleting....", 0).show();
			activity.reload();
		}
		activity.adapter.notifyDataSetChanged();
	}
}
