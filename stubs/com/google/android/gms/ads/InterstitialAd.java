/*
 * Stand-in for Google Mobile Ads' interstitial, an ad service that is not served or rebuilt here. With no network,
 * a request makes an ad ready at once; a shown ad has no close button: whoever closes it calls onAdClosed.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public AdListener getAdListener() {
		return adListener;
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	/**
	 * Fails here without a listener; in Google Mobile Ads one is optional.
	 */
	public void loadAd(AdRequest adRequest) {
		loaded = true;
		adListener.onAdLoaded();
	}

	public void show() {
		if (loaded) {
			loaded = false;
			adListener.onAdOpened();
		}
	}
}
