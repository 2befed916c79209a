package zaldenia.tr.util;

import android.util.Log;

//*******************************************//
//*   [디버그 메시지] 클래스                        //
//*******************************************//

/**
 * Debug messages written to android's Log under one tag: f traces a function, i tells what
 * happens, e marks what went wrong or matters most.
 */
public class DM {
	private static final String TAG = "TheRiding";

	public static void f(String msg) {
		Log.d(TAG, msg);
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	// Names the class that sends the message.
	public static void i(Object who, String msg) {
		Log.i(TAG, who.getClass().getSimpleName() + " / " + msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
