/*
 * Starts the game from the manifest's launcher entry under Robolectric and checks the first
 * screens: the splash scene shows at once and gives way to the menu after one second of
 * main-looper time. A second test checks that once the menu is up, the ad banner container holds
 * exactly one child, a Google AdView.
 */
package com.ixbevik.blackjackclassic;

import static com.ixbevik.blackjackclassic.TestGame.run;
import static com.ixbevik.blackjackclassic.TestGame.scene;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.ixbevik.blackjackclassic.screens.MenuScene;
import com.ixbevik.blackjackclassic.screens.SplashScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launcherShowsSplashThenMenu() {
		assertEquals(BlackJack.class.getName(), TestGame.launcherIntent().getComponent().getClassName());
		TestGame.start();
		assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
		System.out.println("Scene reached: " + scene().getClass().getSimpleName());
		assertTrue(scene() instanceof SplashScene);

		// One second of queued work on the main looper moves the splash on to the menu.
		run(1);
		System.out.println("Scene reached: " + scene().getClass().getSimpleName());
		assertTrue(scene() instanceof MenuScene);
		assertEquals(1, SceneManager.sceneType);
	}

	@Test
	public void bannerFallsBackToSecondNetwork() {
		TestGame.launch();
		ViewGroup banner = BlackJack.self.findViewById(R.id.ad_banner_relative);
		assertEquals(1, banner.getChildCount());
		assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
	}
}
