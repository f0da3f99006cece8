// Stand-in for the Google Mobile Ads SDK (no registry serves it to a plain Maven build): there is no ad network here.
package com.google.android.gms.ads;

public enum AdSize {
	SMART_BANNER
}
