/*
 * Lists the document files the device's media store knows about, lets the user filter, sort, open,
 * rename, share and delete them, and drives the dialogs for these actions. queryDocuments builds a
 * suffix-matching query, and buildFileItem turns each row into a typed DocumentItem, producing the
 * full list that allFiles holds. filterFiles copies the items of the chosen type into
 * displayedFiles, and sortFiles reorders that list in place. The adapter, dialogs and listeners
 * all work on displayedFiles by position. The dialog field holds only the most recently built
 * dialog, and lastAction records the last user action so onResume and the menu can decide whether
 * to call showInterstitialAd.
 */
package com.melvovik.documentmanager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class MainActivity extends android.support.v7.app.AppCompatActivity {
	
	ListView listView;
	TextView totalText, sdMountedText;
	ImageButton deleteButton, shareButton, sortButton, selectAllButton, lockButton;
	Dialog dialog;
    /**
     * Rows are read by column name through getColumnIndexOrThrow, so reordering this array does
     * not affect buildFileItem.
     */
    public static String[] PROJECTION_COLUMNS =
        {
                MediaStore.Files.FileColumns.TITLE,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.SIZE
        };
    /**
     * Kept as a field because buildFileItem reads the title and data of whatever row this cursor
     * is currently on.
     */
    private Cursor cursor;
    private ArrayList files;
    com.google.android.gms.ads.NativeExpressAdView adView;
	RelativeLayout adContainer;
	com.google.android.gms.ads.InterstitialAd interstitialAd;
	/**
	 * Set but not read within this class; onCreate reads the stored "bool_sortby" flag into a
	 * local instead.
	 */
	boolean sortByEnabled=true;
	DocumentAdapter adapter;
	android.support.v7.app.ActionBar actionBar;
	NavDropdownAdapter navAdapter;
	/**
	 * Set to 1 when onCreate found a network and added the ad header to the list, otherwise 0.
	 */
	int adState=0;
	/**
	 * Sort key used by sortFiles and showSortDialog: 0 name ascending, 1 name descending, 2 date
	 * ascending, 3 date descending, 4 size ascending, 5 size descending. 3 is the default and is
	 * also forced when "bool_sortby" is false.
	 */
	int sortMode=3;
	/**
	 * One of "all", "pdf", "doc", "txt", "excell" or "ppt". filterFiles and onCreate compare it to
	 * these exact lowercase strings.
	 */
	String fileFilter;
	/**
	 * The filtered and sorted view that list positions refer to. allFiles keeps every loaded item,
	 * whatever the filter.
	 */
	ArrayList<DocumentItem> displayedFiles=new ArrayList<DocumentItem>();
	ArrayList<DocumentItem> allFiles=new ArrayList<DocumentItem>();
	public int selectedCount;
	boolean skipFilter;
	View headerView;
	
	/**
	 * Parallel to navIcons. The index of each entry is the index onCreate passes to actionBar.setSelectedNavigationItem
	 * for the matching fileFilter value.
	 */
	String[] navTitles={"All Documents","PDF Files","Doc Files","Text Files","XLS Files","PPT Files"};
	int[] navIcons={R.drawable.ic_all_2,R.drawable.ic_pdf_2,R.drawable.ic_word_2,R.drawable.ic_text_2,R.drawable.ic_excell_2,R.drawable.ic_ppt_2};
	String[] securityQuestions={"What was the name of your first teacher?","What is the name of your best friend from childhood?","What is the name of your manager at your first job?","What was your first phone number?","What was your favorite sport in high school?","In what city or town did your mother and father meet?","What was your first pet's name?","What is your spouse or partner's mother's maiden name? "};

	Context context;

	/**
	 * Upper-case because queryDocuments binds these as arguments and compares them against UPPER()
	 * of each path's ending. Every entry also appears, in lower case, in one of the lists below or
	 * as the pdf/txt cases, so every queried item gets a mime type.
	 */
	String[] documentExtensions = new String[] {".PDF", ".TXT", ".DOC", ".DOCX", ".ODT", ".RTF", ".XPS", ".XLS", ".XLSX", ".CSV", ".ODS", ".XLR", ".PPT", ".PPTX", ".PPSX", ".PPS", ".ODP" };
	String[] wordExtensions = new String[] {".doc", ".docx", ".odt", ".rtf", ".xps"};	
	String[] excelExtensions = new String[] { ".ods", ".xls", ".xlsx", ".csv", ".xlr" };
	String[] pptExtensions = new String[] { ".ppt", ".pptx", ".pps", ".ppsx", ".odp" };

	List wordExtensionList = Arrays.asList(wordExtensions); 
	List excelExtensionList = Arrays.asList(excelExtensions);
	List pptExtensionList = Arrays.asList(pptExtensions);

	/**
	 * 12-hour clock followed by an AM/PM marker, used for the date line of the details dialog.
	 */
	DateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy hh:mm a");

	/**
	 * Precondition: cursor is positioned on the row for path, because the extension and title come
	 * from the cursor, not from path. The path always contains a dot here, since the query only
	 * returns paths ending in one of documentExtensions. For example, "/x/Report.DOCX" gives the
	 * extension ".DOCX", which is lowered to ".docx", so the item gets type "doc" and the name
	 * TITLE + ".DOCX". Size is cast to int, and the date is the file's last-modified time.
	 */
	private DocumentItem buildFileItem(String path, File file) {

		String fileName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
		String extension = fileName.substring(fileName.lastIndexOf("."), fileName.length());
		DocumentItem item=new DocumentItem();
		if(extension.toLowerCase().equals(".pdf")){
			item.setMimeType("pdf");
			item.setIcon(getResources().getDrawable(R.drawable.ic_pdf_2));
		} else if(extension.toLowerCase().equals(".txt")) {
			item.setMimeType("txt");
			item.setIcon(getResources().getDrawable(R.drawable.ic_text_2));
		} else if (wordExtensionList.contains(extension.toLowerCase())){
			item.setMimeType("doc");
			item.setIcon(getResources().getDrawable(R.drawable.ic_word_2));
		} else if (excelExtensionList.contains(extension.toLowerCase())){
			item.setMimeType("excell");
			item.setIcon(getResources().getDrawable(R.drawable.ic_excell_2));
		}else if (pptExtensionList.contains(extension.toLowerCase())){
			item.setMimeType("ppt");
			item.setIcon(getResources().getDrawable(R.drawable.ic_ppt_2));
		} 
		item.setName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE)) + extension);
		item.setPath(path);
		item.setSize((int) file.length());
		item.setDate(new Date(file.lastModified()));
		item.setSelected(false);
		
		return item;
	}

	
	/**
	 * Scans every displayed item and fills the fields from any whose path equals path, so with
	 * duplicate paths the last match wins. A failure while filling is only logged, and the fields
	 * not yet set keep their layout text. The dialog is shown even when nothing matched.
	 */
	void showDetailsDialog(String path){
		dialog = null;
		dialog=new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_details);
		TextView dnameText=(TextView) dialog.findViewById(R.id.tv_dname);
		TextView titleText=(TextView) dialog.findViewById(R.id.tvName1);
		TextView dpathText=(TextView) dialog.findViewById(R.id.tv_dpath);
		TextView ddateText=(TextView) dialog.findViewById(R.id.tv_ddate);
		TextView dsizeText=(TextView) dialog.findViewById(R.id.tv_dsize);

		for(int i=0;i<displayedFiles.size();i++){
			if(displayedFiles.get(i).getPath().equals(path)){
				try {
					String name=displayedFiles.get(i).getName();
					dnameText.setText(name);
					titleText.setText(name);
					dpathText.setText(displayedFiles.get(i).getPath());
					ddateText.setText(dateFormat.format(displayedFiles.get(i).getDate()));
					dsizeText.setText(SizeFormatter.formatSize(displayedFiles.get(i).getSize().intValue()));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		dialog.show();
	}

	/**
	 * Does nothing when the file no longer exists. The ".rtf" test is case-sensitive and comes
	 * before the doc test, so "a.rtf" is sent as text/html while "A.RTF" falls through to
	 * application/msword. If mimeType matches no branch, the intent carries no data or type.
	 */
	final void openFile(String name, String path, String mimeType){

		File file = new File(path);
		if (file.exists()) {
			Uri uri = Uri.fromFile(file);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			if(mimeType.equalsIgnoreCase("pdf")){
				intent.setDataAndType(uri, "application/pdf");
			} else if (name.endsWith(".rtf")) {
				intent.setDataAndType(uri, "text/html");
			} else if (mimeType.equalsIgnoreCase("doc")) {
				intent.setDataAndType(uri, "application/msword");
			} else if (mimeType.equalsIgnoreCase("excell")) {
				intent.setDataAndType(uri, "application/vnd.ms-excel");
			} else if (mimeType.equalsIgnoreCase("ppt")) {
				intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
			} else if (mimeType.equalsIgnoreCase("txt")) {
				intent.setDataAndType(uri, "text/html");
			}
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			try {
				startActivity(intent);
				// Set only after startActivity succeeds, so onResume shows the interstitial only
				// after a document actually opened.
				lastAction="readDoc";
			} catch (ActivityNotFoundException e) {
				Toast.makeText(MainActivity.this, "No Application available to view this document.", Toast.LENGTH_LONG).show();
			}
		} 
	}

	/**
	 * The name always holds a dot because buildFileItem appends the extension. The edit box is
	 * therefore prefilled without the extension, e.g. "notes.txt" becomes "notes". RenameListener
	 * receives both forms, the path and the list position.
	 */
	final void  showRenameDialog(int position) {
		String path=displayedFiles.get(position).getPath();
		String name=displayedFiles.get(position).getName();
		dialog=null;
		dialog=new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_rename);
		EditText etRename=(EditText) dialog.findViewById(R.id.etRename);
		TextView tvRename=(TextView) dialog.findViewById(R.id.tvRename);
		TextView tvCancel=(TextView) dialog.findViewById(R.id.tvCancel);
		String filename=name.substring(0, name.lastIndexOf("."));
		etRename.setText(filename);
		tvRename.setOnClickListener(new RenameListener(this,etRename, path, name, filename, position));
		tvCancel.setOnClickListener(new DismissDialogListener(this));
		dialog.show();
	}


	/**
	 * Rebuilds displayedFiles from allFiles, keeping the items whose mime type equals the filter,
	 * ignoring case. A filter value not in the chain leaves the list empty. The result is in
	 * allFiles order, so callers re-sort afterwards if they need to.
	 */
	final void filterFiles(){
		displayedFiles.clear();
		if(fileFilter.equals("all")){
			displayedFiles.addAll(allFiles);
		}else if(fileFilter.equals("pdf")){
			for (int i=0;i<allFiles.size();i++) {
				if ("pdf".equalsIgnoreCase(allFiles.get(i).getMimeType())){
					displayedFiles.add(allFiles.get(i));
				}
			}
		}else if(fileFilter.equals("doc")){
			for (int i = 0; i < allFiles.size(); i++) {
				if ("doc".equalsIgnoreCase(allFiles.get(i).getMimeType())){
					displayedFiles.add(allFiles.get(i));
				}
			}
		}else if(fileFilter.equals("txt")){
			for (int i = 0; i < allFiles.size(); i++) {
				if ("txt".equalsIgnoreCase(allFiles.get(i).getMimeType())){
					displayedFiles.add(allFiles.get(i));
				}
			}
		}else if(fileFilter.equals("excell")){
			for (int i = 0; i < allFiles.size(); i++) {
				if ("excell".equalsIgnoreCase(allFiles.get(i).getMimeType())){
					displayedFiles.add(allFiles.get(i));
				}
			}
		}else if(fileFilter.equals("ppt")){
			for (int i = 0; i < allFiles.size(); i++) {
				if ("ppt".equalsIgnoreCase(allFiles.get(i).getMimeType())){
					displayedFiles.add(allFiles.get(i));
				}
			}
		}
	}
    
    /**
     * Replaces files with a new list. Rows whose file no longer exists on disk are skipped, and
     * the rest keep the newest-added-first order given by the DATE_ADDED DESC sort.
     */
    final ArrayList queryDocuments() {

        files = new ArrayList();

        // match paths whose upper-cased ending equals one of the document extensions
        String selection = "";
        // Builds one "?" clause per extension, joined by OR, so the placeholders match
        // documentExtensions one for one when it is passed as the selection arguments.
        for (int i = 0; i < documentExtensions.length; i++) {
            if (i == 0) {
                // substr starts at LENGTH - (len - 1) and is 1-based, so it yields the last len
                // characters. For ".PDF", len 4 and "/a/b.pdf" of length 8 give substr(_data, 5,
                // 8) = ".pdf", which UPPER turns into ".PDF" to match.
                selection += "UPPER(" + "substr(" + MediaStore.Files.FileColumns.DATA + "," + "LENGTH(" + MediaStore.Files.FileColumns.DATA + ")" + " - " + (documentExtensions[i].length() - 1) + "," + "LENGTH(" + MediaStore.Files.FileColumns.DATA + ")" + ")" + ") = ?";
            }
            else {
                selection += " OR " + "UPPER(" + "substr(" + MediaStore.Files.FileColumns.DATA + "," + "LENGTH(" + MediaStore.Files.FileColumns.DATA + ")" + " - " + (documentExtensions[i].length() - 1) + "," + "LENGTH(" + MediaStore.Files.FileColumns.DATA + ")" + ")" + ") = ?";
            }
        }

        Uri contentUriFiles = MediaStore.Files.getContentUri("external");
        cursor = getContentResolver().query(contentUriFiles, PROJECTION_COLUMNS, selection, documentExtensions, MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
        while(cursor.moveToNext()) {

            String path=cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
            File f = new File(path.toString());
            if(f.exists())
                files.add(buildFileItem(path, f));
        }
        cursor.close();

        return files;
    }

    /**
     * The three text fields and the help button are passed to the listeners, so those listeners
     * read the user's entries at click time rather than when the dialog is built.
     */
    final void showPasswordCreation() {
    	dialog=null;
    	dialog=new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.passwordcreation);
        final EditText etPassword=(EditText) dialog.findViewById(R.id.etPass);
        final EditText etRepassword=(EditText) dialog.findViewById(R.id.etRePass);
        final EditText etQuestion=(EditText) dialog.findViewById(R.id.etQuestion);
        final EditText etAnswer=(EditText) dialog.findViewById(R.id.etAnswer);
        ImageButton helpButton = (ImageButton) dialog.findViewById(R.id.ibHelp);
        TextView tvCreate=(TextView) dialog.findViewById(R.id.tvCreate);
        TextView tvCancel=(TextView) dialog.findViewById(R.id.tvCancel);
        tvCreate.setOnClickListener(new PasswordSaveListener(this,etPassword,etRepassword, etQuestion, etAnswer));
        tvCancel.setOnClickListener(new DismissClickListener(this));
        helpButton.setOnClickListener(new SecurityQuestionClickListener(this, etQuestion));
        dialog.show();
    }
    
	final void showPasswordEntry() {
		dialog=null;
		dialog=new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_enterpass);
		EditText etPassword=(EditText) dialog.findViewById(R.id.etPass);
		TextView tvOK=(TextView) dialog.findViewById(R.id.tvOK);
		TextView tvCancel=(TextView) dialog.findViewById(R.id.tvCancel);
		tvOK.setOnClickListener(new PasswordConfirmClickListener(this,etPassword));
		tvCancel.setOnClickListener(new CloseDialogClickListener(this));
		dialog.show();
	}

	/**
	 * The saved mode is checked before the change listener is attached, so preselecting it does
	 * not fire RadioGroupChangeListener. Mode 3 and any unknown mode select descending date.
	 */
	final void showSortDialog(){
		dialog=new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sort);
        dialog.show();
        RadioGroup radioGroup=(RadioGroup) dialog.findViewById(R.id.radioGroup1);
        if(sortMode == 0){
        	radioGroup.check(R.id.asc_name);
        }else if(sortMode == 1){
        	radioGroup.check(R.id.desen_name);
        }else if(sortMode == 2){
        	radioGroup.check(R.id.asc_date);
        }else if(sortMode == 4){
        	radioGroup.check(R.id.asc_size);
        }else if(sortMode == 5){
        	radioGroup.check(R.id.descen_size);
        }else{
        	radioGroup.check(R.id.descen_date);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroupChangeListener(this, radioGroup));
	}

	/**
	 * Only when interstitialAd.isLoaded() returns true: it shows a progress dialog that cannot be
	 * cancelled by back or by an outside touch, and hands it to DelayedRefreshThread. Otherwise
	 * nothing happens.
	 */
	final void showInterstitialAd() {
		if(interstitialAd.isLoaded()){
			final ProgressDialog pd=ProgressDialog.show(this, "", "Please wait...");
			pd.setCancelable(false);
			pd.setCanceledOnTouchOutside(false);
			new DelayedRefreshThread(this, pd).start();
		}
	}

	/**
	 * Asks a new ad for the list header: the ad view leaves its container, and AdLoadedListener
	 * adds it back once the ad has loaded. Without a header (no network) nothing happens.
	 */
	void refreshHeader(View header) {
		if (header == null) return;
		adContainer.removeView(adView);
		adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
	}

	/**
	 * Shows the totaldoc label, a space, then "selected/total", e.g. 2 of 10 gives the label
	 * followed by " 2/10".
	 */
	public void updateTotalText(int selected,int total) {
		String totalapp = getResources().getString(R.string.totaldoc);
		String value =   selected+"/"+total;
		totalText.setText(totalapp+" "+value);
	}

	/**
	 * Removes by position from displayedFiles but by path from allFiles and the adapter's
	 * allItems, so position must index displayedFiles. The label is then reset with a selection
	 * count of 0 and, unlike updateTotalText, no space after the label.
	 */
	public void removeFile(int position,String path) {
		displayedFiles.remove(position);
		for(int i=0;i<allFiles.size();i++){
			if(allFiles.get(i).getPath().equals(path))
				allFiles.remove(i);
		}
		for (int i=0;i<adapter.allItems.size();i++) {
			if(((DocumentItem) adapter.allItems.get(i)).getPath().equals(path))
				adapter.allItems.remove(i);
		}
		totalText.setText(getResources().getString(R.string.totaldoc)+"0/"+displayedFiles.size());
	}

	/**
	 * Sends one file as a stream with the name as subject. Any exception, including no matching
	 * activity, shows a toast.
	 */
	public void shareFile(String path,String name) {
		try {
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("application/*");
			shareIntent.putExtra(Intent.EXTRA_EMAIL, "");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, name);
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			startActivity(shareIntent);
		}catch (Exception e) {
			Toast.makeText(this, "No Application available to share this document.", Toast.LENGTH_LONG).show();
		}

	}
    SharedPreferences prefs;
	/**
	 * The chosen positions go to ShareConfirmListener. The title shows their count, and "No" is
	 * handled by NoOpDialogListener.
	 */
	public void confirmShare(final ArrayList positions) {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setMessage("Are you sure you want to share this much files?");
		alertbox.setTitle("Sharing (" + positions.size()+" Files)");
		alertbox.create();

		alertbox.setPositiveButton("Yes", new ShareConfirmListener(this,positions));
		alertbox.setNegativeButton("No", new NoOpDialogListener(this));
		alertbox.show();
	}

	/**
	 * True only when an active network exists and reports itself connected. Without an active
	 * network it returns false rather than throwing.
	 */
	public boolean isNetworkAvailable(Context con) {
		ConnectivityManager cm = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
	}


	/**
	 * The singular "File" title is chosen when position is 0, whatever selectedcount is, and the
	 * plural otherwise. position is forwarded to DeleteConfirmListener.
	 */
	public void confirmDelete(int position, final int selectedcount) {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setMessage("Are you sure you want to delete?");
		if(position==0)
			alertbox.setTitle("Deleting (" + selectedcount + " File)");
		else
			alertbox.setTitle("Deleting (" + selectedcount + " Files)");
		alertbox.create();

		alertbox.setPositiveButton("Yes", new DeleteConfirmListener(this,position));
		alertbox.setNegativeButton("No", new CancelDialogListener(this));
		alertbox.show();
	}
	
	/**
	 * Each item's path becomes a file Uri in a single multiple-send intent, sent through a chooser
	 * so the user picks the target app.
	 */
	public void shareMultipleFiles(ArrayList shareFiles) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
		shareIntent.setType("text/plain");
		ArrayList<Uri> uris = new ArrayList<Uri>();
		for(int l=0;l<shareFiles.size();l++)
			uris.add(Uri.fromFile(new File(((DocumentItem)shareFiles.get(l)).getPath())));
		shareIntent.putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, uris);
		startActivity(Intent.createChooser(shareIntent, "Send mail..."));
	}
	/**
	 * Values set here: "readDoc", "settings" and "back". onResume also reacts to "share".
	 */
	String lastAction="";

	/**
	 * Copies displayedFiles into an array, sorts it and writes it back, so the list object stays
	 * the same and only the adapter needs notifying. A tag outside 0 to 5 leaves the order
	 * unchanged. Arrays.sort on objects is stable, so equal keys keep their previous order.
	 */
	public void sortFiles(int tag){
		DocumentItem[] fileArray = new DocumentItem[displayedFiles.size()];
		try {
			for (int i=0;i<displayedFiles.size();i++) {
				fileArray[i] = displayedFiles.get(i);
			}
		} catch (Exception e) {
		}
		if(tag==0){
			Arrays.sort(fileArray,new FileComparator("NameComparator"));
		}else if(tag==1){
			Arrays.sort(fileArray,new FileComparator("NameComparatorReverseOrder"));
		}else if(tag==2){
			Arrays.sort(fileArray,new FileComparator("DateComparator"));
		}else if(tag==3){
			Arrays.sort(fileArray,new FileComparator("DateComparatorReverseOrder"));
		}else if(tag==4){
			Arrays.sort(fileArray,new FileComparator("SizeComparator"));
		}else if(tag==5){
			Arrays.sort(fileArray,new FileComparator("SizeComparatorReverseOrder"));
		}
		displayedFiles.clear();
		for(int i=0;i<fileArray.length;i++){
			displayedFiles.add(fileArray[i]);
		}
	}

	/**
	 * When interstitialAd.isLoaded() returns true, the back press is not passed on, lastAction becomes
	 * "back" and interstitialAd.show() is called. Otherwise the default back behaviour runs.
	 */
	@Override
	public void onBackPressed() {
		if(interstitialAd.isLoaded()){
			lastAction="back";
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		}else{
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainactivity);
		actionBar=getSupportActionBar();
		actionBar.setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setElevation(0.0F);
		navAdapter=new NavDropdownAdapter(this, navTitles, navIcons,actionBar);
		actionBar.setNavigationMode(android.support.v7.app.ActionBar.NAVIGATION_MODE_LIST);
		listView=(ListView)findViewById(R.id.lv_applist);
		selectAllButton=(ImageButton)findViewById(R.id.ib_selectall);
		shareButton=(ImageButton)findViewById(R.id.ibShare);
		deleteButton=(ImageButton)findViewById(R.id.ibDelete);
		lockButton=(ImageButton)findViewById(R.id.ibLockUnlock);
		sortButton=(ImageButton)findViewById(R.id.ibSort);
		totalText=(TextView)findViewById(R.id.tv_totalapp);
		sdMountedText=(TextView)findViewById(R.id.tvSDMounted);
		// Precondition: the starting intent carries extras with a "temp" string, otherwise this
		// line or a later fileFilter.equals throws.
		fileFilter=getIntent().getExtras().getString("temp");
		prefs=getSharedPreferences("myPrefs", MODE_PRIVATE);
		boolean sortBy=prefs.getBoolean("bool_sortby", true);
		sortMode=prefs.getInt("selectedradiogroupno", 3);
		context = this;
		if(! sortBy){
			sortMode=3;
		}
    	updateTotalText(0,0);
		// Without mounted external storage, no load task runs and the not-mounted text replaces
		// the list.
		if(Boolean.valueOf(android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED))){
			listView.setVisibility(View.VISIBLE);
			sdMountedText.setVisibility(View.GONE);
			LoadDocumentsTask task = new LoadDocumentsTask(MainActivity.this);
			try {
				// On API 11 and up the task runs on the thread pool executor. On older versions,
				// or if that call throws, it falls back to execute with this activity as its
				// argument.
				if (android.os.Build.VERSION.SDK_INT >= 11){
					task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				} else{
					task.execute(MainActivity.this);
				}
			} catch (Exception e) {
				task.execute(MainActivity.this);
			}
		}else{
			listView.setVisibility(View.GONE);
			sdMountedText.setVisibility(View.VISIBLE);
		}
		FilterNavigationListener filterListener=new FilterNavigationListener(this);
		actionBar.setListNavigationCallbacks(navAdapter, filterListener);
		listView.setOnItemClickListener(new AppItemClickListener(this));
		listView.setOnItemLongClickListener(new AppLongClickListener(this));
		selectAllButton.setOnClickListener(new SelectAllListener(this));
		lockButton.setOnClickListener(new LockClickListener(this));
		deleteButton.setOnClickListener(new BatchActionListener(this));
		sortButton.setOnClickListener(new OptionClickListener(this));
		shareButton.setOnClickListener(new ShareClickListener(this));
		// Selects the navigation entry whose index matches the filter's position in navTitles.
		// LoadDocumentsTask filters by fileFilter itself, so the callback of this first selection
		// is skipped.
		skipFilter = true;
		if(fileFilter.equals("all")){
			actionBar.setSelectedNavigationItem(0);
		}else if(fileFilter.equals("pdf")){
			actionBar.setSelectedNavigationItem(1);
		}else if(fileFilter.equals("doc")){
			actionBar.setSelectedNavigationItem(2);
		}else if(fileFilter.equals("txt")){
			actionBar.setSelectedNavigationItem(3);
		}else if(fileFilter.equals("excell")){
			actionBar.setSelectedNavigationItem(4);
		}else if(fileFilter.equals("ppt")){
			actionBar.setSelectedNavigationItem(5);
		}
		// The ad header is added only when a network is available, and it is added as a
		// non-selectable list header, which shifts list positions by one row.
		if(isNetworkAvailable(MainActivity.this)){
			adState=1;
			ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.list_view_header, listView,false);
			listView.addHeaderView(header, null, false);
			headerView = header;
			adContainer=(RelativeLayout)header.findViewById(R.id.rl_addvertise);
			adView = new com.google.android.gms.ads.NativeExpressAdView(MainActivity.this);
			adView.setAdSize(new com.google.android.gms.ads.AdSize(-1, 132));
			adView.setAdUnitId(getResources().getString(R.string.native_medium));
			com.google.android.gms.ads.AdRequest.Builder adRequest = new com.google.android.gms.ads.AdRequest.Builder();
			adView.setAdListener(new AdLoadedListener(this));
			adView.loadAd(adRequest.build());
		}else{
			adState = 0;
		}
		// Built on every create, whatever the network state: it receives the intertitial_id
		// string, a built request and an ExitAdListener. The checks in onBackPressed,
		// onOptionsItemSelected and showInterstitialAd all rely on this field being set here.
		interstitialAd=new com.google.android.gms.ads.InterstitialAd(MainActivity.this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.intertitial_id));
		interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
		interstitialAd.setAdListener(new ExitAdListener(this));
	}
	

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		  getMenuInflater().inflate(R.menu.menu, menu);
		  SearchView searchView = (SearchView) android.support.v4.view.MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
		  android.support.v4.view.MenuItemCompat.setOnActionExpandListener(menu.findItem(R.id.action_search), new MenuActionListener(this));
		  // Text typed into the search box is handled by SearchQueryListener.
		  searchView.setOnQueryTextListener(new SearchQueryListener(this));
		  return super.onCreateOptionsMenu(menu);
	}

	
	
	com.garvevex.extraforall.MenuActionHelper extras = new com.garvevex.extraforall.MenuActionHelper(this);

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    case R.id.action_refresh:
			// Starts a fresh load, the same way onCreate does, before the optional interstitial.
			LoadDocumentsTask task = new LoadDocumentsTask(MainActivity.this);
			try {
				if (android.os.Build.VERSION.SDK_INT >= 11){
					task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				} else{
					task.execute(MainActivity.this);
				}
			} catch (Exception e) {
				task.execute(MainActivity.this);
			}
			if(interstitialAd.isLoaded()){
				Toast.makeText(MainActivity.this, "Data Refreshing...", Toast.LENGTH_SHORT).show();
				showInterstitialAd();
			}
	        break;
	    // When interstitialAd.isLoaded() returns true, showInterstitialAd runs instead of opening
	    // Settings directly. lastAction becomes "settings" in both cases.
	    case R.id.action_settings:
			if(interstitialAd.isLoaded()){
				showInterstitialAd();
			}else{
				startActivity(new Intent(MainActivity.this, Settings.class));
			}
			lastAction="settings";
	        break;
	    case R.id.action_share:
	    	extras.shareApp();
	        break;
	    case R.id.action_rate:
	    	extras.rateApp();
	    	break;
		case R.id.action_feedback:
			extras.sendFeedback();
			break;
		case R.id.action_moreapps:
			extras.showMoreApps();
			break;
	    default:
	        return super.onOptionsItemSelected(item);
	    }
	    // Reached only for the handled items, so the event is consumed.
	    return true;
	}
	
	/**
	 * Re-applies the saved sort on every resume. Exceptions from sorting or from notifying the
	 * adapter are ignored, so the lastAction check below still runs.
	 */
	@Override
    protected void onResume() {
		super.onResume();
		try {
			sortFiles(sortMode);
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
		}
		if(lastAction.equals("readDoc") || lastAction.equals("share")){
			showInterstitialAd();
		}
	}
	
}
