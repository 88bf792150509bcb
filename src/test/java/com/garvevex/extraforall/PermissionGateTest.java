/*
 * Drives RunTimePermissionCheck, the gate that asks for external storage write permission. When
 * the permission is already granted, the gate finishes and the TopMain it starts shows all six
 * category rows. When the request is refused, the next dialog depends on the rationale flag. With
 * the flag, its positive button asks again. Without it, its positive button opens the app's store
 * page and closes the gate. The negative button closes the gate in both cases.
 */
package com.garvevex.extraforall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.melvovik.documentmanager.Device;
import com.melvovik.documentmanager.R;
import com.melvovik.documentmanager.TopMain;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionGateTest {

	static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

	@Rule
	public TemporaryFolder docs = new TemporaryFolder();

	@Test
	public void grantedOpensHomeWithItsSixCategoryRows() throws Exception {
		Device.mount(docs.getRoot());
		// Granting before the build lets setup find the permission already held, so the gate
		// finishes at once.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
		RunTimePermissionCheck gate = Robolectric.buildActivity(RunTimePermissionCheck.class).setup().get();
		assertTrue(gate.isFinishing());
		// follow skips started intents without a component and builds the first one that names an
		// activity class.
		TopMain home = (TopMain) Device.follow();
		int[] rows = {R.id.ll_ALL, R.id.ll_PDF, R.id.ll_DOC, R.id.ll_TXT, R.id.ll_XLS, R.id.ll_PPT};
		for (int row : rows) assertTrue(home.findViewById(row).isShown());
	}

	/** Starts the gate without the permission, and refuses the request it makes. */
	private RunTimePermissionCheck refuse(boolean rationale) {
		// The rationale flag decides which dialog the refusal produces.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, rationale);
		RunTimePermissionCheck gate = Robolectric.buildActivity(RunTimePermissionCheck.class).setup().get();
		ShadowActivity.PermissionsRequest request = shadowOf(gate).getLastRequestedPermission();
		assertEquals(200, request.requestCode);
		assertEquals(STORAGE, request.requestedPermissions[0]);
		assertFalse(gate.isFinishing());
		// -1 is PackageManager.PERMISSION_DENIED, so this refuses the request made during setup,
		// under its request code 200.
		gate.onRequestPermissionsResult(200, new String[] {STORAGE}, new int[] {-1});
		return gate;
	}

	private static AlertDialog click(int button) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(button).performClick();
		// Idling the main looper runs the work the button posted, such as the new request or
		// finish().
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void refusalWithRationaleAsksAgainOnAllowAndClosesOnCancel() {
		RunTimePermissionCheck gate = refuse(true);
		ShadowActivity.PermissionsRequest first = shadowOf(gate).getLastRequestedPermission();
		// The dialog checked here is the one that was clicked, so its title and button text belong
		// to the rationale prompt.
		AlertDialog dialog = click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Permission Required", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
		assertEquals("Allow", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// A different PermissionsRequest object shows that Allow asked for the permission again.
		assertNotSame(first, shadowOf(gate).getLastRequestedPermission());
		assertFalse(gate.isFinishing());
		// Refusing the second request brings the rationale prompt up again, and its negative
		// button finishes the gate.
		gate.onRequestPermissionsResult(200, new String[] {STORAGE}, new int[] {-1});
		click(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(gate.isFinishing());
	}

	@Test
	public void refusalWithoutRationaleOffersReinstall() {
		RunTimePermissionCheck gate = refuse(false);
		AlertDialog dialog = click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Re-install", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		Intent store = shadowOf(gate).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The page is built from the app's own package name by MenuActionHelper.storePage.
		assertEquals("https://play.google.com/store/apps/details?id=com.melvovik.documentmanager", store.getDataString());
		assertTrue(gate.isFinishing());
		// A fresh gate refused the same way checks the negative button.
		gate = refuse(false);
		click(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(gate.isFinishing());
	}
}
