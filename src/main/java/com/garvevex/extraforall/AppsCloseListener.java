/*
 * Click listener that closes the MoreApps screen it was created with by calling finish().
 */
package com.garvevex.extraforall;

import android.view.View;

class AppsCloseListener implements View.OnClickListener {

    final MoreApps mapp;
    
    AppsCloseListener(MoreApps moreApps) {
       this.mapp=moreApps;
    }

    @Override
    public void onClick(View v) {
        mapp.finish();
    }
}
