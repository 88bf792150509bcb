/*
 * Runs the home screen: six tappable category rows with count labels, a recommended-apps grid, an
 * ad slot and an options menu. Document counts are kept in the shared counter fields and change
 * only through queryDocuments, which asks MediaStore's external files table for paths ending in a
 * listed extension and tallies each file still on disk through countFileType. onCreate starts
 * LoadCountsTask in the background. parseMoreApps builds the grid data from a JSON string stored
 * in "myAppManagerPrefs", and refreshGrid then hands the adapter one placeholder per parsed app.
 */
package com.melvovik.documentmanager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvevex.extraforall.AppInfo;
import com.garvevex.extraforall.AppUpdateChecker;
import com.garvevex.extraforall.ImageLoader;
import com.garvevex.extraforall.MenuActionHelper;
import com.garvevex.extraforall.UpdateChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TopMain extends android.support.v7.app.AppCompatActivity {

	android.support.v7.app.ActionBar actionBar;
	LinearLayout allLayout, pdfLayout, docLayout, txtLayout, xlsLayout, pptLayout;
	TextView allCountView, pdfCountView, docCountView, txtCountView,xlsCountView, pptCountView;
	/**
	 * These are running tallies that stay at zero until a scan runs. totalCount rises for every
	 * counted file, and each of the others rises for one category.
	 */
	int totalCount=0,pdfCount=0,docCount=0,txtCount=0,xlsCount=0,pptCount=0;
	ArrayList pendingItems = new ArrayList();
	/**
	 * These columns are fetched for each row, but only DATA is read in this class.
	 */
	public static String[] queryColumns = new String[] {
		MediaStore.Files.FileColumns.TITLE, 
		MediaStore.Files.FileColumns.DATA, 
		MediaStore.Files.FileColumns.MIME_TYPE,
		MediaStore.Files.FileColumns.DATE_ADDED,
		MediaStore.Files.FileColumns.DATE_MODIFIED,
		MediaStore.Files.FileColumns.SIZE
	};
	
	Cursor cursor;
	/**
	 * These upper-case suffixes are the selection arguments and must stay upper case, because the
	 * query compares them against UPPER of the path tail. The lower-case lists below are matched
	 * after lower-casing, so a new type needs an entry here and in its category list.
	 */
	String[] allExtensions = new String[] {".PDF",".TXT",".DOC",".DOCX",".ODT",".RTF",".XPS",".XLS",".XLSX",".CSV",".ODS",".XLR",".PPT",".PPTX",".PPSX",".PPS",".ODP"};
	String[] docExtensions = new String[] {".doc",".docx",".odt",".rtf",".xps"};
	String[] xlsExtensions = new String[] {".ods",".xls",".xlsx",".csv",".xlr"};
	String[] pptExtensions = new String[] {".ppt",".pptx",".pps",".ppsx",".odp"};
	List docExtensionList = Arrays.asList(docExtensions);
	List xlsExtensionList = Arrays.asList(xlsExtensions);
	List pptExtensionList = Arrays.asList(pptExtensions);
    LinearLayout mainLayout;

	MenuActionHelper shareHelper = new MenuActionHelper(this);
	ExpandableHeightGridView documentGrid;
	SharedPreferences moreAppsPrefs;
    ImageLoader moreAppsHelper;
    MoreAppsAdapter gridAdapter;
    ArrayList moreApps = new ArrayList();
    ArrayList items = new ArrayList();
	TextView recommendView;
	View moreAppsDivider, adDivider, recommendDivider;
	com.google.android.gms.ads.NativeExpressAdView adView;
	com.google.android.gms.ads.VideoController videoController;
	RelativeLayout adContainer;
	FrameLayout adFrame;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.topmain);
        actionBar = getSupportActionBar();
		getSupportActionBar().setElevation(0.0F);

        allLayout = (LinearLayout)findViewById(R.id.ll_ALL);
        pdfLayout = (LinearLayout)findViewById(R.id.ll_PDF);
        docLayout = (LinearLayout)findViewById(R.id.ll_DOC);
        txtLayout = (LinearLayout)findViewById(R.id.ll_TXT);
        xlsLayout = (LinearLayout)findViewById(R.id.ll_XLS);
        pptLayout = (LinearLayout)findViewById(R.id.ll_PPT);
        
        allCountView = (TextView)findViewById(R.id.tvAllDoc);
        pdfCountView = (TextView)findViewById(R.id.tvPDF);
        docCountView = (TextView)findViewById(R.id.tvDOC);
        txtCountView = (TextView)findViewById(R.id.tvTXT);
        xlsCountView = (TextView)findViewById(R.id.tvXLS);
        pptCountView = (TextView)findViewById(R.id.tvPPT);
        adFrame = (FrameLayout)findViewById(R.id.flAd);
        recommendView = (TextView)findViewById(R.id.tvRecom);
        
        documentGrid = (ExpandableHeightGridView)findViewById(R.id.GridView1);
        documentGrid.setExpanded(true);
        moreAppsDivider = findViewById(R.id.v1);
        adDivider = findViewById(R.id.v2);
        recommendDivider = findViewById(R.id.v3);
        mainLayout = (LinearLayout)findViewById(R.id.llMain);
        
        allLayout.setOnClickListener(new OpenAllDocsListener(this));
        pdfLayout.setOnClickListener(new OpenPdfListener(this));
        docLayout.setOnClickListener(new OpenDocListener(this));
        txtLayout.setOnClickListener(new OpenTxtListener(this));
        xlsLayout.setOnClickListener(new OpenExcelListener(this));
        pptLayout.setOnClickListener(new OpenPptListener(this));
 
        LoadCountsTask loadTask = new LoadCountsTask(this);
        // On API 11 and above the task goes to the thread pool, so it runs alongside other
        // AsyncTasks instead of queuing on the serial executor. Older releases only have execute.
        try{
        	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        		loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        	} else {
        	    loadTask.execute(this);
        	}
        }
        catch (Exception ex)
        {
        	loadTask.execute(this);
        }
        
        SharedPreferences prefsManager = getSharedPreferences("myAppManagerPrefs",MODE_PRIVATE);
    	// A stored value of "" or "[]" has length at most 2, so an absent or empty app list hides
    	// the recommendation header and its divider.
    	if(prefsManager.getString("moreapps", "").length() <= 2)
    	{
    		recommendDivider.setVisibility(View.GONE);
    		recommendView.setVisibility(View.GONE);
    	}
    	else
    	{
    		recommendDivider.setVisibility(View.VISIBLE);
    		recommendView.setVisibility(View.VISIBLE);
    	}

    	// Only the ad divider and frame are hidden here; the ad setup below runs either way.
    	if (!isNetworkAvailable(this)){
    		adDivider.setVisibility(View.GONE);
    		adFrame.setVisibility(View.GONE);
    	}
    	
    	adContainer = (RelativeLayout) findViewById(R.id.rl_addvertise);  
       	
        adView = new com.google.android.gms.ads.NativeExpressAdView(this);
        // -1 stands for full width
        adView.setAdSize(new com.google.android.gms.ads.AdSize(-1, 300));
        adView.setAdUnitId(getResources().getString(R.string.native_large));
        adView.setVideoOptions(new com.google.android.gms.ads.VideoOptions.Builder().setStartMuted(true).build());
        videoController = adView.getVideoController();
        videoController.setVideoLifecycleCallbacks(new VideoPlaybackListener(this));
        
        com.google.android.gms.ads.AdRequest.Builder adRequestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
        	
        adView.setAdListener(new AdLoadListener(this));
        adView.loadAd(adRequestBuilder.build());
        
    	new AppUpdateChecker(this);
		UpdateChecker updateChecker = new UpdateChecker(this);

		Boolean isUpdate = updateChecker.checkForUpdate();
		if(!isUpdate)
		{
		}
		this.setupMoreApps();
	}

	/**
	 * Assumes the cursor sits on the row being counted. The extension runs from the last dot of
	 * the DATA column, is lower-cased, and is checked in the order pdf, txt, doc, spreadsheet,
	 * presentation. Example: "/sdcard/Report.DOCX" gives ".DOCX", which becomes ".docx", is found
	 * in docExtensionList, and raises docCount and totalCount by 1 each.
	 */
	private void countFileType(String itemPath)
	{
		itemPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
		String extension = itemPath.substring(itemPath.lastIndexOf("."), itemPath.length());
		if(extension.toLowerCase().equals(".pdf"))
			pdfCount+=1;
		else if(extension.toLowerCase().equals(".txt"))
			txtCount+=1;
		else if(docExtensionList.contains(extension.toLowerCase()))
			docCount+=1;
		else if(xlsExtensionList.contains(extension.toLowerCase()))
			xlsCount+=1;
		else if(pptExtensionList.contains(extension.toLowerCase()))
			pptCount+=1;
		totalCount+=1;
	}
	
	/**
	 * Builds one OR clause per extension, each comparing the upper-cased last N characters of
	 * _data with a ? bound to that extension. It then walks the newest-first result.
	 */
	final void queryDocuments(){

		String query = "";
		for (int i=0;i<allExtensions.length;i++)
		{
			if (i==0)
				query = "UPPER(substr(_data,LENGTH(_data) - "+(allExtensions[i].length()-1)+",LENGTH(_data)))" + " = ?";
			else query = query + " OR UPPER(substr(_data,LENGTH(_data) - "+(allExtensions[i].length()-1)+",LENGTH(_data))) = ?";
		}
    	cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"),
    			queryColumns,	
    		    query, allExtensions, 
    		    "date_added DESC");
    	
    	String itemPath;
    	while (cursor.moveToNext())
    	{
    		itemPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
    		// MediaStore can keep rows for files already removed from storage, so rows whose path
    		// no longer exists are left out of every count.
    		if((new File(itemPath.toString())).exists())
    		{
    			countFileType(itemPath);
    		}
    	}
	}
		
	//Below code for recommend apps
	private void setupMoreApps() 
    {
    	moreAppsPrefs = getSharedPreferences("myAppManagerPrefs",MODE_PRIVATE);
    	// The image cache is cleared only when a network is up and this stored flag equals "500";
    	// otherwise cached icons are reused.
    	String moreAppFlag = moreAppsPrefs.getString("moreAppFlag", "");
    	
    	moreAppsHelper = new ImageLoader(this);
        	if(isNetworkAvailable(this) && moreAppFlag.equals("500"))
                moreAppsHelper.clearCache();
        
        parseMoreApps();
        refreshGrid();
      
        documentGrid.setOnItemClickListener(new GridItemClickListener(this));   
	}
	
    private void parseMoreApps()
    {
    	// An empty or malformed string makes the JSONArray constructor throw, leaving moreApps
    	// unchanged. A missing key stops parsing at that entry, keeps the entries already added,
    	// and skips the sort.
    	String moreApp = moreAppsPrefs.getString("moreapps", "");
    	
        try 
        {
            JSONArray sys = new JSONArray(moreApp);

            for(int i=0;i<sys.length();i++)
            {
                JSONObject item = sys.getJSONObject(i);
                AppInfo app = new AppInfo();
                
                // Each entry needs integer "id" and "myID" plus string "app_name", "app_desc",
                // "app_icon_url" and "market_url"; market_url is stored as the package name.
                app.setOrder(item.getInt("id"));
                app.setPosition(item.getInt("myID")); 
                app.setTitle(item.getString("app_name"));
                app.setDescription(item.getString("app_desc"));
                app.setIconUrl(item.getString("app_icon_url"));
                app.setPackageName(item.getString("market_url"));

                moreApps.add(app);
            }
           
            // Uses AppInfo's natural ordering, so a non-Comparable AppInfo throws here and the
            // catch below absorbs it.
            Collections.sort(moreApps);
        }
		catch (Exception e) 
        {
           e.printStackTrace();
        }
    }
    
	public boolean isNetworkAvailable(Context context) 
	{
	    ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    // getActiveNetworkInfo returns null when no network is active, hence the null check before
	    // isConnected.
	    if ((connectivity.getActiveNetworkInfo() != null) && (connectivity.getActiveNetworkInfo().isConnected()))
	    {
	        return true;
	    }
	    return false;
	}

    public void refreshGrid() {
		// The list is cleared first so repeated calls do not stack entries. It gets one bare
		// Object per app, so only its size carries information to the adapter.
		items.clear();
		for (int i = 0; i < moreApps.size(); i++) {
			Object item = new Object();
			items.add(item);
		}
		
        gridAdapter = new MoreAppsAdapter(this, items , 1);
        documentGrid.setAdapter(gridAdapter);
	} 
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu1, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.action_settings:
			startActivity(new Intent(this, Settings.class));
			break;
		case R.id.action_share:
			shareHelper.shareApp();
			break;
		case R.id.action_rate:
			shareHelper.rateApp();
			break;
		case R.id.action_feedback:
			shareHelper.sendFeedback();
			break;
		case R.id.action_moreapps:
			shareHelper.showMoreApps();
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
	
}
