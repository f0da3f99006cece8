package com.ixbevik.blackjackclassic;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the game as a player does: started from the manifest's launcher entry, touched through the
 * surface view.
 */
public class TestGame {
	public static Intent launcherIntent() {
		Context context = RuntimeEnvironment.getApplication();
		// This is null when the manifest has no launcher entry for the package.
		return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
	}

	public static ActivityController<BlackJack> start() {
		// setup() drives the activity through create, start, post-create, resume and visible.
		return Robolectric.buildActivity(BlackJack.class, launcherIntent()).setup();
	}

	/** Starts the game and runs the engine until the menu shows. */
	public static BlackJack launch() {
		BlackJack activity = start().get();
		run(1);
		return activity;
	}

	public static void run(double seconds) {
		// This advances the main looper's clock and runs the tasks due by then; run(0) runs only
		// what is already due.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public static Scene scene() {
		return BlackJack.self.getEngine().getScene();
	}

	/** The current scene's children of one type, in the order they were attached. */
	public static <T> List<T> children(Class<T> type) {
		List<T> children = new ArrayList<T>();
		for (int i = 0; i < scene().getChildCount(); i++) {
			// Only direct children are found; sprites nested inside other entities are not.
			if (type.isInstance(scene().getChild(i))) {
				children.add(type.cast(scene().getChild(i)));
			}
		}
		return children;
	}

	/** The current scene's buttons and checkboxes. */
	public static List<TiledSprite> buttons() {
		// Every TiledSprite counts, so the attach order fixes the index. In GameScene, the game
		// result and advice message come before the buttons.
		return children(TiledSprite.class);
	}

	/** A touch down and up in the middle of a shape. */
	public static void tap(Shape shape) {
		float[] origin = shape.convertLocalToSceneCoordinates(0, 0);
		// Down and up land on one point, so a button sees a full press inside its bounds.
		touch(MotionEvent.ACTION_DOWN, origin[0] + shape.getWidth() / 2, origin[1] + shape.getHeight() / 2);
		touch(MotionEvent.ACTION_UP, origin[0] + shape.getWidth() / 2, origin[1] + shape.getHeight() / 2);
	}

	public static void touch(int action, float sceneX, float sceneY) {
		View view = BlackJack.self.findViewById(R.id.surfaceView);
		Camera camera = BlackJack.self.getEngine().getCamera();
		// Scene coordinates are scaled to view pixels, e.g. with a 480-wide camera on a 960-pixel
		// view, x 100 becomes 200.
		MotionEvent event = MotionEvent.obtain(0, 0, action, sceneX * view.getWidth() / camera.getWidth(),
				sceneY * view.getHeight() / camera.getHeight(), 0);
		view.dispatchTouchEvent(event);
		// The obtained event goes back to the pool once dispatched.
		event.recycle();
	}
}
