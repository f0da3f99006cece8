/*
 * Drives the main menu with touches through the surface view, taking its buttons in attachment
 * order. The first three open the game, statistics and settings scenes, and Back from each returns
 * to the menu. The fourth starts an activity whose data is the more_apps string, and the fifth
 * writes a log under the AppBrain tag while the menu stays. Back does nothing on the splash and
 * opens an exit dialog on the menu.
 */
package com.ixbevik.blackjackclassic;

import static com.ixbevik.blackjackclassic.TestGame.buttons;
import static com.ixbevik.blackjackclassic.TestGame.run;
import static com.ixbevik.blackjackclassic.TestGame.scene;
import static com.ixbevik.blackjackclassic.TestGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ixbevik.blackjackclassic.screens.GameScene;
import com.ixbevik.blackjackclassic.screens.MenuScene;
import com.ixbevik.blackjackclassic.screens.SettingsScene;
import com.ixbevik.blackjackclassic.screens.SplashScene;
import com.ixbevik.blackjackclassic.screens.StatisticsScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void menuButtonsOpenTheirScenesAndBackReturns() {
		BlackJack activity = TestGame.launch();
		Class<?>[] scenes = { GameScene.class, StatisticsScene.class, SettingsScene.class };
		for (int i = 0; i < scenes.length; i++) {
			tap(buttons().get(i));
			assertSame(scenes[i], scene().getClass());
			activity.onBackPressed();
			assertTrue(scene() instanceof MenuScene);
		}

		tap(buttons().get(3));
		assertEquals(activity.getString(R.string.more_apps), shadowOf(activity).getNextStartedActivity().getDataString());
		tap(buttons().get(4));
		assertFalse(ShadowLog.getLogsForTag("AppBrain").isEmpty());
		assertTrue(scene() instanceof MenuScene);
	}

	@Test
	public void backDoesNothingOnSplashAndAsksBeforeExitOnMenu() {
		BlackJack activity = TestGame.start().get();
		activity.onBackPressed();
		assertTrue(scene() instanceof SplashScene);
		// No dialog has been created at all, not just none showing.
		assertEquals(null, ShadowDialog.getLatestDialog());

		run(1);
		activity.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// A zero-length idle runs any tasks already queued on the main looper before the finish is
		// checked.
		run(0);
		assertTrue(activity.isFinishing());
	}
}
