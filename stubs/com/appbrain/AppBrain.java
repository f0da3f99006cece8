// Stand-in for the AppBrain SDK (no registry serves it): there is no ad network here.
package com.appbrain;

import android.content.Context;

public class AppBrain {
	private static final AdService ADS = new AdService();

	/**
	 * This does nothing here, unlike AppBrain's init.
	 */
	public static void init(Context context) {
	}

	public static AdService getAds() {
		return ADS;
	}
}
