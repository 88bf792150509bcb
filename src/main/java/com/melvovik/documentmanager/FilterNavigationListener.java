/*
 * Action bar drop-down handler that filters MainActivity's documents by type. The chosen index
 * picks a key from all, pdf, doc, txt, excell and ppt. displayedFiles is rebuilt from allFiles,
 * keeping items whose getMimeType equals the key ignoring case, or every item for index 0. Then
 * the counter is updated and either the empty message or a new DocumentAdapter is shown.
 */
package com.melvovik.documentmanager;

import android.support.v7.app.ActionBar;
import android.view.View;

class FilterNavigationListener implements ActionBar.OnNavigationListener {
    final MainActivity activity;

    FilterNavigationListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean onNavigationItemSelected(int i, long l) {
        boolean result = true;
        // skipFilter makes exactly one call return without filtering and resets itself, so only
        // the next selection after it is set is ignored.
        if (activity.skipFilter) {
            activity.skipFilter = false;
        } else {
            int totalItems = 0;
            // The index must lie in 0 to 5; any other value throws ArrayIndexOutOfBoundsException
            // here.
            activity.fileFilter = new String[] {"all", "pdf", "doc", "txt", "excell", "ppt"}[i];
            activity.displayedFiles.clear();
            if (i == 0) {
                activity.displayedFiles.addAll(activity.allFiles);
            } else if (i == 1) {
                // The parameter i is reused as the loop counter, which is harmless because it is
                // not read after this chain.
                for (i = 0; i < activity.allFiles.size(); i++) {
                    if ("pdf".equalsIgnoreCase(activity.allFiles
                            .get(i).getMimeType())) {
                        activity.displayedFiles.add(activity.allFiles.get(i));
                    }
                }

            } else if (i == 2) {
                for (i = 0; i < activity.allFiles.size(); i++) {
                    if ("doc".equalsIgnoreCase(activity.allFiles
                            .get(i).getMimeType())) {
                        activity.displayedFiles.add(activity.allFiles.get(i));
                    }
                }

            } else if (i == 3) {
                for (i = 0; i < activity.allFiles.size(); i++) {
                    if ("txt".equalsIgnoreCase(activity.allFiles
                            .get(i).getMimeType())) {
                        activity.displayedFiles.add(activity.allFiles.get(i));
                    }
                }

            } else if (i == 4) {
                for (i = 0; i < activity.allFiles.size(); i++) {
                    if ("excell".equalsIgnoreCase(activity.allFiles
                            .get(i).getMimeType())) {
                        activity.displayedFiles.add(activity.allFiles.get(i));
                    }
                }

            } else if (i == 5) {
                for (i = 0; i < activity.allFiles.size(); i++) {
                    if ("ppt".equalsIgnoreCase(activity.allFiles
                            .get(i).getMimeType())) {
                        activity.displayedFiles.add(activity.allFiles.get(i));
                    }
                }

            }
            // With no match the list is hidden, the counter reads 0/0, and the previous adapter
            // stays attached.
            if (activity.displayedFiles.size() <= 0) {
                activity.listView.setVisibility(View.GONE);
                activity.sdMountedText.setVisibility(View.VISIBLE);
                activity.sdMountedText.setText("No one document found.");
                activity.totalText.setText(activity.getResources().getString(
                        R.string.totaldoc) + "0/0");
            } else {
                activity.listView.setVisibility(View.VISIBLE);
                activity.sdMountedText.setVisibility(View.GONE);
                // DocumentItems keep their flags across filter changes, so earlier checks count: 1
                // checked among 4 shown gives 1/4.
                for (int j = 0; j < activity.displayedFiles.size(); j++) {
                    if (activity.displayedFiles.get(j)
                            .isSelected()) {
                        totalItems++;
                    }
                }

                activity.totalText.setText(activity.getResources().getString(
                        R.string.totaldoc) + " " + totalItems + "/" + activity.displayedFiles.size());
                activity.refreshHeader(activity.headerView);
                // A new adapter over displayedFiles makes its search copy hold only this type's
                // items, and the list scrolls back to the top.
                activity.adapter = new DocumentAdapter(activity,
                        activity.displayedFiles, activity.prefs);
                activity.listView.setAdapter(activity.adapter);
                activity.listView.setSelection(0);
            }
        }

        // Returning true tells the action bar the selection was handled.
        return result;


    }
}
