/* Stand-in for Google Mobile Ads' banner, an ad service that is not served or rebuilt here: an empty view that loads nothing. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	private AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Ignored here; Google Mobile Ads keeps it as the unit to request.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void loadAd(AdRequest adRequest) {
	}

	// A destroyed banner reports nothing more.
	public void destroy() {
		adListener = null;
	}

	public AdListener getAdListener() {
		return adListener;
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}
}
