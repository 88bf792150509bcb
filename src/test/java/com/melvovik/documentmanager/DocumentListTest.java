/*
 * Exercises MainActivity, the document list, on a temporary folder mounted as external storage
 * with a media store provider over it. Each test writes files whose age, size and name give
 * distinct orders. It opens the list for one category through the "temp" extra and waits for the
 * background load. It then checks the rows and how filters, search and the six sort modes reorder
 * them, along with the long-press menu, delete, rename, share, lock, refresh and ads. Helpers
 * convert between displayedFiles indexes and ListView positions, which are offset by adState when
 * an ad header is present.
 */
package com.melvovik.documentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DocumentListTest {

	static final long OLDEST = 1700000000000L;

	@Rule
	public TemporaryFolder docs = new TemporaryFolder();

	Context app = RuntimeEnvironment.getApplication();

	/**
	 * Files named in age order, oldest first, a minute apart. Their sizes in bytes run 1, 3, 2 and
	 * repeat, so name, date and size can give three different orders.
	 */
	File[] write(String... names) throws Exception {
		File[] files = new File[names.length];
		for (int i = 0; i < names.length; i++) {
			files[i] = new File(docs.getRoot(), names[i]);
			try (FileWriter out = new FileWriter(files[i])) {
				// (2 * i) % 3 + 1 gives 1, 3 and 2 bytes for i = 0, 1 and 2, and 1 again at i = 3.
				out.write("x".repeat((2 * i) % 3 + 1));
			}
			// Each later file is 60000 ms newer, so index order is age order and the last name
			// written is the newest.
			files[i].setLastModified(OLDEST + i * 60000L);
		}
		return files;
	}

	MainActivity open(String filter) throws Exception {
		// The "temp" extra names the category the list opens with, such as "pdf" or "all".
		Intent intent = new Intent(app, MainActivity.class).putExtra("temp", filter);
		MainActivity list = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		// settle waits for the background document load, so the adapter holds its rows before any
		// assert.
		Device.settle();
		return list;
	}

	MainActivity open(String filter, String... names) throws Exception {
		write(names);
		// Files are written before mounting; a file added after the mount gets its media store row
		// by hand, as the refresh test does.
		Device.mount(docs.getRoot());
		return open(filter);
	}

	static List<String> shown(MainActivity list) {
		List<String> names = new ArrayList<String>();
		// Reads the adapter's order, not the ListView's children, so header rows are not counted.
		for (int i = 0; i < list.adapter.getCount(); i++) names.add(list.adapter.getDocument(i).getName());
		return names;
	}

	static String label(MainActivity list) {
		return list.totalText.getText().toString();
	}

	static View row(MainActivity list, int index) {
		// adState shifts the index past the ad header when one is present, so row(list, 0) is
		// always the first document.
		return list.listView.getChildAt(index + list.adState);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void check(MainActivity list, int... rows) {
		// Clicking the row's checkbox rather than the row toggles selection without opening the
		// document.
		for (int index : rows) row(list, index).findViewById(R.id.checkBox1).performClick();
	}

	/** Long-presses the row and picks the label from its menu. */
	void menu(MainActivity list, int index, String label) {
		// Calls the long-click listener directly with the header-adjusted position, as the
		// ListView would for a long press on that row.
		list.listView.getOnItemLongClickListener().onItemLongClick(list.listView, row(list, index), index + list.adState, 0);
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		// The menu's title must equal the pressed document's name, which catches a position that
		// is off by the header.
		assertEquals(list.displayedFiles.get(index).getName(), shadowOf(menu).getTitle().toString());
		// Items are found by label in the appmenuuninstaller array, so the helper follows that
		// array's order.
		shadowOf(menu).clickOnItem(Arrays.asList(app.getResources().getStringArray(R.array.appmenuuninstaller)).indexOf(label));
		idle();
	}

	static void answer(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	Cursor mediaStore(String path) {
		// Looks up media store rows by their _data path; a count of 0 means the row is gone.
		return app.getContentResolver().query(MediaStore.Files.getContentUri("external"), null, "_data = ?", new String[] {path}, null);
	}

	@Test
	public void listShowsTheChosenTypeNewestFirstWithNameDateSizeAndIcon() throws Exception {
		MainActivity list = open("pdf", "a.pdf", "b.txt", "c.PDF", "d.docx");
		// Only the two PDFs pass the filter, c.PDF included, so the match ignores case; c.PDF is
		// newer (OLDEST + 120000) and comes first.
		assertEquals(Arrays.asList("c.PDF", "a.pdf"), shown(list));
		// The label reads selected/total: none of the two rows is checked.
		assertEquals("Total Documents: 0/2", label(list));
		View first = row(list, 0);
		assertEquals("c.PDF", ((TextView) first.findViewById(R.id.tv_appname)).getText().toString());
		String date = new SimpleDateFormat("MM-dd-yyyy hh:mm a").format(new Date(OLDEST + 120000L));
		assertEquals(date, ((TextView) first.findViewById(R.id.tv_appdate)).getText().toString());
		// c.PDF is file index 2, so it holds (2 * 2) % 3 + 1 = 2 bytes, shown as 2B.
		assertEquals("2B", ((TextView) first.findViewById(R.id.tv_appsize)).getText().toString());
		assertEquals(R.drawable.ic_pdf_2, shadowOf(first.findViewById(R.id.iv_appicon).getBackground()).getCreatedFromResId());
		// tvPath stays hidden unless bool_fullpath is on in myPrefs.
		assertEquals(View.GONE, first.findViewById(R.id.tvPath).getVisibility());
	}

	@Test
	public void fullPathShowsOnlyWhenTurnedOn() throws Exception {
		// Turning on bool_fullpath before the list opens makes each row show its file's full path.
		app.getSharedPreferences("myPrefs", 0).edit().putBoolean("bool_fullpath", true).commit();
		File[] files = write("a.txt");
		Device.mount(docs.getRoot());
		TextView path = (TextView) row(open("all"), 0).findViewById(R.id.tvPath);
		assertEquals(View.VISIBLE, path.getVisibility());
		assertEquals(files[0].getPath(), path.getText().toString());
	}

	@Test
	public void noDocumentsOrNoStorageShowTheirText() throws Exception {
		// notes.md is not a document type, so the list is empty and hidden behind the empty text.
		MainActivity list = open("all", "notes.md");
		assertEquals(View.GONE, list.listView.getVisibility());
		assertEquals("No one document found.", list.sdMountedText.getText().toString());
		assertTrue(list.sdMountedText.isShown());
		// With storage reported as removed, a fresh list shows the unmounted text instead.
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState("removed");
		list = open("all");
		assertEquals(View.GONE, list.listView.getVisibility());
		assertEquals("SD card is not mounted.", list.sdMountedText.getText().toString());
		assertTrue(list.sdMountedText.isShown());
	}

	@Test
	public void dropdownShowsOnlyTheChosenCategory() throws Exception {
		MainActivity list = open("all", "a.pdf", "b.txt", "c.pdf");
		assertEquals("All Documents", ((TextView) list.navAdapter.getView(0, null, null).findViewById(R.id.title)).getText().toString());
		// Navigation item 1 narrows the list to PDFs: b.txt drops out, and c.pdf and a.pdf stay
		// newest first.
		list.getSupportActionBar().setSelectedNavigationItem(1);
		idle();
		assertEquals(Arrays.asList("c.pdf", "a.pdf"), shown(list));
		assertEquals("Total Documents: 0/2", label(list));
	}

	@Test
	public void searchNarrowsAsTypedAndClearingBringsAllBack() throws Exception {
		MainActivity list = open("all", "report.pdf", "notes.txt", "old report.doc");
		SearchView search = (SearchView) shadowOf(list).getOptionsMenu().findItem(R.id.action_search).getActionView();
		// Each query change filters at once; "REP" matches both names containing report regardless
		// of case, and old report.doc leads as the newest.
		search.setQuery("REP", false);
		assertEquals(Arrays.asList("old report.doc", "report.pdf"), shown(list));
		assertEquals("Total Documents: 0/2", label(list));
		// Clearing the query brings back all three documents.
		search.setQuery("", false);
		assertEquals(3, shown(list).size());
	}

	@Test
	public void eachSortOrderSortsIsSavedAndKeepsTheCategory() throws Exception {
		// Sizes are b 1, c 3, a 2 and d 1 bytes; by age b is oldest, then c, a and d. Choosing the
		// PDF category drops d.txt.
		MainActivity list = open("all", "b.pdf", "c.pdf", "a.pdf", "d.txt");
		list.getSupportActionBar().setSelectedNavigationItem(1);
		idle();
		int[] orders = {R.id.asc_name, R.id.desen_name, R.id.asc_date, R.id.descen_date, R.id.asc_size, R.id.descen_size};
		// Traced from those values: ascending name gives a, b, c; ascending date gives b, c, a;
		// ascending size gives b (1), a (2), c (3). Each descending mode reverses its ascending
		// list.
		String[][] expected = {{"a.pdf", "b.pdf", "c.pdf"}, {"c.pdf", "b.pdf", "a.pdf"}, {"b.pdf", "c.pdf", "a.pdf"},
				{"a.pdf", "c.pdf", "b.pdf"}, {"b.pdf", "a.pdf", "c.pdf"}, {"c.pdf", "a.pdf", "b.pdf"}};
		for (int mode = 0; mode < orders.length; mode++) {
			list.findViewById(R.id.ibSort).performClick();
			((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.radioGroup1)).check(orders[mode]);
			assertEquals(Arrays.asList(expected[mode]), shown(list));
			assertEquals(mode, app.getSharedPreferences("myPrefs", 0).getInt("selectedradiogroupno", -1));
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		}
	}

	@Test
	public void savedOrderAppliesAtStartAndOnResumeUnlessSortByIsOff() throws Exception {
		write("b.pdf", "c.pdf", "a.pdf");
		Device.mount(docs.getRoot());
		// Mode 0 saved before start sorts by ascending name when the list is created.
		app.getSharedPreferences("myPrefs", 0).edit().putInt("selectedradiogroupno", 0).commit();
		MainActivity list = open("all");
		assertEquals(Arrays.asList("a.pdf", "b.pdf", "c.pdf"), shown(list));
		// sortFiles(5) reorders without saving, since onResume then reapplies saved mode 0 and
		// gives a, b, c rather than c, a, b.
		list.sortFiles(5);
		list.onResume();
		assertEquals(Arrays.asList("a.pdf", "b.pdf", "c.pdf"), shown(list));
		// With bool_sortby false the saved mode is ignored, and a new list keeps the default
		// newest-first order a, c, b.
		app.getSharedPreferences("myPrefs", 0).edit().putBoolean("bool_sortby", false).commit();
		assertEquals(Arrays.asList("a.pdf", "c.pdf", "b.pdf"), shown(open("all")));
	}

	@Test
	public void tappingARowOpensItInAViewerOfItsType() throws Exception {
		MainActivity list = open("all", "a.pdf", "b.docx", "c.xlsx");
		// Rows run newest first, c.xlsx, b.docx, a.pdf, so the expected MIME types are listed in
		// that order.
		String[] types = {"application/vnd.ms-excel", "application/msword", "application/pdf"};
		for (int i = 0; i < types.length; i++) {
			// Positions given to the ListView include the ad header, hence i + adState.
			list.listView.performItemClick(row(list, i), i + list.adState, 0);
			Intent view = shadowOf(list).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(types[i], view.getType());
			assertEquals(Uri.fromFile(new File(list.displayedFiles.get(i).getPath())), view.getData());
		}
		// checkActivities(true) makes starting an activity that nothing can handle fail, and the
		// list reports that with a toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		list.listView.performItemClick(row(list, 0), list.adState, 0);
		assertEquals("No Application available to view this document.", toast());
	}

	@Test
	public void checkboxesAndSelectAllMarkRowsAndCount() throws Exception {
		MainActivity list = open("all", "a.pdf", "b.txt");
		check(list, 0);
		// Checking one of two rows makes the label 1/2 and marks that document selected.
		assertEquals("Total Documents: 1/2", label(list));
		assertTrue(list.displayedFiles.get(0).isSelected());
		// Select-all toggles. With one row already checked, the first press clears all (0/2), the
		// second checks both (2/2), and the third clears again.
		list.selectAllButton.performClick();
		assertEquals("Total Documents: 0/2", label(list));
		list.selectAllButton.performClick();
		assertEquals("Total Documents: 2/2", label(list));
		for (int i = 0; i < 2; i++) {
			assertTrue(list.displayedFiles.get(i).isSelected());
			assertTrue(((CheckBox) row(list, i).findViewById(R.id.checkBox1)).isChecked());
		}
		list.selectAllButton.performClick();
		assertFalse(((CheckBox) row(list, 1).findViewById(R.id.checkBox1)).isChecked());
		assertFalse(list.displayedFiles.get(1).isSelected());
	}

	@Test
	public void longPressMenuActsOnThePressedRowBelowTheAdHeader() throws Exception {
		MainActivity list = open("all", "a.pdf", "b.txt");
		// The one header view is the ad header, which the no-network test shows is absent without
		// a network.
		assertEquals(1, list.listView.getHeaderViewsCount());
		// Index 1 is a.pdf, the older file, so Read opens a PDF viewer.
		menu(list, 1, "Read");
		assertEquals("application/pdf", shadowOf(list).getNextStartedActivity().getType());
		menu(list, 1, "Send");
		Intent send = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// Send attaches the pressed file as EXTRA_STREAM in a single ACTION_SEND.
		assertEquals(Uri.fromFile(new File(docs.getRoot(), "a.pdf")), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void infoShowsThePressedFilesDetails() throws Exception {
		File[] files = write("a.pdf", "b.txt");
		Device.mount(docs.getRoot());
		MainActivity list = open("all");
		// Row 1 is a.pdf, the oldest file at 1 byte, so Info shows OLDEST as its date and 1B as
		// its size.
		menu(list, 1, "Info");
		Dialog details = ShadowDialog.getLatestDialog();
		assertEquals("a.pdf", text(details, R.id.tv_dname));
		assertEquals(files[0].getPath(), text(details, R.id.tv_dpath));
		assertEquals(new SimpleDateFormat("MM-dd-yyyy hh:mm a").format(new Date(OLDEST)), text(details, R.id.tv_ddate));
		assertEquals("1B", text(details, R.id.tv_dsize));
	}

	@Test
	public void deleteRemovesFilesFromDiskMediaStoreAndList() throws Exception {
		File[] files = write("a.pdf", "b.txt", "c.doc", "d.ppt");
		Device.mount(docs.getRoot());
		MainActivity list = open("all");
		// Delete with nothing checked only shows a toast.
		list.deleteButton.performClick();
		assertEquals("No item selected.", toast());
		// Rows are d.ppt, c.doc, b.txt, a.pdf; the long-press Delete removes d.ppt once the
		// confirmation's positive button is pressed.
		menu(list, 0, "Delete");
		answer(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		// The rows left are c.doc, b.txt, a.pdf, so checking 0 and 1 picks c.doc and b.txt, and
		// the title counts 2 files.
		check(list, 0, 1);
		list.deleteButton.performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Deleting (2 Files)", shadowOf(confirm).getTitle().toString());
		answer(confirm, AlertDialog.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("a.pdf"), shown(list));
		// After a delete the label is written with no space after the colon, and it counts 0
		// selected of 1.
		assertEquals("Total Documents:0/1", label(list));
		for (int i = 1; i < 4; i++) {
			assertFalse(files[i].exists());
			// Each deleted file is gone from both the disk and the media store.
			assertEquals(0, mediaStore(files[i].getPath()).getCount());
		}
		assertTrue(files[0].exists());
	}

	@Test
	public void renameRenamesOnDiskInMediaStoreAndInTheRow() throws Exception {
		File[] files = write("taken.pdf", "old.pdf");
		Device.mount(docs.getRoot());
		MainActivity list = open("all");
		// Row 0 is old.pdf, the newer file, and the rename box starts with its name minus the
		// extension.
		menu(list, 0, "Rename");
		EditText box = (EditText) list.dialog.findViewById(R.id.etRename);
		assertEquals("old", box.getText().toString());
		// A blank name is refused with a toast.
		box.setText(" ");
		list.dialog.findViewById(R.id.tvRename).performClick();
		assertEquals("New name required.", toast());
		// Renaming onto a name already in use fails and leaves both files as they were: taken.pdf
		// keeps its 1 byte and old.pdf stays.
		box.setText("taken");
		list.dialog.findViewById(R.id.tvRename).performClick();
		assertEquals("Could not rename.", toast());
		assertEquals(1, files[0].length());
		assertTrue(files[1].exists());
		assertEquals("old.pdf", ((TextView) row(list, 0).findViewById(R.id.tv_appname)).getText().toString());
		box.setText("new");
		// A valid name keeps the .pdf extension, moves the file, updates the media store title and
		// refreshes the row.
		list.dialog.findViewById(R.id.tvRename).performClick();
		idle();
		File renamed = new File(docs.getRoot(), "new.pdf");
		assertTrue(renamed.exists());
		assertFalse(files[1].exists());
		Cursor row = mediaStore(renamed.getPath());
		assertTrue(row.moveToFirst());
		assertEquals("new", row.getString(row.getColumnIndexOrThrow("title")));
		assertEquals("new.pdf", ((TextView) row(list, 0).findViewById(R.id.tv_appname)).getText().toString());
	}

	@Test
	public void shareSendsOneManyOrAsksFirstForSixOrMore() throws Exception {
		MainActivity list = open("all", "a.pdf", "b.pdf", "c.pdf", "d.pdf", "e.pdf", "f.pdf");
		list.shareButton.performClick();
		assertEquals("No item selected.", toast());
		check(list, 0);
		// One checked file is sent directly with ACTION_SEND and recorded as lastAction "share".
		list.shareButton.performClick();
		assertEquals(Intent.ACTION_SEND, shadowOf(list).getNextStartedActivity().getAction());
		assertEquals("share", list.lastAction);
		check(list, 1);
		// Two files go through a chooser wrapping ACTION_SEND_MULTIPLE with both streams.
		list.shareButton.performClick();
		Intent chooser = shadowOf(list).getNextStartedActivity();
		Intent multiple = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND_MULTIPLE, multiple.getAction());
		assertEquals(2, multiple.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
		// With two rows checked, the first select-all press clears them and the second checks all
		// six.
		list.selectAllButton.performClick();
		list.selectAllButton.performClick();
		// Sharing six files waits for a confirm dialog before starting anything.
		list.shareButton.performClick();
		assertNull(shadowOf(list).getNextStartedActivity());
		answer(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		multiple = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(6, multiple.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
	}

	@Test
	public void lockCreatesAPasswordFirstAndAsksForItLater() throws Exception {
		MainActivity list = open("all", "a.pdf");
		// Lock needs a checked file; the first use, with no stored password, opens the create
		// form.
		list.lockButton.performClick();
		assertEquals("No item selected.", toast());
		check(list, 0);
		list.lockButton.performClick();
		EditText pass = (EditText) list.dialog.findViewById(R.id.etPass);
		EditText again = (EditText) list.dialog.findViewById(R.id.etRePass);
		View create = list.dialog.findViewById(R.id.tvCreate);
		// Create checks in order: empty password, mismatched repeat, then a missing answer once a
		// question is given.
		create.performClick();
		assertEquals("Please enter your password.", toast());
		pass.setText("1234");
		again.setText("4321");
		create.performClick();
		assertEquals("Password mismatch", toast());
		pass.setText("1234");
		again.setText("1234");
		((EditText) list.dialog.findViewById(R.id.etQuestion)).setText("Pet?");
		create.performClick();
		assertEquals("Please enter your answer.", toast());
		((EditText) list.dialog.findViewById(R.id.etAnswer)).setText("Rex");
		// With every field filled the dialog closes and the password is stored as pass in
		// myPassPrefs.
		create.performClick();
		assertFalse(list.dialog.isShowing());
		assertEquals("1234", app.getSharedPreferences("myPassPrefs", 0).getString("pass", ""));
		// Once a password exists, Lock opens the entry form with tvOK instead.
		list.lockButton.performClick();
		assertTrue(list.dialog.isShowing());
		assertTrue(list.dialog.findViewById(R.id.tvOK).isShown());
		((EditText) list.dialog.findViewById(R.id.etPass)).setText("4321");
		// A wrong password shows a toast and keeps the dialog open; the right one closes it.
		list.dialog.findViewById(R.id.tvOK).performClick();
		assertEquals("Wrong password.", toast());
		assertTrue(list.dialog.isShowing());
		((EditText) list.dialog.findViewById(R.id.etPass)).setText("1234");
		list.dialog.findViewById(R.id.tvOK).performClick();
		assertFalse(list.dialog.isShowing());
	}

	@Test
	public void refreshLoadsAgainAndAdsShowOnBackSettingsAndAfterReading() throws Exception {
		MainActivity list = open("all", "a.pdf");
		// With a network, the banner sits in adContainer and the interstitial is loaded when the
		// list opens.
		assertEquals(list.adView, list.adContainer.getChildAt(0));
		assertTrue(list.interstitialAd.isLoaded());
		shadowOf(list).clickMenuItem(R.id.action_settings);
		// Settings starts only after a wait here, unlike the no-network case where it starts at
		// once.
		Device.until(() -> shadowOf(list).peekNextStartedActivity() != null);
		assertEquals(Settings.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		File added = new File(docs.getRoot(), "b.txt");
		added.createNewFile();
		// The new file gets a media store row by hand before refresh is expected to list it.
		ContentValues row = new ContentValues();
		row.put("_data", added.getPath());
		row.put("title", "b");
		app.getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);
		shadowOf(list).clickMenuItem(R.id.action_refresh);
		Device.settle();
		assertEquals(2, shown(list).size());
		MainActivity other = open("all");
		// Back records lastAction "back" and finishes the list.
		other.onBackPressed();
		assertEquals("back", other.lastAction);
		assertTrue(other.isFinishing());
		MainActivity reader = open("all");
		menu(reader, 0, "Read");
		// After a document is read and the list resumes, the interstitial stops reporting loaded,
		// which until waits for.
		reader.onResume();
		Device.until(() -> !reader.interstitialAd.isLoaded());
	}

	@Test
	public void withoutNetworkThereIsNoAdHeaderAndSettingsOpensAtOnce() throws Exception {
		ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network removes the ad header, so adState is 0 and row 0 sits at position
		// 0.
		shadowOf(network).setActiveNetworkInfo(null);
		MainActivity list = open("all", "a.pdf");
		assertEquals(0, list.listView.getHeaderViewsCount());
		list.listView.performItemClick(row(list, 0), 0, 0);
		assertEquals("application/pdf", shadowOf(list).getNextStartedActivity().getType());
		// Without a network, Settings starts at once with no wait.
		shadowOf(list).clickMenuItem(R.id.action_settings);
		assertEquals(Settings.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}
}
