/*
 * Copies the picked question into the text field held by the parent listener; which is the row
 * position, used directly as an index into securityQuestions.
 */
package com.melvovik.documentmanager;

import android.content.DialogInterface;

class SecurityQuestionSelectListener implements DialogInterface.OnClickListener {

	final SecurityQuestionClickListener parent;
	
	SecurityQuestionSelectListener(SecurityQuestionClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.editTextSecQuestion.setText(parent.activity.securityQuestions[which].toString());
	}
	
}
