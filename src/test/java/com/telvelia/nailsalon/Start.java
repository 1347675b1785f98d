/*
 * Each call is looked up by reflection on NailSalon and run on the test thread, with the main
 * looper drained between calls.
 */
package com.telvelia.nailsalon;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts NailSalon under Robolectric, then plays the game's C++ side: each item of the system property
 * calls, "name" or "name:argument", calls NailSalon's public static method of that name, as JNI does.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(NailSalon.class).create().start().resume();
		// Items are split on single spaces and empty ones skipped; "setAdmobBannerVisibility:true"
		// calls that method with "true".
		for (String call : System.getProperty("calls", "").split(" ")) {
			// A limit of 2 keeps any later colons in the argument.
			String[] part = call.split(":", 2);
			if (part.length == 2)
				NailSalon.class.getMethod(part[0], String.class).invoke(null, part[1]);
			else if (!call.isEmpty())
				NailSalon.class.getMethod(call).invoke(null);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
