package com.melvovik.documentmanager;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class PasswordConfirmClickListener implements View.OnClickListener {

	final EditText editTextPassword;
	final MainActivity activity;
	
	PasswordConfirmClickListener(MainActivity activity, EditText editTextPassword) {
		this.activity = activity;
		this.editTextPassword = editTextPassword;
	}

	@Override
	public void onClick(View v) {
		
		// Surrounding spaces are trimmed, so a password of only blanks counts as empty and keeps
		// the dialog open, as does one that is not the password saved in "myPassPrefs".
		String password = editTextPassword.getText().toString().trim() ;
		
		if ( password.equals("") ) {
			Toast.makeText(activity, "Please enter your password.", Toast.LENGTH_SHORT).show();
		} else if ( !password.equals(activity.getSharedPreferences("myPassPrefs", Context.MODE_PRIVATE).getString("pass", "")) ) {
			Toast.makeText(activity, "Wrong password.", Toast.LENGTH_SHORT).show();
		} else {
			
			activity.dialog.dismiss();
			
		}
		
		
	}
	
}
