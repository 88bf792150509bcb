/*
 * Shows the apps listed in the JSON array stored under "moreapps" in the same preferences file
 * AppUpdateChecker writes. onCreate clears the image caches when a network is up and the stored
 * flag is "500". It then parses the array into AppInfo objects sorted by their natural order and
 * fills the grid with one placeholder item per app. Back presses are ignored; the exit and back
 * views and grid taps are handled by separate listener classes.
 */
package com.garvevex.extraforall;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.melvovik.documentmanager.R;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreApps extends android.support.v7.app.AppCompatActivity {
    ArrayList apps = new ArrayList();
    ArrayList placeholders = new ArrayList();
    AppListAdapter adapter;
    TextView titleView;
    TextView exitView;
    TextView backView;
    GridView gridView;
    ImageLoader imageLoader;
    SharedPreferences prefs;

    private void loadAppsFromPrefs() {
        String moreAppsJson = prefs.getString("moreapps", "");
        try {
            // An empty or malformed string throws and leaves apps empty; a bad element stops the
            // loop, keeping earlier entries but skipping the sort.
            JSONArray array = new JSONArray(moreAppsJson);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                AppInfo appInfo = new AppInfo();
                appInfo.setOrder(jsonObject.getInt("id"));
                appInfo.setPosition(jsonObject.getInt("myID"));
                appInfo.setTitle(jsonObject.getString("app_name"));
                appInfo.setDescription(jsonObject.getString("app_desc"));
                appInfo.setIconUrl(jsonObject.getString("app_icon_url"));
                appInfo.setPackageName(jsonObject.getString("market_url"));
                this.apps.add(appInfo);
            }

            Collections.sort(this.apps);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    // Populate grid with app tiles
    public void populateGrid() {
        // Cleared first so repeated calls don't stack; the adapter gets one plain Object per app.
        placeholders.clear();
        for (int i = 0; i < apps.size(); i++) {
            Object o = new Object();
            placeholders.add(o);
        }
        adapter = new AppListAdapter(MoreApps.this, placeholders, 1);
        gridView.setAdapter(adapter);
    }

    /**
     * An empty body disables the default finish on back.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moreapps);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.drawable.moreapps);
        getSupportActionBar().setTitle("More Apps");
        getSupportActionBar().setElevation(0.0f);

        gridView = (GridView) findViewById(R.id.GridView1);
        titleView = (TextView) findViewById(R.id.tvTitle);
        exitView = (TextView) findViewById(R.id.tvExit);
        backView = (TextView) findViewById(R.id.tvBack);
        prefs = getSharedPreferences("myAppManagerPrefs", MODE_PRIVATE);

        String moreAppFlag = prefs.getString("moreAppFlag", "");
        imageLoader = new ImageLoader(MoreApps.this);
        if (isNetworkAvailable(MoreApps.this)) {
            // Clearing only while online avoids dropping cached icons that could not be fetched
            // again.
            if (moreAppFlag.equals("500")) {
                imageLoader.clearCache();
            }
        }

        // Must run before populateGrid, whose item count comes from apps.size().
        loadAppsFromPrefs();
        populateGrid();

        exitView.setOnClickListener(new AppsCloseListener(MoreApps.this));
        backView.setOnClickListener(new MainOpenListener(MoreApps.this));

        gridView.setOnItemClickListener(new AppItemClickListener(MoreApps.this));
    }
}
