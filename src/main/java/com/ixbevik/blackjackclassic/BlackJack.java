/*
 * Runs the card game as one AndEngine activity. It builds a portrait engine with a camera 480
 * units wide and loads the splash art first. Once the engine is running, it loads every texture,
 * font and sound into static fields of Resources and only then lets SceneManager build the scenes
 * and show the menu. Alongside the game view it runs banner and interstitial ads from two
 * networks: when the Facebook banner fails it switches to the AdMob one, and it reloads an
 * interstitial each time one closes. It uses the static self reference, the Preferences balance
 * and counters, and SceneManager.sceneType to decide what the back button, the options menu, the
 * rate prompt and the ad counter do.
 */
package com.ixbevik.blackjackclassic;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import com.appbrain.AppBrain;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ixbevik.blackjackclassic.core.Card;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.io.IOException;

import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class BlackJack extends BaseGameActivity {
	// ===========================================================
	// Constants
	// ===========================================================
	protected static final String TAG = "CHARTBOOST";
	// ===========================================================
	// Fields
	// ===========================================================
	private int counter = 0;
	/**
	 * Set in onSetContentView before any ad listener is created, so callbacks and other classes
	 * can reach the running activity through it; it holds only the latest instance.
	 */
	public static BlackJack self;
	/**
	 * Starts false and is set true the first time a Facebook interstitial finishes loading and is
	 * shown, so only that first load pops up on its own; later loads wait for an explicit show
	 * call.
	 */
	public boolean isShowedAdmobAtMenu = false;
	/**
	 * Exit confirmation dialog, built once in onSetContentView and shown again from onBackPressed
	 * each time it is needed.
	 */
	private AlertDialog exitalert;
	/**
	 * Set in onLoadEngine and used to size the engine camera; cameraHeight depends on the device's
	 * aspect ratio.
	 */
	public int cameraWidth;
	public int cameraHeight;
	private RelativeLayout adBannerRelative;
	/**
	 * Facebook interstitial, preloaded at startup and loaded again after each dismissal so one is
	 * usually ready when a show is requested.
	 */
	private InterstitialAd FBInterstitialAd;
	private AdView FBAdView;
	/**
	 * AdMob interstitial, used only by showInterstitialAds as the second choice when the Facebook
	 * one is not loaded.
	 */
	private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
	public AlertDialog.Builder exbuilder;
	/**
	 * AdMob banner, created at startup but loaded and placed in the banner container only after
	 * the Facebook banner reports an error.
	 */
	private com.google.android.gms.ads.AdView admobAdView;

	/**
	 * Replaces the default content view with a layout that holds both the engine's render surface
	 * and a banner container. It also creates the exit dialog and both ad networks' views before
	 * the engine starts drawing.
	 */
	@Override
	protected void onSetContentView() {
		setContentView(R.layout.activity_main);
		// Assigned first so the anonymous listeners below, which call through self, never see a
		// null reference.
		self = this;
		// Container that holds at most one banner at a time; each banner callback clears it before
		// adding its view.
		adBannerRelative = (RelativeLayout) findViewById(R.id.ad_banner_relative);
		AppBrain.init(this);
		exbuilder = new AlertDialog.Builder(this);
		exbuilder.setTitle("Confirm Exit");
		exbuilder.setMessage("Are you sure you want to quit the game?");
		exbuilder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Closes the activity; onDestroy then releases the ad views.
						finish();// finish activity
					}
				});
		exbuilder.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// do nothing
					}
				});

		// Built once here so onBackPressed can show the same dialog repeatedly without rebuilding
		// it.
		exitalert = exbuilder.create();

		// Facebook banner in the fixed 320x50 size; its listener later decides whether this view
		// or the AdMob banner fills the container.
		FBAdView = new AdView(this, getString(R.string.BannerAd_unit_id),
				AdSize.BANNER_320_50);

		// Create an interstitial ad
		FBInterstitialAd = new InterstitialAd(this,
				getString(R.string.InterstitialAd_unit_id));
		// Load, error and dismissal callbacks drive the Facebook interstitial cycle: show once on
		// the first load, reload after each close, and only log failures.
		FBInterstitialAd.setAdListener(new InterstitialAdListener() {
			@Override
			public void onError(Ad ad, AdError error) {
				Log.d("Yolo", "FB Interstitial failed !");
			}

			@Override
			public void onAdLoaded(Ad ad) {
				Log.d("Yolo", "FB Interstitial loaded !");
				// This check makes only the first successful load show itself; every later loaded
				// ad waits for showFBInterstitialAds or showInterstitialAds.
				if (!isShowedAdmobAtMenu) {
					FBInterstitialAd.show();
					isShowedAdmobAtMenu = true;
				}
			}

			@Override
			public void onAdClicked(Ad ad) {

			}

			@Override
			public void onInterstitialDisplayed(Ad arg0) {

			}

			@Override
			public void onInterstitialDismissed(Ad arg0) {
				// Dismissal triggers a new load so the next show request finds an ad ready.
				self.requestNewFBInterstitial();
			}
		});

		// Initiate an interstital admob ad
		mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(
				R.string.AdMobInterstitialAd_unit_id));

		mInterstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				Log.d("Yolo", "Admob Interstitial loaded !");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.d("Yolo", "Admob Interstitial failed !");
			}

			@Override
			public void onAdClosed() {
				// Same reload-on-close rule as the Facebook interstitial, keeping the AdMob
				// fallback ready for the next call.
				BlackJack.this.requestNewAdmobInterstitial();
			}
		});

		// SMART_BANNER lets AdMob size the banner to the screen width.
		admobAdView = new com.google.android.gms.ads.AdView(this);
		admobAdView.setAdUnitId(getResources().getString(
				R.string.AdmobBannerAd_unit_id));
		admobAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);

		// Starts the request that ends in one of the listener callbacks below.
		FBAdView.loadAd();
		FBAdView.setAdListener(new com.facebook.ads.AdListener() {
			@Override
			public void onError(Ad ad, AdError error) {
				// Fall back to the AdMob banner
				adBannerRelative.removeAllViews();
				// The AdMob view takes the Facebook banner's place in the container and is loaded
				// right away through showAdmobBanner.
				adBannerRelative.addView(admobAdView);
				self.showAdmobBanner();
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// Clearing first keeps the container from holding the Facebook banner next to an
				// earlier view.
				adBannerRelative.removeAllViews();
				adBannerRelative.addView(FBAdView);

			}

			@Override
			public void onAdClicked(Ad ad) {

			}
		});
		// Uses the surface view declared in the layout and attaches the engine as its renderer, so
		// the engine draws into this layout instead of a view BaseGameActivity would create
		// itself.
		this.mRenderSurfaceView = (RenderSurfaceView) findViewById(R.id.surfaceView);
		this.mRenderSurfaceView.setRenderer(mEngine);

		// Both interstitials start loading at startup; the first Facebook one to arrive is shown
		// at once because isShowedAdmobAtMenu is still false.
		requestNewAdmobInterstitial();
		requestNewFBInterstitial();
	}

	/**
	 * Only builds a plain request and loads it; the banner becomes visible because onError already
	 * added the view to the container.
	 */
	public void showAdmobBanner() {
		AdRequest adRequest = new AdRequest.Builder().build();
		admobAdView.loadAd(adRequest);
	}

	/**
	 * Shows the Facebook interstitial if one is loaded; otherwise it only starts a load, and
	 * because the auto-show flag is already set after startup, that ad then waits for the next
	 * call.
	 */
	public void showFBInterstitialAds() {

		if (FBInterstitialAd.isAdLoaded()) {
			FBInterstitialAd.show();
		} else {
			requestNewFBInterstitial();
		}

	}

	/**
	 * Prefers the Facebook interstitial and, when none is loaded, tries the AdMob one on the UI
	 * thread; if neither is ready, nothing is shown and no load is started here.
	 */
	private void showInterstitialAds() {
		Log.d("Yolo","FBInterstitialAd.isAdLoaded()"+FBInterstitialAd.isAdLoaded());
		
		if (FBInterstitialAd.isAdLoaded()) {
			FBInterstitialAd.show();
		} else {
			// The AdMob load check and show run on the UI thread because this method can be
			// reached from the engine's update thread.
			runOnUiThread(new Runnable() {
				public void run() {
					if (mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
					}
				}
			});
		}
	}

	/**
	 * Posts the load to the UI thread so callers on other threads can use it, including the
	 * dismissal callback.
	 */
	public void requestNewFBInterstitial() {
		runOnUiThread(new Runnable() {
			public void run() {
				FBInterstitialAd.loadAd();
			}
		});
	}

	/**
	 * Builds a fresh request each time; it is called at startup and from onAdClosed.
	 */
	public void requestNewAdmobInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				"SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
		mInterstitialAd.loadAd(adRequest);
	}

	// ===========================================================
	// Methods from SuperClass/Interfaces
	// ===========================================================
	@Override
	public Engine onLoadEngine() {
		// The width is fixed and the height follows the screen's long/short ratio, so
		// FillResolutionPolicy stretches without distortion; for example, 1080x1920 gives a ratio
		// of 1.777... and a height of 853.
		cameraWidth = 480;
		cameraHeight = (int) (480 * this.getScreenRatio()); // Note that the
															// height will be
															// truncated to
															// integer part.

		Camera camera = new Camera(0, 0, cameraWidth, cameraHeight);
		// The true argument requests full screen, and portrait orientation matches getScreenRatio
		// always returning long side over short side.
		EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT,
				new FillResolutionPolicy(), camera);
		// Sound must be enabled here, or getSoundManager in loadGameResources has no sound manager
		// to create sounds with.
		engineOptions.setNeedsSound(true);
		return new Engine(engineOptions);
	}

	/**
	 * Loads only the splash texture so the first scene can appear quickly; everything else is
	 * loaded in loadGameResources after the engine is running.
	 */
	@Override
	public void onLoadResources() {
		// Set asset path to access internal sd resources
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Asset base paths are static on the factories, so they also apply to every later
		// createFromAsset call in loadGameResources.
		SoundFactory.setAssetBasePath("mfx/");

		// ***** SPLASH RESOURCES ****

		Resources.splashTextureAtlas = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR);
		// The splash image is placed at the atlas origin and must fit inside the 256x256 atlas.
		Resources.splashTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Resources.splashTextureAtlas, this,
						"splash.png", 0, 0);
		// Texture manager to load all textures
		mEngine.getTextureManager()
				.loadTexture(Resources.splashTextureAtlas);
	}

	/**
	 * Registers a frame-rate logger on the update loop and returns the first scene that
	 * SceneManager.init builds.
	 */
	@Override
	public Scene onLoadScene() {
		// FPSLogger writes frame rates to the log while the engine runs.
		mEngine.registerUpdateHandler(new FPSLogger());
		return SceneManager.init();
	}

	/**
	 * A 0.01-second one-shot timer defers the heavy loading to the engine's update thread, so the
	 * first scene is drawn before textures, fonts and sounds are loaded.
	 */
	@Override
	public void onLoadComplete() {
		mEngine.registerUpdateHandler(new TimerHandler(0.01f,
				new ITimerCallback() {
					public void onTimePassed(TimerHandler pTimerHandler) {

						// Unregistering inside the callback makes the timer fire only once;
						// without it, resources and scenes would be rebuilt every 0.01 seconds.
						BlackJack.this.mEngine
								.unregisterUpdateHandler(pTimerHandler);
						// Resources must be loaded before createScenes, because scenes build their
						// sprites from the Resources fields; setMenuScene(true) then switches to
						// the menu.
						loadGameResources();
						SceneManager.createScenes();
						SceneManager.setMenuScene(true);
					}
				}));
	}

	/**
	 * Menu item ids are string resource ids, the same ones onPrepareOptionsMenu uses to add the
	 * items.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		switch (item.getItemId()) {

		case R.string.menu_deposit:
			// Adds 1000 to the balance in memory only; nothing is saved here.
			Preferences.currentBalance += 1000;
			break;
		// Help and About do nothing, but they still return true so the selection counts as
		// handled.
		case R.string.menu_help:

			break;
		case R.string.menu_about:

			break;
		// Unknown ids return false so the platform's default handling runs.
		default:
			result = false;
		}

		return result;
	}

	/**
	 * Runs each time the menu opens, so it rebuilds the list from the current balance; clearing
	 * first stops items from adding up over repeated openings.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Clear the menu items
		menu.clear();

		// Check if deposit option needed
		if (Preferences.currentBalance < 1000) {
			// Add the options to the menu
			menu.add(0, R.string.menu_deposit, 0, R.string.menu_deposit).setIcon(
					android.R.drawable.ic_menu_add);
		}

		// Add the options to the menu
		menu.add(0, R.string.menu_help, 0, R.string.menu_help).setIcon(android.R.drawable.ic_menu_help);
		// Help and About are always added, so the menu never opens empty.
		menu.add(0, R.string.menu_about, 0, R.string.menu_about).setIcon(
				android.R.drawable.ic_menu_info_details);

		// Returning true lets the menu be shown.
		return true;
	}

	/**
	 * Back does nothing when sceneType is 0 and shows the exit confirmation when it is 1. Any
	 * other scene type returns to the menu scene instead of leaving the activity.
	 */
	@Override
	public void onBackPressed() {
		// The framework's default back handling is never called, so the activity is closed only
		// through the exit dialog.
		switch (SceneManager.sceneType) {
		case 0:
			// Do nothing
			break;
		case 1:
			exitalert.show();
			break;
		default:
			// Catch back and return to the menu scene
			Log.d("Yolo",
					"Scene type when back press: " + SceneManager.sceneType);

			// Display ad
			if (SceneManager.sceneType == 2) {
				// Only scene type 2 tries an interstitial on the way back, and it loads one if
				// none is ready.
				showFBInterstitialAds();
			}

			// false is passed here, where onLoadComplete passes true.
			SceneManager.setMenuScene(false);

			break;
		}
	}

	// ===========================================================
	// Methods
	// ===========================================================
	/**
	 * Get screen ratio of device screen
	 * 
	 * @return screen ratio
	 */
	public double getScreenRatio() {
		// Reads the display size in pixels into a fresh metrics object.
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Divides the longer side by the shorter, so the result is at least 1 in either
		// orientation; 720x1280 and 1280x720 both give 1.777....
		return (metrics.heightPixels > metrics.widthPixels ? (double) metrics.heightPixels
				/ metrics.widthPixels
				: (double) metrics.widthPixels / metrics.heightPixels);
	}

	/**
	 * Each call counts as a launch while the prompt is still enabled. The dialog appears only once
	 * both the launch threshold and the waiting time since the first recorded launch are met.
	 */
	public void showRateDialogIfNeeded() {
		// Settings are reloaded first so the counters and flags below reflect what was last saved.
		Preferences.loadSettings();
		// Show rate dialog ?
		if (Preferences.showRateDialog) {
			// Increase launch count
			Preferences.launchCount++;
			// Date of first launch
			if (Preferences.timeFirstLaunch == 0)
				Preferences.timeFirstLaunch = System.currentTimeMillis();

			// Store states
			Preferences.saveSettings();

			// Wait at least 5 launches before rating (avoid pop up when game
			// starts)
			if (Preferences.launchCount >= GameApplication.LAUNCHES_UNTIL_PROMPT) {
				// No waiting time after the first launch
				long millisecondsToWait = GameApplication.DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000;
				// Elapsed time is measured from timeFirstLaunch, which is set only when it is
				// still 0; for example, with 2 days to wait, the threshold is 172,800,000 ms after
				// that first launch.
				if (System.currentTimeMillis() >= Preferences.timeFirstLaunch
						+ millisecondsToWait) {
					String appName = this.getResources().getString(
							R.string.app_name);

					final AlertDialog.Builder rateDialog = new AlertDialog.Builder(
							this);

					// Title and message include the app's own name from resources.
					rateDialog.setTitle("Rate " + appName);
					rateDialog
							.setMessage("If you enjoy playing "
									+ appName
									+ ", please take a moment to give us 5 stars. You will be given $250 free chips if you give us 5 stars. Thanks for your support!");

					rateDialog.setPositiveButton("Rate app",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Open app page in Google Play
									Uri uri = Uri.parse("market://details?id="
											+ getPackageName());
									// Opens the store page through a market: URI built from this
									// app's package name.
									startActivity(new Intent(
											Intent.ACTION_VIEW, uri));

									// Avoid showing the rate dialog again
									Preferences.showRateDialog = false;
									// Store states
									Preferences.saveSettings();

									// Dismiss
									dialog.dismiss();
									
									// Give money
									Preferences.currentBalance += 250;
									// The 250 credit is saved separately through the balance
									// preference key, apart from saveSettings above.
									Preferences.savePreference(Preferences.CURRENT_BALANCE);
								}
							});

					rateDialog.setNeutralButton("Later",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Resetting the launch count to 0 postpones the prompt until
									// the launch threshold is reached again; the first-launch time
									// is kept, so the waiting time is already met.
									Preferences.launchCount = 0;
									// Store states
									Preferences.saveSettings();

									// Dismiss
									dialog.dismiss();
								}
							});

					// Disables the prompt permanently and saves that choice, with no credit given.
					rateDialog.setNegativeButton("No, thanks",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Avoid showing the rate dialog again
									Preferences.showRateDialog = false;
									// Store states
									Preferences.saveSettings();
									// Dismiss
									dialog.dismiss();
								}
							});
					// If not UI thread call: runOnUIThread
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							rateDialog.create().show();
						}
					});
				}
			}
		}
	}

	/**
	 * Runs on the update thread from the onLoadComplete timer. For each asset group it creates an
	 * atlas, cuts regions or fonts from assets, then hands the atlas to the texture manager; a
	 * region is drawn only after its atlas is loaded.
	 */
	public void loadGameResources() {
		// Background
		Resources.backgroundTextureAtlas = new BitmapTextureAtlas(512, 1024,
				TextureOptions.BILINEAR);
		Resources.backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Resources.backgroundTextureAtlas, this,
						"background.jpg", 0, 0);
		// The atlas is loaded after its regions are cut, so the pixels from background.jpg are in
		// it when it reaches the texture manager.
		mEngine.getTextureManager().loadTexture(
				Resources.backgroundTextureAtlas);

		// Title background
		Resources.bgTitleTextureAtlas = new BitmapTextureAtlas(512, 256,
				TextureOptions.BILINEAR);
		Resources.bgTitleTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Resources.bgTitleTextureAtlas, this,
						"bg_title.png", 0, 0);
		mEngine.getTextureManager()
				.loadTexture(Resources.bgTitleTextureAtlas);

		// Deck background
		Resources.bgDeckTextureAtlas = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR);
		Resources.bgDeckTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Resources.bgDeckTextureAtlas, this,
						"bg_deck.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.bgDeckTextureAtlas);

		// Chip stack background
		Resources.bgChipStackTextureAtlas = new BitmapTextureAtlas(32, 64,
				TextureOptions.BILINEAR);
		Resources.bgChipStackTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Resources.bgChipStackTextureAtlas, this,
						"bg_chip_stack.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				Resources.bgChipStackTextureAtlas);

		// Rules background
		Resources.bgRulesTextureAtlas = new BitmapTextureAtlas(512, 256,
				TextureOptions.BILINEAR);
		Resources.bgRulesTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Resources.bgRulesTextureAtlas, this,
						"bg_rules.png", 0, 0);
		mEngine.getTextureManager().loadTexture(Resources.bgRulesTextureAtlas);

		// Betplace background
		Resources.bgBetplaceTextureAtlas = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR);
		Resources.bgBetplaceTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Resources.bgBetplaceTextureAtlas, this,
						"bg_betplace.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				Resources.bgBetplaceTextureAtlas);

		// Cards
		Resources.cardsTextureAtlas = new BitmapTextureAtlas(2048, 1024,
				TextureOptions.BILINEAR);
		// 53 slots: 52 card faces plus the card back in the last slot.
		Resources.cardsTextureRegion = new TextureRegion[53];
		for (int suit = 0; suit < 4; suit++) {
			for (int rank = 0; rank < 13; rank++) {
				// Index is suit*13+rank, and each face is placed on a 120x167 grid; for example,
				// suit 2 and rank 5 go to index 31 at x=600, y=334.
				Resources.cardsTextureRegion[suit * 13 + rank] = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(Resources.cardsTextureAtlas, this,
								Card.getCardAssetName(rank, suit), rank * 120,
								suit * 167);
			}
		}
		// The back sits at y=668, which is 4*167, the row just below the four suit rows.
		Resources.cardsTextureRegion[52] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Resources.cardsTextureAtlas, this,
						"card_back.png", 0, 668);
		mEngine.getTextureManager().loadTexture(Resources.cardsTextureAtlas);

		// Chips
		Resources.chipsTextureAtlas = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR);
		// Each chip is a tiled region of 2 columns and 1 row, so it has two frames side by side;
		// chips are spaced 80 pixels apart vertically.
		Resources.chipsTextureRegion = new TiledTextureRegion[3];
		Resources.chipsTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(Resources.chipsTextureAtlas, this,
						"chip_5.png", 0, 0, 2, 1); // 5$ chip
		Resources.chipsTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(Resources.chipsTextureAtlas, this,
						"chip_25.png", 0, 80, 2, 1); // 25$ chip
		Resources.chipsTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(Resources.chipsTextureAtlas, this,
						"chip_100.png", 0, 160, 2, 1); // 100$ chip
		mEngine.getTextureManager().loadTexture(Resources.chipsTextureAtlas);

		// Menu buttons
		Resources.menuButtonsTextureAtlas = new BitmapTextureAtlas(512, 1024,
				TextureOptions.BILINEAR);
		// Nine tiled button regions, each 1 column by 2 rows (two frames stacked), placed in steps
		// of 150 pixels down the atlas.
		Resources.menuButtonsTextureRegion = new TiledTextureRegion[9];
		// Button_Play
		Resources.menuButtonsTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this,
						"button_play.png", 0, 0, 1, 2);
		// Button_Statistics
		Resources.menuButtonsTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this,
						"button_statistics.png", 0, 150, 1, 2);
		// Button_Settings
		Resources.menuButtonsTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this,
						"button_settings.png", 0, 300, 1, 2);
		Resources.menuButtonsTextureRegion[3] = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this,
						"button_more_app.png", 0, 450, 1, 2);
		Resources.menuButtonsTextureRegion[4] = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this,
						"button_more_games.png", 0, 450, 1, 2);
		// Button_Back
		Resources.menuButtonsTextureRegion[5] = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this,
						"button_back.png", 0, 600, 1, 2);
		// Button_more_apps
		Resources.menuButtonsTextureRegion[6] = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this,
						"button_more_app.png", 0, 600, 1, 2);
		// Button_Back (statistics)
		Resources.menuButtonsTextureRegion[7] = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this,
						"button_back.png", 0, 600, 1, 2);
		Resources.menuButtonsTextureRegion[8] = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(Resources.menuButtonsTextureAtlas, this,
						"button_more_app.png", 0, 450, 1, 2);
		mEngine.getTextureManager().loadTexture(
				Resources.menuButtonsTextureAtlas);

		// A separate 512x1024 atlas that holds a single tiled region.
		Resources.menuButtons2TextureAtlas = new BitmapTextureAtlas(512, 1024,
				TextureOptions.BILINEAR);
		Resources.menuButtons2TextureRegion = new TiledTextureRegion[1];
		// Button_more_games
		Resources.menuButtons2TextureRegion[0] = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(Resources.menuButtons2TextureAtlas, this,
						"button_more_games.png", 0, 450, 1, 2);
		mEngine.getTextureManager().loadTexture(
				Resources.menuButtons2TextureAtlas);

		// Small buttons
		Resources.smallButtonsTextureAtlas = new BitmapTextureAtlas(256, 512,
				TextureOptions.BILINEAR);
		// Two small buttons with two stacked frames each, placed 130 pixels apart.
		Resources.smallButtonsTextureRegion = new TiledTextureRegion[2];
		// Button_reset
		Resources.smallButtonsTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(Resources.smallButtonsTextureAtlas, this,
						"button_reset.png", 0, 0, 1, 2);
		// Button_rate
		Resources.smallButtonsTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(Resources.smallButtonsTextureAtlas, this,
						"button_rate.png", 0, 130, 1, 2);
		mEngine.getTextureManager().loadTexture(
				Resources.smallButtonsTextureAtlas);

		// Play buttons
		Resources.playButtonsTextureAtlas = new BitmapTextureAtlas(256, 1024,
				TextureOptions.BILINEAR);
		// Six action buttons in the order deal, hit, stand, double, split, surrender, each with
		// two side-by-side frames and placed 100 pixels apart.
		Resources.playButtonsTextureRegion = new TiledTextureRegion[6];
		Resources.playButtonsTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(Resources.playButtonsTextureAtlas, this,
						"button_deal.png", 0, 0, 2, 1); // Deal
		Resources.playButtonsTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(Resources.playButtonsTextureAtlas, this,
						"button_hit.png", 0, 100, 2, 1); // Hit
		Resources.playButtonsTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(Resources.playButtonsTextureAtlas, this,
						"button_stand.png", 0, 200, 2, 1); // Stand
		Resources.playButtonsTextureRegion[3] = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(Resources.playButtonsTextureAtlas, this,
						"button_double.png", 0, 300, 2, 1); // Double
		Resources.playButtonsTextureRegion[4] = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(Resources.playButtonsTextureAtlas, this,
						"button_split.png", 0, 400, 2, 1); // Split
		Resources.playButtonsTextureRegion[5] = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(Resources.playButtonsTextureAtlas, this,
						"button_surrender.png", 0, 500, 2, 1); // Surrender
		mEngine.getTextureManager().loadTexture(
				Resources.playButtonsTextureAtlas);

		// Advice button
		Resources.adviceButtonTextureAtlas = new BitmapTextureAtlas(128, 64,
				TextureOptions.BILINEAR);
		// Two-frame tiled region read from one asset at the atlas origin.
		Resources.adviceButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(Resources.adviceButtonTextureAtlas, this,
						"advice_button.png", 0, 0, 2, 1);
		mEngine.getTextureManager().loadTexture(
				Resources.adviceButtonTextureAtlas);

		Resources.adviceMessageTextureAtlas = new BitmapTextureAtlas(256, 512,
				TextureOptions.BILINEAR);
		// One asset split into 5 stacked frames; a sprite picks a message by its tile index.
		Resources.adviceMessageTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(Resources.adviceMessageTextureAtlas,
						this, "advice_message.png", 0, 0, 1, 5);
		mEngine.getTextureManager().loadTexture(
				Resources.adviceMessageTextureAtlas);

		// Game result
		Resources.gameResultTextureAtlas = new BitmapTextureAtlas(512, 1024,
				TextureOptions.BILINEAR);
		// One asset split into 7 stacked frames, one per displayed game result.
		Resources.gameResultTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(Resources.gameResultTextureAtlas, this,
						"game_result.png", 0, 0, 1, 7);
		mEngine.getTextureManager().loadTexture(
				Resources.gameResultTextureAtlas);

		// Statistics
		Resources.statisticsRowTextureAtlas = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR);
		// Ten regions cut from the same asset at 46-pixel steps, so each row sprite has its own
		// region; the tenth starts at y=414.
		Resources.statisticsRowTextureRegion = new TextureRegion[10];
		for (int i = 0; i < 10; i++) {
			Resources.statisticsRowTextureRegion[i] = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(Resources.statisticsRowTextureAtlas, this,
							"statistics_row.png", 0, i * 46);
		}
		mEngine.getTextureManager().loadTexture(
				Resources.statisticsRowTextureAtlas);

		// Settings
		Resources.checkboxTextureAtlas = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR);
		// Two tiled checkbox regions from the same file, at y=0 and y=45, each with two
		// side-by-side frames.
		Resources.checkboxTextureRegion = new TiledTextureRegion[2];
		Resources.checkboxTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(Resources.checkboxTextureAtlas, this,
						"checkbox.png", 0, 0, 2, 1);
		Resources.checkboxTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(Resources.checkboxTextureAtlas, this,
						"checkbox.png", 0, 45, 2, 1);
		mEngine.getTextureManager().loadTexture(Resources.checkboxTextureAtlas);

		Resources.numberOfDecksTextureAtlas = new BitmapTextureAtlas(512, 128,
				TextureOptions.BILINEAR);
		// Five regions placed 56 pixels apart along one row, from x=0 to x=224.
		Resources.numberOfDecksTextureRegion = new TextureRegion[5];
		Resources.numberOfDecksTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Resources.numberOfDecksTextureAtlas, this,
						"num_decks_1.png", 0, 0);
		Resources.numberOfDecksTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Resources.numberOfDecksTextureAtlas, this,
						"num_decks_2.png", 56, 0);
		Resources.numberOfDecksTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Resources.numberOfDecksTextureAtlas, this,
						"num_decks_4.png", 112, 0);
		Resources.numberOfDecksTextureRegion[3] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Resources.numberOfDecksTextureAtlas, this,
						"num_decks_6.png", 168, 0);
		Resources.numberOfDecksTextureRegion[4] = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Resources.numberOfDecksTextureAtlas, this,
						"num_decks_8.png", 224, 0);
		mEngine.getTextureManager().loadTexture(
				Resources.numberOfDecksTextureAtlas);
		// Selector
		Resources.numDecksSelectorTextureAtlas = new BitmapTextureAtlas(128,
				128, TextureOptions.BILINEAR);
		// Selector image on its own 128x128 atlas.
		Resources.numDecksSelectorTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(Resources.numDecksSelectorTextureAtlas, this,
						"num_decks_selector.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				Resources.numDecksSelectorTextureAtlas);

		// Bold default typeface shared by the bet, balance and count fonts below.
		Typeface font = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);

		// Bet value
		Resources.betValueTextureAtlas = new BitmapTextureAtlas(512, 64,
				TextureOptions.BILINEAR);
		// Each font gets its own atlas, and both the atlas (texture manager) and the font (font
		// manager) must be loaded, or its glyphs cannot be drawn.
		Resources.betValueFont = new Font(Resources.betValueTextureAtlas, font,
				24, true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(Resources.betValueTextureAtlas);
		mEngine.getFontManager().loadFont(Resources.betValueFont);

		// Balance value
		Resources.balanceValueTextureAtlas = new BitmapTextureAtlas(512, 64,
				TextureOptions.BILINEAR);
		Resources.balanceValueFont = new Font(
				Resources.balanceValueTextureAtlas, font, 24, true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(
				Resources.balanceValueTextureAtlas);
		mEngine.getFontManager().loadFont(Resources.balanceValueFont);

		// Dealer count
		Resources.dealerCountTextureAtlas = new BitmapTextureAtlas(512, 64,
				TextureOptions.BILINEAR);
		// The dealer and player count fonts are 28 pt, unlike the 24 pt bet and balance fonts, and
		// use slightly different gold tones.
		Resources.dealerCountFont = new Font(
				Resources.dealerCountTextureAtlas, font, 28, true, Color.rgb(
						242, 192, 64));
		mEngine.getTextureManager().loadTexture(
				Resources.dealerCountTextureAtlas);
		mEngine.getFontManager().loadFont(Resources.dealerCountFont);

		// Player count
		Resources.playerCountTextureAtlas = new BitmapTextureAtlas(512, 64,
				TextureOptions.BILINEAR);
		Resources.playerCountFont = new Font(
				Resources.playerCountTextureAtlas, font, 28, true, Color.rgb(
						242, 182, 64));
		mEngine.getTextureManager().loadTexture(
				Resources.playerCountTextureAtlas);
		mEngine.getFontManager().loadFont(Resources.playerCountFont);

		Typeface tf = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);

		// Statistics texts
		Resources.statisticsTextTextureAtlas = new BitmapTextureAtlas[20];
		// Twenty separate font and atlas pairs, one per statistics text slot, all light grey 24 pt
		// bold sans serif.
		Resources.statisticsTextFont = new Font[20];
		for (int i = 0; i < 20; i++) {
			Resources.statisticsTextTextureAtlas[i] = new BitmapTextureAtlas(
					512, 64, TextureOptions.BILINEAR);
			Resources.statisticsTextFont[i] = new Font(
					Resources.statisticsTextTextureAtlas[i], tf, 24, true,
					Color.rgb(204, 204, 204));
			mEngine.getTextureManager().loadTexture(
					Resources.statisticsTextTextureAtlas[i]);
			mEngine.getFontManager().loadFont(Resources.statisticsTextFont[i]);
		}

		// tf is switched to the normal style, so the settings fonts below are not bold.
		tf = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);

		// Settings texts
		Resources.settingsTextTextureAtlas = new BitmapTextureAtlas[4];
		Resources.settingsTextFont = new Font[4];
		for (int i = 0; i < 4; i++) {
			Resources.settingsTextTextureAtlas[i] = new BitmapTextureAtlas(512,
					64, TextureOptions.BILINEAR);
			Resources.settingsTextFont[i] = new Font(
					Resources.settingsTextTextureAtlas[i], tf, 32, true,
					Color.WHITE);
			mEngine.getTextureManager().loadTexture(
					Resources.settingsTextTextureAtlas[i]);
			mEngine.getFontManager().loadFont(Resources.settingsTextFont[i]);
		}

		// Audio
		try {
			// Sounds come from the mfx/ base path set in onLoadResources. If any asset throws
			// IOException, the block ends and the sounds after it stay unassigned.
			Resources.cardDealingSound = SoundFactory.createSoundFromAsset(
					this.getSoundManager(), this, "card_dealing.mp3");
			Resources.chipEmptySound = SoundFactory.createSoundFromAsset(
					this.getSoundManager(), this, "chip_empty.mp3");
			Resources.chipStackingSound = SoundFactory.createSoundFromAsset(
					this.getSoundManager(), this, "chip_stacking.mp3");
			Resources.chipRemovingSound = SoundFactory.createSoundFromAsset(
					this.getSoundManager(), this, "chip_removing.mp3");
		} catch (IOException e) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Each ad view and the Facebook interstitial are released before the activity is torn
		// down.
		FBAdView.destroy();
		FBInterstitialAd.destroy();
		admobAdView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Shows an AppBrain interstitial using the SDK initialised in onSetContentView.
	 */
	public void showAppBrainInterstitialAds() {
		AppBrain.getAds().showInterstitial(this);
	}
	/**
	 * Counts each call and may show an interstitial; % binds tighter than -, so the first test is
	 * (ad_counter % X) - 1 == 0. With X = 3, calls 1 and 4 pass the first test and calls 3 and 6
	 * pass the second, so ads appear on calls 1, 3, 4, 6, 7 and so on. With X = 1, only the second
	 * test passes, on every call.
	 */
	public void handleAdPreLoading() {
		ad_counter++;

		if (ad_counter % this.getResources().getInteger(R.integer.ad_shows_every_X_gameovers) - 1 == 0) {
			showInterstitialAds();
		}

		if (ad_counter % this.getResources().getInteger(R.integer.ad_shows_every_X_gameovers) == 0) {
			showInterstitialAds();
		}
	}
	/**
	 * Starts at 0 for each activity instance and is not saved, so the ad count restarts whenever
	 * the activity is recreated.
	 */
	private int ad_counter = 0;
}
