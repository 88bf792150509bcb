package com.melvovik.documentmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvevex.extraforall.RunTimePermissionCheck;

import appsserver.AppsServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowApplication;

/**
 * Starts the app in its host, Robolectric, outside the default test run:
 * mvn -q test -Dtest=Start -Ddocs=DIR. It does the host's part only: DIR becomes the device's
 * mounted external storage with the media store over it; the launcher activity starts; the
 * storage-permission request is answered with Allow, as a user would; each activity that the app
 * starts is started with the intent it gave; the background loads finish. The apps server
 * stand-in answers the app's requests to its apps server. Then it prints the texts that the
 * screen shows and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		new AppsServer(new File("stubs/appsserver")).useAsProxy();
		Device.mount(new File(System.getProperty("docs")));
		Activity screen = Robolectric.buildActivity(RunTimePermissionCheck.class).setup().get();
		ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
		if (request != null) {
			ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
			app.grantPermissions(request.requestedPermissions);
			int[] allowed = new int[request.requestedPermissions.length];
			Arrays.fill(allowed, PackageManager.PERMISSION_GRANTED);
			screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, allowed);
		}
		for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
			if (next.getComponent() != null) screen = Device.start(next);
		}
		Device.settle();
		StringBuilder shown = new StringBuilder();
		texts(screen.getWindow().getDecorView(), shown);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) texts(dialog.getWindow().getDecorView(), shown);
		System.out.println("--- " + screen.getClass().getSimpleName() + " ---\n" + shown);
		View decor = screen.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(picture));
		try (OutputStream out = new FileOutputStream("target/start.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void texts(View view, StringBuilder out) {
		if (!view.isShown()) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
		}
	}
}
