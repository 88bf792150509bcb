package com.garvevex.extraforall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionGateTest {

	@Rule
	public TemporaryFolder docs = new TemporaryFolder();

	@Test
	public void grantedOpensHomeWithItsSixCategoryRows() throws Exception {
		Device.mount(docs.getRoot());
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		RunTimePermissionCheck gate = Robolectric.buildActivity(RunTimePermissionCheck.class).setup().get();
		assertTrue(gate.isFinishing());
		TopMain home = (TopMain) Device.follow();
		int[] rows = {R.id.ll_ALL, R.id.ll_PDF, R.id.ll_DOC, R.id.ll_TXT, R.id.ll_XLS, R.id.ll_PPT};
		for (int row : rows) assertTrue(home.findViewById(row).isShown());
		Device.settle();
		assertEquals("PDF (0)", ((TextView) home.findViewById(R.id.tvPDF)).getText().toString());
	}
}
