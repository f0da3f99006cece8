// Stand-in for the Facebook Audience Network SDK (no registry serves it): there is no ad network here.
package com.facebook.ads;

public class AdError {
	public static final AdError NO_FILL = new AdError();
}
