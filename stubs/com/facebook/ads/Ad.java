// Stand-in for the Facebook Audience Network SDK (no registry serves it): there is no ad network here.
package com.facebook.ads;

public interface Ad {
}
