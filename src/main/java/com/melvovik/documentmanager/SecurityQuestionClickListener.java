/*
 * Opens a picker listing the activity's security questions when the bound view is clicked;
 * SecurityQuestionSelectListener writes the chosen question into the given text field.
 */
package com.melvovik.documentmanager;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

class SecurityQuestionClickListener implements View.OnClickListener {

	final MainActivity activity;
	final EditText editTextSecQuestion;
	
	SecurityQuestionClickListener(MainActivity activity, EditText editTextSecQuestion) {
		this.activity = activity;
		this.editTextSecQuestion = editTextSecQuestion;
	}

	@Override
	public void onClick(View v) {
		
		// Rows use the question_item layout in array order, so a row's position equals its array
		// index.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.question_item, activity.securityQuestions);
		 
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Select security question");
		builder.setAdapter(adapter, new SecurityQuestionSelectListener(this));
		builder.show();
		
	}
	
}
