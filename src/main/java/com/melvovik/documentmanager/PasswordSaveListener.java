/*
 * Save handler for MainActivity's password dialog. It checks in turn the password, the
 * confirmation, their match, then the optional question and its answer, and toasts at the first
 * problem. On success it commits pass, question and answer to private myPassPrefs and closes the
 * dialog.
 */
package com.melvovik.documentmanager;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class PasswordSaveListener implements android.view.View.OnClickListener {
	final MainActivity activity;
	final EditText pass;
	final EditText confirm;
	final EditText question;
	final EditText answer;

	PasswordSaveListener(MainActivity mainactivity, EditText edittext,
			EditText edittext1, EditText edittext2, EditText edittext3) {
		activity = mainactivity;
		pass = edittext;
		confirm = edittext1;
		question = edittext2;
		answer = edittext3;
	}

	@Override
	public void onClick(View view) {
		// All checks use trimmed text, so spaces alone count as empty and surrounding spaces are
		// never stored.
		if (pass.getText().toString().trim().equals("")) {
			Toast.makeText(activity, "Please enter your password.", Toast.LENGTH_SHORT).show();
		} else if (confirm.getText().toString().trim().equals("")) {
			Toast.makeText(activity, "Please re-enter your password.", Toast.LENGTH_SHORT)
					.show();
		} else if (pass
				.getText()
				.toString()
				.trim()
				.equals(confirm.getText().toString().trim()))
			if (question.getText().toString().trim().equals(""))
			{
				// With no question the answer is not required, and both are stored as empty
				// strings.
				android.content.SharedPreferences.Editor editor = activity.getSharedPreferences("myPassPrefs", Context.MODE_PRIVATE).edit();
				editor.putString("pass", pass.getText().toString().trim());
				editor.putString("question", "");
				editor.putString("answer", "");
				editor.commit();
				activity.dialog.dismiss();

			} else if (answer.getText().toString().trim().equals(""))
			{
				Toast.makeText(activity, "Please enter your answer.", Toast.LENGTH_SHORT)
						.show();
			}  else
			{
				android.content.SharedPreferences.Editor editor1 = activity.getSharedPreferences("myPassPrefs", Context.MODE_PRIVATE).edit();
				editor1.putString("pass", pass.getText().toString().trim());
				editor1.putString("question", question.getText().toString().trim());
				editor1.putString("answer", answer.getText().toString().trim());
				editor1.commit();
				activity.dialog.dismiss();
			}

		else {
			// On mismatch only the two password fields are cleared, and question and answer keep
			// their text.
			pass.setText("");
			confirm.setText("");
			Toast.makeText(activity, "Password mismatch", Toast.LENGTH_SHORT).show();
		}

	}
}
