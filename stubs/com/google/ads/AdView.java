// Stand-in for the ad SDK: an empty banner view that keeps its last request and shows no ad.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	private AdRequest request;

	/**
	 * This stub ignores the size and the ad unit id, while the SDK's AdView uses them to request
	 * its banner.
	 */
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
		this.request = request;
	}

	public AdRequest getRequest() {
		return request;
	}
}
