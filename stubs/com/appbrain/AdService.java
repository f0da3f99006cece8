// Stand-in for the AppBrain SDK (no registry serves it): there is no ad network here.
// Asked for an interstitial, it has none to show, and logs that it was asked.
package com.appbrain;

import android.content.Context;
import android.util.Log;

public class AdService {
	public boolean showInterstitial(Context context) {
		Log.i("AppBrain", "showInterstitial: no ad to show");
		return false;
	}
}
