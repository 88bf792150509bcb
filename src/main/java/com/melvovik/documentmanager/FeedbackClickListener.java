package com.melvovik.documentmanager;

import android.view.View;

import com.garvevex.extraforall.MenuActionHelper;

/**
 * The feedback row of the settings: the same feedback mail as the menu's Feedback.
 */
class FeedbackClickListener implements View.OnClickListener {

	final Settings settings;

	FeedbackClickListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(View v) {
		new MenuActionHelper(settings).sendFeedback();
	}
}
