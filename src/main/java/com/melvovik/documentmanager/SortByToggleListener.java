/*
 * Settings switch handler that saves its checked state as bool_sortby, committed synchronously so
 * a later read of the preferences sees it.
 */
package com.melvovik.documentmanager;

import android.widget.CompoundButton;

class SortByToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final Settings settings;

    SortByToggleListener(Settings settings1) {
        settings = settings1;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        android.content.SharedPreferences.Editor editor = settings.prefs.edit();
        editor.putBoolean("bool_sortby", flag);
        editor.commit();
    }
}
