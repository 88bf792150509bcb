package com.melvovik.documentmanager;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Rule
	public TemporaryFolder docs = new TemporaryFolder();

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void rowsCountTheDocumentsOfEachTypeStillOnDisk() throws Exception {
		for (String name : new String[] {"a.pdf", "b.PDF", "c.docx", "d.txt", "e.xlsx", "f.pptx", "notes.md", "gone.pdf"}) {
			docs.newFile(name);
		}
		Device.mount(docs.getRoot());
		new File(docs.getRoot(), "gone.pdf").delete();
		TopMain home = Robolectric.buildActivity(TopMain.class).setup().get();
		Device.settle();
		assertEquals("ALL DOC (6)", text(home, R.id.tvAllDoc));
		assertEquals("PDF (2)", text(home, R.id.tvPDF));
		assertEquals("DOC (1)", text(home, R.id.tvDOC));
		assertEquals("TXT (1)", text(home, R.id.tvTXT));
		assertEquals("XLS (1)", text(home, R.id.tvXLS));
		assertEquals("PPT (1)", text(home, R.id.tvPPT));
	}
}
