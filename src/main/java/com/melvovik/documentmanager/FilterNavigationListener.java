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
        if (activity.skipFilter) {
            activity.skipFilter = false;
        } else {
            int totalItems = 0;
            activity.filteredDocs.clear();
            if (i == 0) {
                activity.filteredDocs.addAll(activity.allDocs);
            } else if (i == 1) {
                for (i = 0; i < activity.allDocs.size(); i++) {
                    if ("pdf".equalsIgnoreCase(((DocumentItem) activity.allDocs
                            .get(i)).getType())) {
                        activity.filteredDocs.add(activity.allDocs.get(i));
                    }
                }

            } else if (i == 2) {
                for (i = 0; i < activity.allDocs.size(); i++) {
                    if ("doc".equalsIgnoreCase(((DocumentItem) activity.allDocs
                            .get(i)).getType())) {
                        activity.filteredDocs.add(activity.allDocs.get(i));
                    }
                }

            } else if (i == 3) {
                for (i = 0; i < activity.allDocs.size(); i++) {
                    if ("txt".equalsIgnoreCase(((DocumentItem) activity.allDocs
                            .get(i)).getType())) {
                        activity.filteredDocs.add(activity.allDocs.get(i));
                    }
                }

            } else if (i == 4) {
                for (i = 0; i < activity.allDocs.size(); i++) {
                    if ("excell".equalsIgnoreCase(((DocumentItem) activity.allDocs
                            .get(i)).getType())) {
                        activity.filteredDocs.add(activity.allDocs.get(i));
                    }
                }

            } else if (i == 5) {
                for (i = 0; i < activity.allDocs.size(); i++) {
                    if ("ppt".equalsIgnoreCase(((DocumentItem) activity.allDocs
                            .get(i)).getType())) {
                        activity.filteredDocs.add(activity.allDocs.get(i));
                    }
                }

            }
            if (activity.filteredDocs.size() <= 0) {
                activity.listView.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.emptyView.setText("No one document found.");
                activity.totalView.setText((new StringBuilder())
                        .append(activity.getResources().getString(
                                R.string.totaldoc)).append("0/0").toString());
            } else {
                activity.listView.setVisibility(View.VISIBLE);
                activity.emptyView.setVisibility(View.GONE);
                for (int j = 0; j < activity.filteredDocs.size(); j++) {
                    if (((DocumentItem) activity.filteredDocs.get(j))
                            .isChecked()) {
                        totalItems++;
                    }
                }

                activity.totalView.setText((new StringBuilder())
                        .append(activity.getResources().getString(
                                R.string.totaldoc)).append(" ").append(totalItems)
                        .append("/").append(activity.filteredDocs.size())
                        .toString());
                activity.refreshHeader(activity.headerView);
                activity.adapter = new DocumentAdapter(activity,
                        activity.filteredDocs, activity.preferences);
                activity.listView.setAdapter(activity.adapter);
                activity.listView.setSelection(0);
            }
        }

        return result;


    }
}
