/*
 * Gates entry to TopMain on the WRITE_EXTERNAL_STORAGE permission. If it is already granted,
 * onCreate finishes and starts TopMain with no transition. Otherwise it requests the permission,
 * and the result either starts TopMain or, on denial, shows an Allow dialog while Android will
 * still explain the request, or a Re-install dialog once it won't. What the dialog buttons do is
 * left to the listener classes passed in.
 */
package com.garvevex.extraforall;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.melvovik.documentmanager.TopMain;

public class RunTimePermissionCheck extends android.support.v7.app.AppCompatActivity {
    private void showRationaleDialog(String message, DialogInterface.OnClickListener listener) {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("Permission Required")
                .setMessage(message)
                .setPositiveButton("Allow", listener)
                .setNegativeButton("Cancel", new ExitListener(this))
                .create()
                .show();
    }

    private void showReinstallDialog(String message, DialogInterface.OnClickListener listener) {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("Permission Required")
                .setMessage(message)
                .setPositiveButton("Re-install", listener)
                .setNegativeButton("Cancel", new ExitDialogListener(this))
                .create()
                .show();
    }

    private boolean hasStoragePermission() {
        int permission = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
        return permission == PackageManager.PERMISSION_GRANTED;
    }

    private void requestStoragePermission() {
        // Request code 200 must match the case handled in onRequestPermissionsResult.
        android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!hasStoragePermission()) {
            requestStoragePermission();
        } else {
            // finish only schedules this activity's end, so starting TopMain afterwards still
            // works; overridePendingTransition(0, 0) removes the animation.
            finish();
            startActivity(new Intent(RunTimePermissionCheck.this, TopMain.class));
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200:
                // An empty result, as when the request is cancelled, falls through and nothing
                // happens.
                if (grantResults.length > 0) {
                    boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (!granted) {
                        // Denial handling only runs on API 23 and above.
                        if (Build.VERSION.SDK_INT >= 23) {
                            // After the user has picked don't ask again this returns false, so the
                            // Re-install dialog is shown.
                            if (shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                                showRationaleDialog("Permission is required to access this app. please allow it.", new PermissionRequestListener(RunTimePermissionCheck.this));
                            } else {
                                showReinstallDialog("Permission is required to access this app. please re-install it & allow permission.", new ReinstallListener(RunTimePermissionCheck.this));
                            }
                        }
                    } else {
                        startActivity(new Intent(RunTimePermissionCheck.this, TopMain.class));
                        overridePendingTransition(0, 0);
                        finish();
                    }
                }
        }
    }
}
