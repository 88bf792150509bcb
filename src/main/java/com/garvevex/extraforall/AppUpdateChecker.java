/*
 * Keeps update info and a more-apps payload from a server in the "myAppManagerPrefs" preferences.
 * Each check method opens a connection, reads the Cache-Control header and compares it with the
 * value saved after the last download. Only a change calls download, which reads the body from
 * that same connection and passes it to the matching saver, which also stores the new header
 * value. Since connection and the new-flag fields are shared, download must follow the check that
 * set them. The constructor starts a FetchUpdateTask at once.
 */
package com.garvevex.extraforall;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AppUpdateChecker {
    private String newUpdateFlag;
    private String cachedUpdateFlag;
    SharedPreferences prefs;
    private String newMoreAppsFlag;
    /**
     * Shared between a check method and download; download reads and then disconnects whatever
     * connection the last check opened.
     */
    HttpURLConnection connection;
    private String cachedMoreAppsFlag;
    private Context context;

    public AppUpdateChecker(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("myAppManagerPrefs", Context.MODE_PRIVATE);
        new FetchUpdateTask(AppUpdateChecker.this).execute();
    }

    private void saveUpdateInfo(String content) {
        // Drops the first character and the last two, the last being the newline download appends,
        // then splits on commas; for "[7,abc,1]\n" the parts are "7", "abc" and "1". A non-numeric
        // part or fewer than three parts throws, and the exception reaches the catch in
        // checkForUpdate, since download does not catch it.
        String[] parts = content.substring(1, content.length() - 2).split(",");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("versionCode", Integer.parseInt(parts[0]));
        editor.putString("PlayURl", parts[1]);
        editor.putInt("AppStatus", Integer.parseInt(parts[2]));
        // Saved with the data so a later check skips the download while the server header stays
        // the same.
        editor.putString("updateAppFlag", newUpdateFlag);
        editor.commit();
    }

    private void saveMoreApps(String content) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("moreapps", content);
            editor.putString("moreAppFlag", newMoreAppsFlag);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkForUpdate() {
        cachedUpdateFlag = prefs.getString("updateAppFlag", "");
        String url = "http://apps.example/AppsManager/updateapps/" + context.getPackageName() + ".php";
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.connect();
            newUpdateFlag = connection.getHeaderField("Cache-Control");
            // A missing header gives null, which never equals the cached string, so the body is
            // downloaded on every check.
            if (!cachedUpdateFlag.equals(newUpdateFlag)) {
                download(url, "update");
            } else {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void download(String urlString, String type) {
        BufferedReader reader = null;
        try {
            InputStream input = connection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(input));
            StringBuffer buffer = new StringBuffer();
            while (true) {
                String line = reader.readLine();
                if (line == null) break;
                buffer.append(line + "\n");
            }
            String content = buffer.toString();
            if (type.equals("update")) {
                saveUpdateInfo(content);
            } else if (type.equals("moreapp")) {
                saveMoreApps(content);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void checkForMoreApps() {
        cachedMoreAppsFlag = prefs.getString("moreAppFlag", "");
        String url = "http://apps.example/AppsManager/moreapps/ws_moreapps.php?market_url=" + context.getPackageName();
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.connect();
            newMoreAppsFlag = connection.getHeaderField("Cache-Control");
            // Same header comparison as in checkForUpdate; an empty cached default means the first
            // check downloads unless the header is also empty.
            if (!cachedMoreAppsFlag.equals(newMoreAppsFlag)) {
                download(url, "moreapp");
            } else {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
