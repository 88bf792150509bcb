package com.garvevex.extraforall;

import android.view.View;

/**
 * Update button of the forced prompt: opens the store url and, being the button's own listener,
 * leaves the prompt up.
 */
class UpdateButtonClickListener implements View.OnClickListener {

	final ButtonBindListener binder;

	UpdateButtonClickListener(ButtonBindListener b) {
		binder = b;
	}

	@Override
	public void onClick(View v) {
		MenuActionHelper.openUrl(binder.checker.context, binder.checker.playUrl);
	}
}
