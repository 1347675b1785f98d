/*
 * Stand-in for the Chartboost SDK, an ad service that is not served or rebuilt here. With no network, a cached
 * interstitial is ready at once; a shown one stays open until the back key closes it.
 */
package com.chartboost.sdk;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {

	private static final Set<String> cached = new HashSet<String>();
	private static ChartboostDelegate delegate;
	private static String open;

	/**
	 * Does nothing here, while the SDK starts its session with these ids; caching and showing work
	 * here without it.
	 */
	public static void startWithAppId(Activity activity, String appId, String appSignature) {
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	public static void cacheInterstitial(String location) {
		cached.add(location);
		delegate.didCacheInterstitial(location);
	}

	public static boolean hasInterstitial(String location) {
		return cached.contains(location);
	}

	public static void showInterstitial(String location) {
		if (cached.remove(location)) {
			open = location;
			delegate.didDisplayInterstitial(location);
		}
	}

	public static boolean onBackPressed() {
		if (open == null)
			return false;
		String closed = open;
		open = null;
		delegate.didCloseInterstitial(closed);
		return true;
	}

	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}
}
