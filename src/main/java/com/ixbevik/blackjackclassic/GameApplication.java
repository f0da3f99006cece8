/*
 * Application subclass whose onCreate only calls the platform's own; the class mainly exposes the
 * two rate-prompt threshold constants.
 */
package com.ixbevik.blackjackclassic;

import android.app.Application;

public class GameApplication extends Application {
	  
	  /**
	   * Rate-prompt thresholds, read by BlackJack.showRateDialogIfNeeded.
	   */
	  public static final int LAUNCHES_UNTIL_PROMPT = 5;
	  public static final int DAYS_UNTIL_PROMPT = 0;
	  
	  @Override
	  public void onCreate() {
	    super.onCreate();
	  }
}
