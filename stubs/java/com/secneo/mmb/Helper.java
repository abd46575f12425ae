package com.secneo.mmb;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the app protection helper that real builds install at start; it does nothing here.
 */
public class Helper {
	public static void install(Application application) {
		Log.i("Helper", "install");
	}
}
