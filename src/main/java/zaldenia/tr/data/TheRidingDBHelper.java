/*
 * Keeps the SQLite file theriding.db at schema version 1. On first creation, SQLiteOpenHelper
 * calls onCreate to build one table with an autoincrement key and three text columns.
 */
package zaldenia.tr.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TheRidingDBHelper extends SQLiteOpenHelper {

	public TheRidingDBHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, "theriding.db", null, 1);
	}

	public TheRidingDBHelper(Context context) {
		super(context, "theriding.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(
				"CREATE TABLE theriding("
				+" _id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+" stage TEXT,"
				+" score TEXT,"
				+" achieve TEXT"
				+" );"
		);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS theriding");
		// The table rebuilt after the drop is empty, so an upgrade loses every stored row.
		onCreate(db);
	}
}
