// Stand-in for the Facebook Audience Network SDK (no registry serves it): there is no ad network here.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
	void onInterstitialDisplayed(Ad ad);

	void onInterstitialDismissed(Ad ad);
}
