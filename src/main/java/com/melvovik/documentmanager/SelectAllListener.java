/*
 * Toggles selection of every displayed file: if any item is selected, all are cleared; otherwise
 * all are selected. The model flags change first, then the row checkboxes, then the header button
 * image and count text.
 */
package com.melvovik.documentmanager;

import android.view.View;
import android.widget.CheckBox;

class SelectAllListener implements View.OnClickListener 
{
	final MainActivity activity;
	SelectAllListener (MainActivity act) 
	{
		activity=act;
	}
	@Override
    public void onClick(View view) 
	{
		boolean selected = false;
		for(int i=0;i<activity.displayedFiles.size();i++)
		{
			if(activity.displayedFiles.get(i).isSelected())
			{
				// The new DocumentItem is discarded at once; the listed item is modified in place
				// and set back at the same index.
				DocumentItem item = new DocumentItem();
				item = activity.displayedFiles.get(i);
				item.setSelected(false);
				activity.displayedFiles.set(i, item);
				selected = true;
			}
		}
		if(selected == false)
		{
			for(int i=0;i<activity.displayedFiles.size();i++)
			{
				DocumentItem item = new DocumentItem();
				item = activity.displayedFiles.get(i);
				item.setSelected(true);
				activity.displayedFiles.set(i, item);
				try{
					// getChildAt returns null for rows without a view, and the resulting exception
					// is ignored, so only the model flag changes for those rows.
					CheckBox cb = (CheckBox) activity.listView.getChildAt(i + activity.adState).findViewById(R.id.checkBox1);
					cb.toggle();
				}
				catch(Exception ex){
				}
			}
			activity.updateTotalText(activity.displayedFiles.size(), activity.displayedFiles.size());
			activity.selectAllButton.setImageResource(R.drawable.btn_check_on);
		}
		else
		{
			for(int i=0;i<activity.displayedFiles.size();i++)
			{
				try{
					CheckBox cb = (CheckBox) activity.listView.getChildAt(i + activity.adState).findViewById(R.id.checkBox1);
					if(cb.isChecked())
						cb.toggle();
				}
				catch(Exception ex){
				}
			}
			activity.selectAllButton.setImageResource(R.drawable.btn_check_on_disable);
			activity.updateTotalText(0, activity.displayedFiles.size());
		}
	}
}
