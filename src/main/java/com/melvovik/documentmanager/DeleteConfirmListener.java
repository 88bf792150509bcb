/*
 * Confirms deletion in MainActivity: position 0 deletes the one item at activity.selectedCount,
 * and position 1 deletes every checked item. Each deleted file is also removed from the media
 * store by its _data path and passed to removeFile. Afterwards an interstitial may appear and the
 * adapter is refreshed.
 */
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
			File file = new File(activity.displayedFiles.get(activity.selectedCount).getPath());
			if(file.exists())
			{
				file.delete();
				activity.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data = ?", new String[] {
						activity.displayedFiles.get(activity.selectedCount).getPath()
				});
			}
			// The list update runs whether or not the file still existed on disk.
			activity.removeFile(activity.selectedCount, activity.displayedFiles.get(activity.selectedCount).getPath());
		} else
			if(position == 1)
			{
				// removeFile takes an index, so walking from the end keeps the lower indexes on
				// the same items if entries are removed.
				for(i = activity.displayedFiles.size() - 1; i >= 0; i--)
				{
					if(!activity.displayedFiles.get(i).isSelected())
					{
						continue;
					}
					File file1 = new File(activity.displayedFiles.get(i).getPath());
					if(file1.exists())
					{
						file1.delete();
						activity.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data = ?", new String[] {
								activity.displayedFiles.get(i).getPath()
						});
					}
					activity.removeFile(i, activity.displayedFiles.get(i).getPath());
				}
				
			}
		// The toast and the ad appear only when an interstitial is already loaded; a Toast
		// duration of 0 is LENGTH_SHORT.
		if(activity.interstitialAd.isLoaded())
		{
			Toast.makeText(activity, "Deleting....", 0).show();
			activity.showInterstitialAd();
		}
		activity.adapter.notifyDataSetChanged();
	}
}
