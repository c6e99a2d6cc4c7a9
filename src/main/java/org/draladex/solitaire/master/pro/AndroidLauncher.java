/*
 * Hosts the libGDX solitaire game in an Android activity and answers the game's platform requests
 * through IActivityRequestHandler: ads, the ad-consent flow, game-services sign-in and sync,
 * in-app purchases, sharing, email, store reviews, links and system-bar visibility. onCreate wraps
 * the game view in a RelativeLayout so a banner can later be laid over its bottom edge. Ads follow
 * a fixed chain: requestConsentInformation gathers consent, initAds starts the ads SDK once, and
 * the load methods fill mInterstitialAd and mRewardedAd, which one shared full-screen callback
 * clears and reloads after each show. Work that touches views or shows ads is posted with
 * runOnUiThread. Several methods write back into the game object (gsClient, purchaseManager,
 * adsInitialized, UMPInitialized).
 */
package org.draladex.solitaire.master.pro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidAudio;
import com.badlogic.gdx.backends.android.AsynchronousAndroidAudio;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.badlogic.gdx.utils.Array;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import de.golfgl.gdxgamesvcs.GpgsClient;
import de.golfgl.gdxgamesvcs.IGameServiceClient;
import de.golfgl.gdxgamesvcs.IGameServiceListener;
import de.golfgl.gdxgamesvcs.achievement.IAchievement;
import de.golfgl.gdxgamesvcs.achievement.IFetchAchievementsResponseListener;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Gets every platform service through the game's callbacks. The game receives this activity in its
 * constructor and calls back into it, often from the render thread.
 */
public class AndroidLauncher extends AndroidApplication implements IActivityRequestHandler {

    private SolitaireMaster game;
    private RelativeLayout layout;
    private AdView bannerAd;
    /**
     * Layout rules for the banner, built in configureBanner to pin it bottom-centre over the game
     * view.
     */
    private RelativeLayout.LayoutParams params;
    private InterstitialAd mInterstitialAd;
    private RewardedAd mRewardedAd;

    private ConsentInformation consentInformation;
    /**
     * Ensures the ads SDK start-up in initAds runs at most once, even when both consent paths ask
     * for it.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    private long timeLastBannerRequest;
    private long timeLastInterstitialRequest;
    private long timeLastRewardedRequest;
    private long timeLastAd;
    /**
     * Records which full-screen ad was shown last, as SolitaireMaster.TYPE_INTERSTITIAL or
     * TYPE_REWARDED. The shared FullScreenContentCallback reads it to decide which ad to clear and
     * reload.
     */
    private int typeAdShown;

    /**
     * Adaptive banner size, computed and cached on the first getHeightBanner call; configureBanner
     * reads it, so the height must be queried before the banner is first shown.
     */
    private AdSize adSizeBanner;
    private boolean isBannerConfigurated = false;
    /**
     * Set by the banner AdListener when an ad arrives and cleared when a load fails. showBanner
     * and hideBanner issue a new load request only while it is false.
     */
    private boolean isBannerLoaded = false;

    /**
     * The load and content callbacks below are created lazily on first use and then reused for
     * every later request.
     */
    private InterstitialAdLoadCallback interstitialAdLoadCallback;
    private RewardedAdLoadCallback rewardedAdLoadCallback;
    private AdListener adListener;
    private FullScreenContentCallback fullScreenContentCallback;
    GpgsClient gpgsClient;


    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useImmersiveMode = false; // I handle immersive mode myself
        config.useAccelerometer = false;
        config.useCompass = false;
        game = new SolitaireMaster(this);
        // The game view is created by the libGDX backend and becomes the first child of the
        // layout; -1, -1 are MATCH_PARENT for both width and height.
        View gameView = initializeForView(game, config);

        layout = new RelativeLayout(this);
        layout.addView(gameView, -1, -1);

        setContentView(layout);

    }
    @Override
    protected void onPause() {
        super.onPause();
        // The banner is paused and resumed with the activity only while the active screen uses
        // one; otherwise hideBanner has already paused it.
        if (game.actScr != null && game.actScr.needBanner && bannerAd != null)
            bannerAd.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (game.actScr != null && game.actScr.needBanner && bannerAd != null)
            bannerAd.resume();
        // Below API 30 the legacy visibility flags are reapplied on each resume. From API 30 the
        // WindowInsetsController path in configureSystemBars is used instead.
        if (Build.VERSION.SDK_INT < 30)
            configureSystemBars();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerAd != null)
            bannerAd.destroy();
    }
    /**
     * Maps the game's orientation code to an activity request: 0 follows the sensor, 1 locks
     * portrait, 2 locks landscape, and any other value leaves the current setting unchanged.
     */
    @Override
    public void setOrientation(int orientation) {
        if (orientation == 0)
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        else if (orientation == 1)
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else if (orientation == 2)
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void initGSClient() {
        // The client is created here and handed to the game, so game.gsClient is null until this
        // method runs.
        gpgsClient = new GpgsClient();
        gpgsClient.initialize(this, false);
        game.gsClient = gpgsClient;
        game.gsClient.setListener(new IGameServiceListener() {
            @Override
            public void gsOnSessionActive() {
                game.achievementsUI.prepareButtonToLogOut();
                if (!game.optIsSyncAchsAndLeads) {
                    if (game.gsClient.isFeatureSupported(IGameServiceClient.GameServiceFeature.FetchAchievements))
                        //All Google achievements are fetched
                        game.gsClient.fetchAchievements(new IFetchAchievementsResponseListener() {
                            @Override
                            public void onFetchAchievementsResponse(Array<IAchievement> achievements) {
                                game.achievements.syncAchievements(achievements);
                            }
                        });
                    else
                        game.achievements.syncAchievements();
                    game.leaderboards.syncLeaderboards();
                }
            }
            @Override
            public void gsOnSessionInactive() {
                game.achievementsUI.prepareButtonToLogIn();
            }
            @Override
            public void gsShowErrorToUser(IGameServiceListener.GsErrorType et, String msg, Throwable t) {
                game.toast.show(game.bundleStr.get("NoConnectAndroid"),0f, false);
            }
        });
        // A session is resumed silently only when the saved option says the player was logged in;
        // otherwise sign-in waits for the player.
        if (game.optLogin)
            game.gsClient.resumeSession();
    }

    @Override
    public void initPurchaseManager() {
        // Installs Google Play billing with the game's purchase observer and product config; the
        // game's IAP code receives results through that observer.
        game.purchaseManager = new PurchaseManagerGoogleBilling(this);
        game.purchaseManager.install(game.iAPs.purchaseObserver, game.iAPs.getPurchaseManagerConfig(), true);
    }

    @Override
    public void sendMail(final String developerMail, final String subjectText, final String textMail, final String chooserText) {
        // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps. Any failure,
        // such as no matching app, is swallowed, so the call simply does nothing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent i = new Intent(Intent.ACTION_SENDTO);
                    i.setData(Uri.parse("mailto:"));
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{developerMail});
                    i.putExtra(Intent.EXTRA_SUBJECT, subjectText);
                    i.putExtra(Intent.EXTRA_TEXT, textMail);
                    startActivity(Intent.createChooser(i, chooserText));
                } catch (Exception ignored) {}
            }
        });
    }

    /**
     * Reused buffer for getFilesInfo; it is cleared at the start of each call, so the returned
     * String is the only lasting result.
     */
    StringBuilder stringBuilder = new StringBuilder();

    @Override
    public String getFilesInfo() {
        stringBuilder.setLength(0);
        File dataFolder1 = getApplicationContext().getFilesDir();
        stringBuilder.append("Files info\n\nPath of files: ").append(dataFolder1.getPath());
        File[] listOfFiles = dataFolder1.listFiles();
        if (listOfFiles.length == 0)
            stringBuilder.append("\n\nNo files found in: ").append(dataFolder1);
        for (File f : listOfFiles) {
            stringBuilder.append("\n\n* ").append(f.toString());
            stringBuilder.append("\n     isDirectory(): ").append(f.isDirectory());
            stringBuilder.append("\n     canRead(): ").append(f.canRead());
            stringBuilder.append("\n     canWrite(): ").append(f.canWrite());
            stringBuilder.append("\n     canExecute(): ").append(f.canExecute());
            stringBuilder.append("\n     lenght(): ").append(f.length());
            // listFiles returns null for a plain file, and an empty array for an empty directory.
            File[] subList = f.listFiles();
            // Plain files have no children to list
            if (subList == null)
                continue;
            if (subList.length == 0)
                stringBuilder.append("\nNo files found in: ").append(f);
            for (File sub : subList) {
                stringBuilder.append("\n\n   -- ").append(sub.toString());
                stringBuilder.append("\n        isDirectory(): ").append(sub.isDirectory());
                stringBuilder.append("\n        canRead(): ").append(sub.canRead());
                stringBuilder.append("\n        canWrite(): ").append(sub.canWrite());
                stringBuilder.append("\n        canExecute(): ").append(sub.canExecute());
                stringBuilder.append("\n        lenght(): ").append(sub.length());
            }
        }

        // Each entry reads the whole file into memory just to report its length. GamesWon is
        // tagged as not needing decoding.
        stringBuilder.append("\n\nLengths of the Strings to decode:\n");
        if (Gdx.files.local("data/Achievements").exists())
            stringBuilder.append("\n   Achievements: ").append(Gdx.files.local("data/Achievements").readString().length());
        else
            stringBuilder.append("\n   Achievements: file NOT found");
        if (Gdx.files.local("data/GamesPrefs").exists())
            stringBuilder.append("\n   GamesPrefs: ").append(Gdx.files.local("data/GamesPrefs").readString().length());
        else
            stringBuilder.append("\n   GamesPrefs: file NOT found");
        if (Gdx.files.local("data/GamesStates").exists())
            stringBuilder.append("\n   GamesStates: ").append(Gdx.files.local("data/GamesStates").readString().length());
        else
            stringBuilder.append("\n   GamesStates: file NOT found");
        if (Gdx.files.local("data/GamesStatistics").exists())
            stringBuilder.append("\n   GamesStatistics: ").append(Gdx.files.local("data/GamesStatistics").readString().length());
        else
            stringBuilder.append("\n   GamesStatistics: file NOT found");
        if (Gdx.files.local("data/GeneralData").exists())
            stringBuilder.append("\n   GeneralData: ").append(Gdx.files.local("data/GeneralData").readString().length());
        else
            stringBuilder.append("\n   GeneralData: file NOT found");
        if (Gdx.files.local("data/Graphics").exists())
            stringBuilder.append("\n   Graphics: ").append(Gdx.files.local("data/Graphics").readString().length());
        else
            stringBuilder.append("\n   Graphics: file NOT found");
        if (Gdx.files.local("data/GamesWon").exists())
            stringBuilder.append("\n   GamesWon: ").append(Gdx.files.local("data/GamesWon").readString().length())
                    .append(" No decode needed");
        else
            stringBuilder.append("\n   GamesWon: file NOT found");
        if (Gdx.files.local("data/Leaderboards").exists())
            stringBuilder.append("\n   Leaderboards: ").append(Gdx.files.local("data/Leaderboards").readString().length());
        else
            stringBuilder.append("\n   Leaderboards: file NOT found");
        return stringBuilder.toString();
    }

    @Override
    public void share(final String subjectText, final String messageText, final String chooserText) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, subjectText);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, messageText);
                    sendIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sendIntent, chooserText));
                } catch (Exception ignored) {}
            }
        });
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    public void visitWeb(String url) {
        Gdx.net.openURI(url);
    }

    @Override
    public void showVideo(String videoId) {
        // The video id is appended unchanged as the "v" query parameter; the resulting URL is
        // opened by the platform's default handler.
        String url = "https://www.yout-ube.com/watch?v=" + videoId;
        Gdx.net.openURI(url);
    }

    @Override
    public void configureSystemBars() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final View decorView = getWindow().getDecorView();
                if (Build.VERSION.SDK_INT >= 30) {
                    final WindowInsetsController insetsController = decorView.getWindowInsetsController();
                    // The controller can be null before the window is attached, in which case
                    // nothing is changed on this call.
                    if (insetsController == null)
                        return;

                    insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                    if (game.optStatusBar)
                        insetsController.show(WindowInsets.Type.statusBars());
                    else
                        insetsController.hide(WindowInsets.Type.statusBars());
                    if (game.optNavBar)
                        insetsController.show(WindowInsets.Type.navigationBars());
                    else
                        insetsController.hide(WindowInsets.Type.navigationBars());
                } else {
                    // The legacy flags cover all four cases. Status and nav both shown gives 0.
                    // Status shown with nav hidden gives IMMERSIVE_STICKY | HIDE_NAVIGATION.
                    // Status hidden with nav shown gives IMMERSIVE_STICKY | FULLSCREEN. Both
                    // hidden gives all three flags.
                    int flags =
                            game.optStatusBar ? (game.optNavBar ? 0 : View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                                    : (game.optNavBar ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    : View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    decorView.setSystemUiVisibility(flags);
                }
            }
        });
    }

    @Override
    public void rateAppInStore() {
        // Opens the store listing through the market: scheme, which the installed store app
        // handles.
        Gdx.net.openURI("market://details?id=org.draladex.solitaire.master.pro");
    }

    @Override
    public void rateAppInGame() {
        ReviewManager reviewManager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> managerInfoTask = reviewManager.requestReviewFlow();
        managerInfoTask.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
                flow.addOnCompleteListener(task1 -> {});
            } else {
                ((ReviewException) task.getException()).getErrorCode();
            }
        });
    }

    @Override
    public void initAds(boolean onlyrewardedads) {
        if (isMobileAdsInitializeCalled.getAndSet(true))
            return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Interstitials are loaded only when the caller allows all ad types; rewarded
                    // ads are always loaded. adsInitialized is set after the load requests are
                    // issued, not after any ad arrives.
                    MobileAds.initialize(getContext(), initializationStatus -> {});
                    if (!onlyrewardedads)
                        loadInterstitialAd();
                    loadRewardedAd();
                    game.adsInitialized = true;
                } catch (Exception ignored) { }
            }
        });
    }

    /**
     * Creates the AdView, sizes it with adSizeBanner and adds it above the game view at the bottom
     * centre of the layout. Exceptions are swallowed, so isBannerConfigurated stays false if any
     * step throws.
     */
    public void configureBanner() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);

                    bannerAd = new AdView(getContext());
                    bannerAd.setAdUnitId(idBannerAd);
                    bannerAd.setAdSize(adSizeBanner);
                    layout.addView(bannerAd, params);
                    isBannerConfigurated = true;
                } catch (Exception ignored) {}
            }
        });
    }

    @Override
    public int getHeightBanner() {
        // Computes the anchored adaptive banner size once, from the smaller screen side in dp, so
        // the width is the same in either orientation. Example: 1080 x 2340 px at density 2.75
        // gives min 1080 / 2.75 = 392 dp. The height returned is that size's height in dp.
        if (adSizeBanner == null) {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float heightPixels = outMetrics.heightPixels;
            float density = outMetrics.density;
            int adWidth = (int) (Math.min(widthPixels, heightPixels) / density);
            adSizeBanner = AdSize.getPortraitAnchoredAdaptiveBannerAdSize(getContext(), adWidth);
        }
        return adSizeBanner.getHeight();
    }

    @Override
    public void showBanner() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // runOnUiThread runs at once when already on the UI thread, so configureBanner
                    // finishes here before bannerAd is used.
                    if (!isBannerConfigurated)
                        configureBanner();
                    // A single listener is shared across calls; it only tracks whether a banner is
                    // currently loaded.
                    if (adListener == null) {
                        adListener = new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                isBannerLoaded = true;
                            }
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                isBannerLoaded = false;
                            }
                        };
                    }
                    bannerAd.setVisibility(View.VISIBLE);
                    bannerAd.setAdListener(adListener);
                    bannerAd.resume();
                    // A new request is made only when no banner is loaded, so repeated show calls
                    // reuse the ad already on display.
                    if (!isBannerLoaded)
                        bannerAd.loadAd(new AdRequest.Builder().build());

                } catch (Exception ignored) { }
            }
        });
    }

    @Override
    public void hideBanner() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The view is hidden and paused, but if no ad is loaded yet one is still
                    // requested, so a banner is ready for the next showBanner.
                    bannerAd.setVisibility(View.GONE);
                    bannerAd.pause();
                    if (!isBannerLoaded)
                        bannerAd.loadAd(new AdRequest.Builder().build());
                } catch (Exception ignored) { }
            }
        });
    }

    /**
     * One callback serves both full-screen ad types and branches on typeAdShown. After a
     * dismissal, it drops the used ad, asks the game to delay further ads of that type, and loads
     * a replacement. After a failed show, it drops and reloads the ad but sets no delay.
     */
    public void initFullScreenContentCallback() {
        fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (typeAdShown == SolitaireMaster.TYPE_INTERSTITIAL) {
                    mInterstitialAd = null;
                    game.delayInterstitialAds(SolitaireMaster.TYPE_INTERSTITIAL);
                    loadInterstitialAd();
                } else if (typeAdShown == SolitaireMaster.TYPE_REWARDED) {
                    mRewardedAd = null;
                    game.delayInterstitialAds(SolitaireMaster.TYPE_REWARDED);
                    loadRewardedAd();
                }

            }
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                if (typeAdShown == SolitaireMaster.TYPE_INTERSTITIAL) {
                    mInterstitialAd = null;
                    loadInterstitialAd();
                } else if (typeAdShown == SolitaireMaster.TYPE_REWARDED) {
                    mRewardedAd = null;
                    loadRewardedAd();
                }
            }
        };
    }
    public void loadInterstitialAd() {
        // Throttles requests: a new load starts only if more than Constants.TIME_RETRY_REQUEST_ADS
        // ms have passed since the last one; otherwise the call does nothing.
        if ( (System.currentTimeMillis() - timeLastInterstitialRequest) > Constants.TIME_RETRY_REQUEST_ADS) {
            if (interstitialAdLoadCallback == null) {
                interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        if (fullScreenContentCallback == null)
                            initFullScreenContentCallback();
                        mInterstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                        // The retry goes through the same throttle. The timestamp was set when the
                        // request was sent, so a failure that arrives within the retry window
                        // sends no new request; the next show or load call after the window will.
                        loadInterstitialAd();
                    }
                };
            }
            // The timestamp is taken before the asynchronous load starts, so calls made while the
            // request is in flight are also throttled.
            timeLastInterstitialRequest = System.currentTimeMillis();
            InterstitialAd.load(getContext(), idInterstitialAd,
                    new AdRequest.Builder().build(),
                    interstitialAdLoadCallback);
        }
    }
    @Override
    public void showInterstitialAd() {
        // Before the ads SDK has started, a show request runs the consent flow instead, which may
        // start ads for later calls; no ad is shown on this call.
        if (!game.adsInitialized) {
            requestConsentInformation(false);
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(AndroidLauncher.this);
                    // typeAdShown is set right after show() so the shared content callback knows
                    // which ad to clear when it closes.
                    typeAdShown = SolitaireMaster.TYPE_INTERSTITIAL;
                } else
                    loadInterstitialAd();
            }
        });
    }

    /**
     * Mirrors loadInterstitialAd for rewarded ads, with its own timestamp and callback. In
     * addition, each successful load enables the game's rewarded-video button.
     */
    public void loadRewardedAd() {
        if ((System.currentTimeMillis() - timeLastRewardedRequest) > Constants.TIME_RETRY_REQUEST_ADS) {
            if (rewardedAdLoadCallback == null) {
                rewardedAdLoadCallback =
                        new RewardedAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                                mRewardedAd = rewardedAd;
                                if (fullScreenContentCallback == null)
                                    initFullScreenContentCallback();
                                mRewardedAd.setFullScreenContentCallback(fullScreenContentCallback);
                                game.rewardedVideo.enableButton();
                            }
                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                mRewardedAd = null;
                                loadRewardedAd();
                            }
                        };
            }
            timeLastRewardedRequest = System.currentTimeMillis();
            RewardedAd.load(getContext(),"YOUR_REWARDED_AD_UNIT_ID",
                    new AdRequest.Builder().build(),
                    rewardedAdLoadCallback);
        }
    }

    @Override
    public void showRewardedAd() {
        if (!game.adsInitialized) {
            requestConsentInformation(false);
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRewardedAd != null) {
                    // The reward handler runs the game's post-video action; the reward amount and
                    // type are read but not used.
                    mRewardedAd.show(AndroidLauncher.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            game.rewardedVideo.doActionAfterVideo();
                            int rewardAmount = rewardItem.getAmount();
                            String rewardType = rewardItem.getType();
                        }
                    });
                    typeAdShown = SolitaireMaster.TYPE_REWARDED;
                } else {
                    // With no rewarded ad loaded, the player gets a "No_Video_Ads" toast and a new
                    // load is requested.
                    game.toast.show(game.bundleStr.get("No_Video_Ads"),0f, false);
                    loadRewardedAd();
                }
            }
        });
    }

    public static final String idBannerAd = "YOUR_BANNER_AD_UNIT_ID";
    public static final String idInterstitialAd = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static final String idRewardedAd = "YOUR_REWARDED_AD_UNIT_ID";
    public static final String urlGooglePlay = "market://details?id=org.draladex.solitaire.master.pro";
    @Override
    public void requestConsentInformation(boolean onlyrewardedads) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        consentInformation = UserMessagingPlatform.getConsentInformation(getContext());
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        this,
                        loadAndShowError -> {
                            game.UMPInitialized = true;
                            if (consentInformation.canRequestAds())
                                initAds(onlyrewardedads);
                            if (consentInformation.getPrivacyOptionsRequirementStatus() !=
                                    ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)
                                game.settingsUI.disableAdsButtons(false, true);
                        }
                ),
                requestConsentError -> {}
        );
        // Checked again right after the asynchronous request, using the consent already stored, so
        // ads can start without waiting for the update; the AtomicBoolean in initAds absorbs the
        // second call.
        if (consentInformation.canRequestAds())
            initAds(onlyrewardedads);
    }
    @Override
    public void showPrivacySettingsForm() {
        // The privacy form is offered only after a consent callback has completed in this session;
        // before that the player gets a toast instead.
        if (!game.UMPInitialized) {
            game.toast.show(game.bundleStr.get("Cannot_Show_Privacy_Settings_Form"),0f, false);
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserMessagingPlatform.showPrivacyOptionsForm(
                        AndroidLauncher.this,
                        formError -> {});
            }
        });
    }
    @Override
    public void facebook() {
        // Tries to open the page in its native app through a custom-scheme intent. If no app can
        // handle it, startActivity throws and the web address is opened instead.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000")));
                } catch (Exception ignored) {Gdx.net.openURI("https://facebook.com/ExampleGamePage");}
            }
        });
    }
    @Override
    public void privacyPolicy(String urlPrivacyPolicy) {
        Gdx.net.openURI(urlPrivacyPolicy);
    }

    @Override
    public String getVersionName() {
        return "1.2.3";
    }

    @Override
    public int getVersionCode() {
        return 34;
    }

    @Override
    public void logEvent(int numLvl, int numMovs) {
    }

    @Override
    public AndroidAudio createAudio(Context context, AndroidApplicationConfiguration config) {
        return new AsynchronousAndroidAudio(context, config);
    }

    @Override
    public boolean isPhoneDimensions() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The libGDX surface size in pixels is divided by the physical dpi on each axis to get
        // inches.
        float widthInches = Gdx.graphics.getWidth() / dm.xdpi;
        float heightInches = Gdx.graphics.getHeight() / dm.ydpi;
        double diagonal = Math.sqrt(widthInches * widthInches + heightInches * heightInches);
        return (diagonal < 6.8) || (Math.max(widthInches, heightInches) / Math.min(widthInches, heightInches) > 1.85f);
    }

}
