/*
 * Checks NailSalon's ad wiring under Robolectric against the stubbed Chartboost, AdMob and
 * Cocos2d-x classes. Each test starts from a freshly launched activity and calls NailSalon's
 * static entry points. It judges the result by log lines counted with logged(), by view state, or
 * by the stubs' ad state. closeAdmobInterstitial stands in for the missing close button, which
 * lets the next interstitial load.
 */
package com.telvelia.nailsalon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.security.Permission;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NailSalonTest {

	/**
	 * Parallel to LOCATIONS: the scene at index i maps to the location at the same index, so "mid"
	 * shows "Game Screen".
	 */
	private static final String[] SCENES = {"main", "mid", "last", "quit"};
	private static final String[] LOCATIONS = {"Main Menu", "Game Screen", "Game Over", "Quit"};

	private NailSalon activity;
	private ViewGroup content;

	@Before
	public void launch() {
		// Runs create, start and resume, so all launch-time setup, including the first caching, is
		// logged before a test body runs.
		activity = Robolectric.buildActivity(NailSalon.class).create().start().resume().get();
		content = activity.findViewById(android.R.id.content);
	}

	/**
	 * Counts entries under the tag whose text equals the message exactly, so a count covers
	 * everything logged since launch.
	 */
	private static int logged(String tag, String message) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			if (item.msg.equals(message))
				count++;
		return count;
	}

	/**
	 * Reads NailSalon's private static field by reflection, hence get(null); renaming that field
	 * makes this throw NoSuchFieldException.
	 */
	private static void closeAdmobInterstitial() throws Exception {
		Field interstitial = NailSalon.class.getDeclaredField("interstitial");
		interstitial.setAccessible(true);
		((InterstitialAd) interstitial.get(null)).getAdListener().onAdClosed();
	}

	@Test
	public void launchShowsTheGameViewUnderAHiddenBanner() {
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertTrue(content.getChildAt(1) instanceof AdView);
		assertEquals(View.GONE, content.getChildAt(1).getVisibility());
		assertEquals("com.telvelia.nailsalon", activity.getPackageName());
		assertEquals("NailSalon", activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
		assertEquals(34, activity.getApplicationInfo().targetSdkVersion);
	}

	@Test
	public void startCachesTheFourLocations() {
		for (String location : LOCATIONS)
			assertEquals(1, logged("Charboost", "cache DONE chartboost interstial" + location));
	}

	@Test
	public void scenesShowTheirLocationElseAdmobButQuitShowsNothing() throws Exception {
		// Each scene shows and uses up its cached location, so afterwards none of the four is
		// cached and "Quit" stays open in the stub.
		for (int i = 0; i < 4; i++) {
			NailSalon.showChartBoostInterstital(SCENES[i]);
			assertEquals(1, logged("Chartboost", "didDisplayInterstitial" + LOCATIONS[i]));
			assertFalse(Chartboost.hasInterstitial(LOCATIONS[i]));
		}
		// With the locations used up, the first three scenes fall back to AdMob; closing each ad
		// lets the next load, so opens count 1, 2, 3.
		for (int i = 0; i < 3; i++) {
			NailSalon.showChartBoostInterstital(SCENES[i]);
			assertEquals(i + 1, logged("AdMob", "ad opened"));
			closeAdmobInterstitial();
		}
		// "quit" has no AdMob fallback and "Main" matches no scene by case, so opens stay 3 and
		// the Chartboost tag keeps only the four displays.
		NailSalon.showChartBoostInterstital("quit");
		NailSalon.showChartBoostInterstital("Main");
		assertEquals(3, logged("AdMob", "ad opened"));
		assertEquals(4, ShadowLog.getLogsForTag("Chartboost").size());
		activity.onBackPressed();
	}

	@Test
	public void closingAnAdCachesItsLocationAgain() {
		for (int i = 0; i < 4; i++) {
			NailSalon.showChartBoostInterstital(SCENES[i]);
			// The back key closes the open ad, and its close callback caches that location again.
			activity.onBackPressed();
			assertTrue(Chartboost.hasInterstitial(LOCATIONS[i]));
		}
	}

	@Test
	public void backKeyClosesAnOpenAdBeforeTheActivity() {
		NailSalon.showChartBoostInterstital("main");
		// The first press only closes the ad; with nothing open, the second finishes the activity.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void admobInterstitialLoadsTheNextOnceClosed() throws Exception {
		NailSalon.showAdmobInterstital();
		// The first show used the stub's ad and nothing reloads until it closes, so this second
		// show opens nothing.
		NailSalon.showAdmobInterstital();
		assertEquals(1, logged("AdMob", "ad opened"));
		closeAdmobInterstitial();
		NailSalon.showAdmobInterstital();
		assertEquals(2, logged("AdMob", "ad opened"));
	}

	@Test
	public void onlyTrueShowsTheBanner() {
		NailSalon.setAdmobBannerVisibility("true");
		assertEquals(View.VISIBLE, content.getChildAt(1).getVisibility());
		NailSalon.setAdmobBannerVisibility("");
		assertEquals(View.GONE, content.getChildAt(1).getVisibility());
	}

	@Test
	public void bannerLogsLoadFailuresByCode() {
		String[] messages = {"Internal Error", "Invalid Request", "Network Error", "No Fill", "NULL"};
		AdView banner = (AdView) content.getChildAt(1);
		// Codes 0 to 4 give the messages in order, so code 3 logs "banner onAdFailedToLoad No
		// Fill".
		for (int code = 0; code < 5; code++) {
			banner.getAdListener().onAdFailedToLoad(code);
			assertEquals(1, logged("AdMob", "banner onAdFailedToLoad " + messages[code]));
		}
		// The stub's destroy clears the listener, so a null listener shows onDestroy destroyed the
		// banner.
		activity.onDestroy();
		assertNull(banner.getAdListener());
	}

	@Test
	public void exitDialogFollowsTheQuitAd() {
		NailSalon.showExitDialog();
		assertEquals(1, logged("Chartboost", "didDisplayInterstitialQuit"));
		activity.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		ShadowAlertDialog shadow = shadowOf(dialog);
		assertEquals("NailSalon", shadow.getTitle());
		assertEquals("Are you sure you want to exit!", shadow.getMessage());
		assertFalse(shadow.isCancelable());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		// The positive button ends in System.exit. This manager turns the exit into a
		// SecurityException and allows every other permission, including its own removal in the
		// finally block.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// The exit runs while the looper idles, so the exception surfaces here and the test
			// JVM keeps running.
			assertThrows(SecurityException.class, () -> shadowOf(Looper.getMainLooper()).idle());
		} finally {
			System.setSecurityManager(null);
		}
		assertTrue(activity.isFinishing());
	}
}
