/*
 * Click listener that finishes the MoreApps screen and then starts TopMain from it, so MoreApps is
 * not returned to with Back.
 */
package com.garvevex.extraforall;

import android.content.Intent;
import android.view.View;

import com.melvovik.documentmanager.TopMain;

class MainOpenListener implements View.OnClickListener {

    final MoreApps mapp;
    
    MainOpenListener(MoreApps moreApps) {
       this.mapp=moreApps;
    }

    @Override
    public void onClick(View v) {
        mapp.finish();
        mapp.startActivity(new Intent(mapp,TopMain.class));
    }
}
