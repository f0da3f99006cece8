// Stand-in for the Facebook Audience Network SDK (no registry serves it): there is no ad network here.
package com.facebook.ads;

public interface AdListener {
	void onError(Ad ad, AdError error);

	void onAdLoaded(Ad ad);

	void onAdClicked(Ad ad);
}
