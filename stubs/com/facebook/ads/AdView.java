// Stand-in for the Facebook Audience Network SDK (no registry serves it): there is no ad network here.
// A banner view that never has an ad: loadAd posts a no-fill error to its listener.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
	private AdListener listener;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onError(AdView.this, AdError.NO_FILL);
				}
			}
		});
	}

	public void destroy() {
		listener = null;
	}
}
