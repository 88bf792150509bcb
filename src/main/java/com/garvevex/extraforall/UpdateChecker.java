/*
 * Decides whether to show an update prompt from values stored in the myAppManagerPrefs
 * preferences. The constructor reads the installed versionCode, plus the saved versionCode, Play
 * URL and app status. checkForUpdate then shows one of two prompts: a blocking prompt when the
 * status is 0, or a once-a-day optional prompt when the saved versionCode is higher than the
 * installed one.
 */
package com.garvevex.extraforall;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.melvovik.documentmanager.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UpdateChecker {

	int appStatus=1;
	int savedVersionCode=0;
	int currentVersionCode=0;
	
	Context context;
	String playUrl;
	
	SharedPreferences prefs;
	
	public UpdateChecker(Context context) {
		
		this.context = context;
		//current versionCode from manifest.xml
		try {
			currentVersionCode = context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		prefs=context.getSharedPreferences(
				"myAppManagerPrefs", 
				Context.MODE_PRIVATE);
		// Defaulting to the installed code means a missing stored value never triggers a prompt;
		// if the package lookup failed, both values stay 0.
		savedVersionCode=prefs.getInt("versionCode",currentVersionCode);
		playUrl=prefs.getString("PlayURl","");
		appStatus=prefs.getInt("AppStatus",1);
		
	}
	
	private String formatToday(){
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		Date date = new Date();
		return dateFormat.format(date);
	}
	
	
	public boolean checkForUpdate(){
		
		boolean showing=false;
		
		// Status 0 shows a prompt that cannot be cancelled, whose Update button is wired after
		// showing and whose decline finishes the activity; this branch still returns false.
		if(appStatus==0)  {
			final AlertDialog.Builder builder = new AlertDialog.Builder(context);
	    	builder.setTitle(
	    			context.getResources().getString(R.string.app_name));
	    	String mString = "A newer version of "+
	    			context.getResources().getString(R.string.app_name)+
	    			" is available. Would you like to update?";
	    	
	    	builder.setMessage(mString)
	    	    .setCancelable(false)
	    	    .setPositiveButton("Update", null)
	    	    .setNegativeButton("No, thanks",
	    	    		new ExitOnNegativeListener(this));
	    	
	    	AlertDialog alert = builder.create();  
	    	alert.setOnShowListener(new ButtonBindListener(this));
	    	alert.show();
		}else{
			String lastDate=prefs.getString("date", "");
				// Example: installed 10, saved 12 and a stored date of yesterday show the prompt;
				// the dates are compared as dd-MM-yyyy strings.
				if(currentVersionCode<savedVersionCode && !lastDate.equals(formatToday())){
					final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		        	builder.setTitle(context.getResources().getString(R.string.app_name));
		        	String mString = "A newer version of "+context.getResources().getString(R.string.app_name)+
		        			" is available. Would you like to update?";
		        	
		        	builder.setMessage(mString)
		        	    .setCancelable(false)
		        	    .setPositiveButton("Update", new UpdateListener(this))
		        	    .setNegativeButton("No, thanks", new CancelDialogListener(this));
		        	
		        	AlertDialog alert = builder.create();
		        	alert.show();
					
					
					// Saving today's date after showing limits the optional prompt to once per
					// calendar day.
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString("date", formatToday());
					editor.commit();
					showing=true;
				}
		}
		return showing;
	}
}
