/*
 * Settings switch that commits bool_notification. When on, it posts notification id 1, which opens
 * MainActivity with temp=all; when off, it cancels that id. From API 16 the notification is built
 * with Notification.Builder. Older platforms get the icon set directly and setLatestEventInfo
 * called by reflection.
 */
package com.melvovik.documentmanager;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class NotificationToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final Settings settings;

    NotificationToggleListener(Settings settings1) {
        settings = settings1;
    }

    @Override
    @TargetApi(16)
    public void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked) {
        if (isChecked) {
            boolean useBuilder = true;
            android.content.SharedPreferences.Editor editor = settings.prefs.edit();
            editor.putBoolean("bool_notification", true);
            editor.commit();
            // The manager is stored on Settings, where the off branch cancels through the same
            // field.
            settings.notifyManager = (NotificationManager)settings.getSystemService(Context.NOTIFICATION_SERVICE);
            Context context = settings.getApplicationContext();
            Notification notification = new Notification();
            // temp=all is the same extra OpenAllDocsListener sends, so tapping opens MainActivity
            // as that button in TopMain does.
            Intent intent = new Intent(settings, MainActivity.class).putExtra("temp", "all");
            // With request code 0 and no flags, a later call with an equal intent gets back the
            // existing PendingIntent.
            PendingIntent pendingintent = PendingIntent.getActivity(settings, 0, intent, 0);
            if (android.os.Build.VERSION.SDK_INT < 16) {
                useBuilder = false;
            }
            if (useBuilder) {
                notification = (new android.app.Notification.Builder(context)).setContentIntent(pendingintent).setSmallIcon(R.mipmap.ic_launcher).setContentTitle("Document Manager").setContentText("menu->settings->disable this").build();
            } else {
                notification.icon = R.mipmap.ic_launcher;
                // Older platforms only offer setLatestEventInfo, looked up reflectively
                try {
                    // A reflection failure is swallowed, and the notification, lacking title and
                    // text, is still posted below.
                    Method method = Notification.class.getMethod("setLatestEventInfo", new Class[] {
                        Context.class, CharSequence.class, CharSequence.class, PendingIntent.class
                    });
                    method.invoke(notification, new Object[] {
                        context, "Document Manager", "menu->settings->disable this", pendingintent
                    });
                }
                catch (NoSuchMethodException nosuchmethodexception) { }
                catch (IllegalAccessException illegalaccessexception) { }
                catch (IllegalArgumentException illegalargumentexception) { }
                catch (InvocationTargetException invocationtargetexception) { }
            }
            // The fixed id 1 pairs with cancel(1) below, and posting again replaces the earlier
            // notification.
            settings.notifyManager.notify(1, notification);
        } else {
            android.content.SharedPreferences.Editor editor1 = settings.prefs.edit();
            editor1.putBoolean("bool_notification", false);
            editor1.commit();
            settings.notifyManager.cancel(1);
        }
    }
}
