/*
 * Checks TheRidingDBHelper on Robolectric's application context: the database file name, a
 * theriding table with stage, score and achieve columns, and that an upgrade makes the table anew.
 */
package zaldenia.tr.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TheRidingDBHelperTest {
	private final TheRidingDBHelper helper = new TheRidingDBHelper(RuntimeEnvironment.getApplication());

	@After
	public void close() {
		// Closing after each test lets the next test's helper open the database again.
		helper.close();
	}

	private Cursor stage(SQLiteDatabase db, String stage) {
		// Binds the stage as a query argument and selects score then achieve, so column 0 is score
		// and column 1 is achieve.
		return db.rawQuery("SELECT score, achieve FROM theriding WHERE stage = ?", new String[] { stage });
	}

	@Test
	public void opensTheRidingDbWithTableTheRiding() {
		SQLiteDatabase db = helper.getWritableDatabase();
		assertTrue(db.getPath().endsWith("theriding.db"));
		ContentValues row = new ContentValues();
		row.put("stage", "0-0");
		row.put("score", "2700");
		row.put("achieve", "3");
		db.insert("theriding", null, row);
		try (Cursor c = stage(db, "0-0")) {
			assertTrue(c.moveToFirst());
			assertEquals("2700", c.getString(0));
			assertEquals("3", c.getString(1));
		}
	}

	@Test
	public void upgradeMakesTheTableAnew() {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues row = new ContentValues();
		row.put("stage", "0-0");
		db.insert("theriding", null, row);
		// Upgrading from 1 to 2 drops the row inserted above, leaving the stage with no rows.
		helper.onUpgrade(db, 1, 2);
		try (Cursor c = stage(db, "0-0")) {
			assertEquals(0, c.getCount());
		}
	}
}
