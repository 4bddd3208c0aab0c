/*
 * Loads and shows full-screen interstitial ads through AdMob, Facebook Audience Network or Unity
 * Ads, picking the provider by matching the string given to setProvider against provider names
 * that init reads from the "firewalls" preferences. The expected order is init once, then
 * setProvider, then loadAd or loadAdLogged, then showAd, showAutoAd or a provider callback, with
 * onActivityResult finishing any show that was delayed through brought. Show methods raise per-day
 * "adjunct" counters, and click, leave-app and Unity finish callbacks raise per-day "blocked"
 * counters, which getAdjunctCount and getBlockedCount read back. The static prefs, provider, slot
 * objects, suffixes and activities are shared by all of these calls and by SDK callbacks that fire
 * later.
 */
package com.Pridelix.wallpaper.mountain.nature.image.background.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * All state is static and shared by the whole process. Each provider has two separate slots:
 * loadAd fills admobDeferred, fbInterstitial and unityPlacement, which are acted on as soon as
 * they load. loadAdLogged fills admobInterstitial, fbInterstitialAlt and unityPlacementAlt, which
 * wait for showAd. The autoSlot flag picks the slot in showLoadedAd.
 */
public class AdManager {
    /**
     * Reassigned from the calling activity at the start of most public methods and again after
     * counter writes; provider callbacks and showLoadedAd use whichever instance was stored last,
     * and every assignment here opens the same "firewalls" file in private mode.
     */
    private static SharedPreferences prefs;
    private static com.facebook.ads.InterstitialAd fbInterstitial;
    private static com.facebook.ads.InterstitialAd fbInterstitialAlt;
    /**
     * The activity given to the last showAd; it starts brought for a result, so it is the activity
     * whose result has to reach onActivityResult.
     */
    private static Activity pendingActivity;
    /**
     * The activity given to the latest load; showAd and isAdReady compare its local class name
     * with the caller's, and showAutoAd and every Unity call run on it.
     */
    private static Activity mainActivity;
    /**
     * The loading activity, used as the context for toasts raised by load callbacks.
     */
    private static Context appContext;
    /**
     * Application context of the last showAd caller; it stays null until showAd runs and is the
     * toast context in isAdReady, showAd and showLoadedAd.
     */
    private static Context applicationContext;
    public static InterstitialAd admobInterstitial;
    private static InterstitialAd admobDeferred;
    /**
     * Rebuilt with no extras by each AdMob load and passed to that load only.
     */
    private static AdRequest adRequest;

    /**
     * Read from preferences in init; showAd and showAutoAd start brought with it, and
     * onActivityResult acts only when the returned code matches it.
     */
    private static int requestCode;
    private static String provider;
    /**
     * Set by loadAd and read by its callbacks when they fire, so a later loadAd changes which key
     * an earlier ad's click is counted under.
     */
    public static String adSuffix;
    /**
     * Set by showAd and showAutoAd to the suffix whose "adjunct" counter they raised.
     */
    public static String shownSuffix;
    /**
     * Counterpart of adSuffix for the callbacks created by loadAdLogged.
     */
    public static String adSuffixArg;
    /**
     * Set by both load methods to the suffix of the latest load, whichever method it was.
     */
    public static String lastAdSuffix;
    /**
     * Set only by init; every date key is built with replace on it, and String.replace throws
     * NullPointerException on a null target, so counters and counter reads need init to have run.
     */
    private static String dateSeparator;

    private static String errorSuffix;
    /**
     * Read from preferences in init and compared exactly as read, while setProvider lowercases its
     * input, so a stored name containing upper-case letters never matches.
     */
    private static String admobProvider;
    private static String facebookProvider;
    private static String unityProvider;
    private static String strategyDefault;
    private static String emptyString;

    /**
     * Game and placement ids split from the loadAd id; each Unity loadAd first clears both, so a
     * malformed id leaves them empty.
     */
    public static String unityGameId = "";
    public static String unityPlacement = "";
    /**
     * Same pair for loadAdLogged; isAdReady and the non-auto show use this placement.
     */
    public static String unityGameIdAlt = "";
    public static String unityPlacementAlt = "";

    /**
     * Written false by showAd and true by showAutoAd and read later by showLoadedAd, including
     * from onActivityResult after brought returns, so the most recent show call decides the slot.
     */
    private static boolean autoSlot;
    /**
     * Counts load calls for any provider; init sets it to zero and nothing lowers it, so isAdReady
     * can only learn from it whether any load ever ran.
     */
    private static int loadCount;

    /**
     * A null argument throws NullPointerException. This must run before loads and shows, since
     * they call provider.equals and a null provider throws there.
     */
    public static void setProvider(String provider0) {
        provider = provider0.toLowerCase();
    }

    /**
     * Answers for the loadAdLogged slot only: false when mainActivity or the caller is null, when
     * their local class names differ, when no load ran or when the slot object is missing;
     * otherwise the SDK reports whether that object or placement is loaded.
     */
    public static boolean isAdReady(Activity activity) {
        if (mainActivity == null) return false;
        if (activity == null) return false;

        prefs = activity.getSharedPreferences("firewalls", Context.MODE_PRIVATE);
        // Class names are compared rather than instances, so a recreated instance of the loading
        // activity class still passes.
        if (!mainActivity.getLocalClassName().equals(activity.getLocalClassName())) return false;

        boolean isReady = false;
        try {
            // loadAd also raises loadCount, so a count above zero does not prove this slot was
            // filled; the null checks below cover that case.
            if (loadCount == 0) return false;

            if(provider.equals(admobProvider)) {
                if (admobInterstitial == null) return false;
                isReady = admobInterstitial.isLoaded();
            } else

            if(provider.equals(facebookProvider)) {
                if (fbInterstitialAlt == null) return false;
                isReady = fbInterstitialAlt.isAdLoaded();
            } else

            if(provider.equals(unityProvider)) {
                // Unity keeps no per-slot object, so readiness is asked by placement id, and an
                // empty id left by a malformed loadAdLogged id is passed on unchanged.
                isReady = UnityAds.isReady(unityPlacementAlt);
            } else
            if(prefs.getBoolean("nucleotide", false))
                Toast.makeText(applicationContext, prefs.getString("swansea", emptyString), Toast.LENGTH_LONG).show();

        } catch (Exception ex) {
            // An exception, such as provider.equals on a null provider, is logged with errorSuffix
            // appended and leaves isReady false.
            Log.e("castle", ex.getMessage()+errorSuffix);
            if(prefs.getBoolean("nucleotide", false))
                Toast.makeText(applicationContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
        // Stays false when no provider name matched, as the unknown-provider branch above only
        // toasts the "swansea" text.
        return isReady;
    }

    public static void init(Activity activity0) {
        // Guards a single run per process: a missing "certify" key still stores the non-null
        // default, so every later call returns here at once.
        if (facebookProvider != null) return;
        // prefs is bound before the reads below because each of them goes through it.
        prefs = activity0.getSharedPreferences("firewalls", Context.MODE_PRIVATE);

        loadCount = 0;
        emptyString = "";
        // Each of these values falls back to emptyString when its key is missing.
        errorSuffix = prefs.getString("travellers", emptyString);
        strategyDefault = prefs.getString("christmas", emptyString);
        facebookProvider = prefs.getString("certify", emptyString);
        admobProvider = prefs.getString("joanne", emptyString);
        unityProvider = prefs.getString("sharan", emptyString);

        // Integer.parseInt throws NumberFormatException, which nothing here catches, when neither
        // the "strategy" value nor the "christmas" fallback is a number. The result is the request
        // code shared by showAd, showAutoAd and onActivityResult.
        requestCode = Integer.parseInt(prefs.getString("strategy", strategyDefault));
        dateSeparator = "-";
    }

    /**
     * Reads the per-day counter that showAd and showAutoAd raise. The key is "adjunct", then
     * today's java.sql.Date text (yyyy-mm-dd in the default time zone) with dashes removed, then
     * suffix, so suffix "home" gives "adjunctyyyymmddhome"; a missing key reads as 0, so each day
     * starts at 0.
     */
    public static long getAdjunctCount(Activity activity, String suffix) {
        String key = "adjunct"+(new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString))+suffix;
        prefs = activity.getSharedPreferences("firewalls", Context.MODE_PRIVATE);
        return Long.valueOf(prefs.getLong(key, 0));
    }

    /**
     * Same key scheme with "blocked", the counter raised by the click, leave-app and Unity finish
     * callbacks.
     */
    public static long getBlockedCount(Activity activity, String suffix) {
        String key = "blocked"+(new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString))+suffix;
        prefs = activity.getSharedPreferences("firewalls", Context.MODE_PRIVATE);
        return Long.valueOf(prefs.getLong(key, 0));
    }

    // True once more than quota calls were counted, then on every rate-th call, while below the ceiling
    public static Boolean shouldShow(Activity activity, String suffix, Long quota, Long rate, Long ceiling) {
        prefs = activity.getSharedPreferences("firewalls", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();

        // Unlike the dated keys this counter has no day part, so it keeps growing across days.
        String key = "swarovski" + suffix;
        // A missing key reads as 0, so the first call ever sees counter 1.
        Long counter = Long.valueOf(prefs.getLong(key, 0)) + 1L;

        // Stored before the test below, so every call is counted whether or not it returns true.
        prefsEditor.putLong(key, counter);
        prefsEditor.apply();

        prefs = activity.getSharedPreferences("firewalls", Context.MODE_PRIVATE);
        String pulsesKey = "tees" + suffix;
        // pulses is only read here; once it reaches ceiling every later call returns false.
        Long pulses = Long.valueOf(prefs.getLong(pulsesKey, 0));
        // Example with quota 3 and rate 2: counter 4 gives score 0 and true, 5 gives 1 and false,
        // 6 gives 2 and true, so past the quota every second call passes. A rate of 0 makes %
        // throw ArithmeticException and a null argument throws on unboxing, and neither is caught.
        Long score = counter - quota - 1L;
        if (counter > quota && (score % rate) == 0 && pulses < ceiling)
            return true;

        return false;
    }

    /**
     * Loads into the auto-acting slot. On load, AdMob calls showAutoAd and Facebook shows at
     * once, while Unity shows when its placement becomes ready. A null delayMillis throws
     * NullPointerException when the AdMob load callback unboxes it, outside any catch here.
     */
    public static void loadAd(String adId, Activity activity, Long delayMillis, String suffix) {
        // prefs is bound before the try so the catch block can read the "nucleotide" flag.
        prefs = activity.getSharedPreferences("firewalls", Context.MODE_PRIVATE);
        try {
            // The latest loader replaces any earlier activity for class checks, Unity calls and
            // showAutoAd.
            mainActivity = activity;
            appContext = activity;
            adSuffix = suffix;
            lastAdSuffix = suffix;
            // Counted before the provider is checked, so a load for an unknown provider or with a
            // malformed Unity id still counts.
            loadCount++;

            if(provider.equals(admobProvider)) {

                // A fresh object replaces any earlier one in this slot, and its listener keeps
                // this call's delay and suffix.
                admobDeferred = new InterstitialAd(activity);
                admobDeferred.setAdUnitId(adId);
                adRequest = new AdRequest.Builder().build();
                admobDeferred.setAdListener(
                    new AdListener() {

                        @Override
                        public void onAdLoaded() {
                            // mainActivity is read when the ad finishes loading, so if another
                            // activity has loaded since, showAutoAd runs with that activity.
                            if (admobDeferred != null)
                                showAutoAd(mainActivity, delayMillis, suffix);
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // A failed load is printed with errorSuffix appended; nothing here
                            // retries, so the slot keeps an unloaded object.
                            System.out.println(errorCode+errorSuffix);
                            if (prefs.getBoolean("nucleotide", false))
                                Toast.makeText(appContext, errorCode+errorSuffix, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onAdOpened() {}

                        @Override
                        public void onAdLeftApplication() {
                            // Raises two per-day "blocked" counters in one edit, one under
                            // adSuffix and one under the suffix stored at "iraiyavan". Both are
                            // read from prefs before apply, so when the two suffixes are equal the
                            // key goes from N to N+1 once, not twice.
                            SharedPreferences.Editor prefsEditor = prefs.edit();
                            Date now = new Date(System.currentTimeMillis());
                            String blockedKey = "blocked" + now.toString().replace(dateSeparator, emptyString) + adSuffix;
                            Long blocked = prefs.getLong(blockedKey, 0);
                            prefsEditor.putLong(blockedKey, ++blocked);
                            blockedKey = "blocked" + now.toString().replace(dateSeparator, emptyString) + prefs.getString("iraiyavan", emptyString);
                            blocked = prefs.getLong(blockedKey, 0);
                            prefsEditor.putLong(blockedKey, ++blocked);
                            prefsEditor.apply();

                            // Rebinds prefs through the latest loading activity, which opens the
                            // same "firewalls" file.
                            prefs = mainActivity.getSharedPreferences("firewalls", Context.MODE_PRIVATE);
                        }

                        @Override
                        public void onAdClosed() {}
                    }
                );
                admobDeferred.loadAd(adRequest);

            } else

            if(provider.equals(facebookProvider)) {
                // Facebook takes the placement id in the constructor, and this listener shows the
                // ad as soon as it loads.
                fbInterstitial = new com.facebook.ads.InterstitialAd(activity, adId);
                fbInterstitial.setAdListener(
                        new InterstitialAdListener()
                        {
                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // Errors print the SDK message and toast it when the "nucleotide"
                                // flag is on.
                                System.out.println(adError.getErrorMessage());
                                if (prefs.getBoolean("nucleotide", false))
                                    Toast.makeText(appContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                if (fbInterstitial != null)
                                    fbInterstitial.show();
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                // Same double "blocked" count as the AdMob leave-app callback,
                                // here raised on a click.
                                SharedPreferences.Editor prefsEditor = prefs.edit();
                                Date now = new Date(System.currentTimeMillis());
                                String blockedKey = "blocked" + now.toString().replace(dateSeparator, emptyString) + adSuffix;
                                Long blocked = prefs.getLong(blockedKey, 0);
                                prefsEditor.putLong(blockedKey, ++blocked);
                                blockedKey = "blocked" + now.toString().replace(dateSeparator, emptyString) + prefs.getString("iraiyavan", emptyString);
                                blocked = prefs.getLong(blockedKey, 0);
                                prefsEditor.putLong(blockedKey, ++blocked);
                                prefsEditor.apply();

                                prefs = mainActivity.getSharedPreferences("firewalls", Context.MODE_PRIVATE);
                            }

                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }
                );
                // Starts the network request; showing then happens in onAdLoaded.
                fbInterstitial.loadAd();

            } else if(provider.equals(unityProvider)) {
                // Unity ids come as "gameId#placementId"
                String[] parts = adId.split("#");
                // split drops trailing empty strings, so "123#video" gives two parts and fills
                // both ids, while "abc#" gives one part and "a#b#c" three, and both of those take
                // the else branch with empty ids.
                unityGameId = "";
                unityPlacement = "";
                if (parts.length == 2) {
                    unityGameId = parts[0];
                    unityPlacement = parts[1];

                    // When the placement is already ready, initialize is skipped and no listener
                    // is attached, so nothing in this branch shows it. Only showLoadedAd with
                    // autoSlot true would.
                    if (!UnityAds.isReady(unityPlacement))
                        UnityAds.initialize(mainActivity, unityGameId, new IUnityAdsListener() {
                                    @Override
                                    public void onUnityAdsReady(String placementId) {
                                        // Compared with the static unityPlacement when the
                                        // callback fires, so after a later loadAd only the newer
                                        // placement is shown.
                                        if (placementId.equals(unityPlacement))
                                            UnityAds.show(mainActivity, unityPlacement);
                                    }

                                    @Override
                                    public void onUnityAdsStart(String placementId) {
                                    }

                                    @Override
                                    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                        // COMPLETED and ERROR both raise the "blocked" counters,
                                        // and any other finish state, such as SKIPPED, is not
                                        // counted.
                                        if (finishState == UnityAds.FinishState.COMPLETED) {
                                            SharedPreferences.Editor prefsEditor = prefs.edit();
                                            Date now = new Date(System.currentTimeMillis());
                                            String blockedKey = "blocked" + now.toString().replace(dateSeparator, emptyString) + adSuffix;
                                            Long blocked = prefs.getLong(blockedKey, 0);
                                            prefsEditor.putLong(blockedKey, ++blocked);
                                            blockedKey = "blocked" + now.toString().replace(dateSeparator, emptyString) + prefs.getString("iraiyavan", emptyString);
                                            blocked = prefs.getLong(blockedKey, 0);
                                            prefsEditor.putLong(blockedKey, ++blocked);
                                            prefsEditor.apply();

                                            prefs = mainActivity.getSharedPreferences("firewalls", Context.MODE_PRIVATE);
                                        }
                                        else if (finishState == UnityAds.FinishState.ERROR)
                                        {
                                            SharedPreferences.Editor prefsEditor = prefs.edit();
                                            Date now = new Date(System.currentTimeMillis());
                                            String blockedKey = "blocked" + now.toString().replace(dateSeparator, emptyString) + adSuffix;
                                            Long blocked = prefs.getLong(blockedKey, 0);
                                            prefsEditor.putLong(blockedKey, ++blocked);
                                            blockedKey = "blocked" + now.toString().replace(dateSeparator, emptyString) + prefs.getString("iraiyavan", emptyString);
                                            blocked = prefs.getLong(blockedKey, 0);
                                            prefsEditor.putLong(blockedKey, ++blocked);
                                            prefsEditor.apply();

                                            prefs = mainActivity.getSharedPreferences("firewalls", Context.MODE_PRIVATE);
                                        }
                                    }

                                    @Override
                                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                        // Unity errors print the default message and toast it when
                                        // the flag is on.
                                        System.out.println(s);
                                        if (prefs.getBoolean("nucleotide", false))
                                            Toast.makeText(appContext, s, Toast.LENGTH_LONG).show();

                                    }
                                },
                                prefs.getBoolean("nucleotide", false));
                } else {
                    // Reached when the id does not split into exactly two parts; both Unity ids
                    // stay empty.
                    if (prefs.getBoolean("nucleotide", false))
                        Toast.makeText(appContext, prefs.getString("swansea", emptyString), Toast.LENGTH_LONG).show();
                }
            } //end if Unity
        } catch (Exception ex) {
            // Only errors raised while setting up the load are caught here; listener callbacks run
            // later, outside this try.
            System.out.println(ex.getMessage());
            if(prefs.getBoolean("nucleotide", false))
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fills the on-demand slot with the same setup as loadAd, except that its callbacks only log
     * or count and never show, and their counters use adSuffixArg.
     */
    public static void loadAdLogged(String adId, Activity activity, String suffix) {
        prefs = activity.getSharedPreferences("firewalls", Context.MODE_PRIVATE);
        try {
            mainActivity = activity;
            appContext = activity;
            adSuffixArg = suffix;
            lastAdSuffix = suffix;

            loadCount++;
            if(provider.equals(admobProvider)) {

                admobInterstitial = new InterstitialAd(activity);
                admobInterstitial.setAdUnitId(adId);
                adRequest = new AdRequest.Builder().build();

                admobInterstitial.setAdListener(
                    new AdListener() {
                        // Nothing happens on load; isAdReady polls isLoaded on this object
                        // instead.
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // Failures are logged under the "castle" tag with errorSuffix appended
                            // rather than printed.
                            Log.e("castle", errorCode+errorSuffix);
                            if (prefs.getBoolean("nucleotide", false))
                                Toast.makeText(appContext, errorCode+errorSuffix, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onAdOpened() {
                        }

                        @Override
                        public void onAdLeftApplication() {
                            // Counts under adSuffixArg, the suffix of the latest loadAdLogged,
                            // plus the "iraiyavan" suffix, with the same single raise when the two
                            // are equal.
                            SharedPreferences.Editor prefsEditor = prefs.edit();
                            Date now = new Date(System.currentTimeMillis());
                            String blockedKey = "blocked" + now.toString().replace(dateSeparator, emptyString) + adSuffixArg;
                            Long blocked = prefs.getLong(blockedKey, 0);
                            prefsEditor.putLong(blockedKey, ++blocked);
                            blockedKey = "blocked" + now.toString().replace(dateSeparator, emptyString) + prefs.getString("iraiyavan", emptyString);
                            blocked = prefs.getLong(blockedKey, 0);
                            prefsEditor.putLong(blockedKey, ++blocked);
                            prefsEditor.apply();

                            prefs = mainActivity.getSharedPreferences("firewalls", Context.MODE_PRIVATE);
                        }

                        @Override
                        public void onAdClosed() {
                        }
                    }
                );
                // Success is only observed later, through isAdReady or when a show call finds the
                // ad loaded.
                admobInterstitial.loadAd(adRequest);

            } else

            if(provider.equals(facebookProvider)) {
                // Replaces the object that isAdReady and the non-auto show read.
                fbInterstitialAlt = new com.facebook.ads.InterstitialAd(activity, adId);
                fbInterstitialAlt.setAdListener(
                new InterstitialAdListener()
                {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("castle", adError.getErrorMessage()+errorSuffix);
                        if (prefs.getBoolean("nucleotide", false))
                            Toast.makeText(appContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor prefsEditor = prefs.edit();
                        Date now = new Date(System.currentTimeMillis());
                        String blockedKey = "blocked" + now.toString().replace(dateSeparator, emptyString) + adSuffixArg;
                        Long blocked = prefs.getLong(blockedKey, 0);
                        prefsEditor.putLong(blockedKey, ++blocked);
                        blockedKey = "blocked" + now.toString().replace(dateSeparator, emptyString) + prefs.getString("iraiyavan", emptyString);
                        blocked = prefs.getLong(blockedKey, 0);
                        prefsEditor.putLong(blockedKey, ++blocked);
                        prefsEditor.apply();

                        prefs = mainActivity.getSharedPreferences("firewalls", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                }
                );
                fbInterstitialAlt.loadAd();

            } else if(provider.equals(unityProvider)) {
                // Unity ids come as "gameId#placementId"
                String[] parts = adId.split("#");
                unityGameIdAlt = "";
                unityPlacementAlt = "";
                // A malformed id leaves both ids empty with no toast, since the else below belongs
                // to the provider chain rather than to this check.
                if (parts.length == 2) {
                    unityGameIdAlt = parts[0];
                    unityPlacementAlt = parts[1];

                    // As in loadAd, initialize is skipped for a ready placement. Here the ready
                    // callback shows nothing, so showLoadedAd with autoSlot false does the
                    // showing.
                    if (!UnityAds.isReady(unityPlacementAlt))
                        UnityAds.initialize(mainActivity, unityGameIdAlt, new IUnityAdsListener() {
                                    @Override
                                    public void onUnityAdsReady(String placementId) {}

                                    @Override
                                    public void onUnityAdsStart(String placementId) {}

                                    @Override
                                    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                        if (finishState == UnityAds.FinishState.COMPLETED) {
                                            SharedPreferences.Editor prefsEditor = prefs.edit();
                                            Date now = new Date(System.currentTimeMillis());
                                            String blockedKey = "blocked" + now.toString().replace(dateSeparator, emptyString) + adSuffixArg;
                                            Long blocked = prefs.getLong(blockedKey, 0);
                                            prefsEditor.putLong(blockedKey, ++blocked);
                                            blockedKey = "blocked" + now.toString().replace(dateSeparator, emptyString) + prefs.getString("iraiyavan", emptyString);
                                            blocked = prefs.getLong(blockedKey, 0);
                                            prefsEditor.putLong(blockedKey, ++blocked);
                                            prefsEditor.apply();

                                            prefs = mainActivity.getSharedPreferences("firewalls", Context.MODE_PRIVATE);
                                        }
                                        else if (finishState == UnityAds.FinishState.ERROR)
                                        {
                                            SharedPreferences.Editor prefsEditor = prefs.edit();
                                            Date now = new Date(System.currentTimeMillis());
                                            String blockedKey = "blocked" + now.toString().replace(dateSeparator, emptyString) + adSuffixArg;
                                            Long blocked = prefs.getLong(blockedKey, 0);
                                            prefsEditor.putLong(blockedKey, ++blocked);
                                            blockedKey = "blocked" + now.toString().replace(dateSeparator, emptyString) + prefs.getString("iraiyavan", emptyString);
                                            blocked = prefs.getLong(blockedKey, 0);
                                            prefsEditor.putLong(blockedKey, ++blocked);
                                            prefsEditor.apply();

                                            prefs = mainActivity.getSharedPreferences("firewalls", Context.MODE_PRIVATE);
                                        }
                                    }

                                    @Override
                                    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String defaultErrorMessage) {
                                        System.out.println(defaultErrorMessage);
                                        if (prefs.getBoolean("nucleotide", false))
                                            Toast.makeText(appContext, defaultErrorMessage, Toast.LENGTH_LONG).show();

                                    }
                                },
                                prefs.getBoolean("nucleotide", false));
                }
            }  else {
                // Unknown provider; the "swansea" text is read through appContext, which was just
                // set to this activity.
                if(prefs.getBoolean("nucleotide", false))
                    Toast.makeText(appContext, appContext.getSharedPreferences("firewalls", Context.MODE_PRIVATE).getString("swansea", emptyString), Toast.LENGTH_LONG).show();            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            Log.e("castle", ex.getMessage()+errorSuffix);
            if(prefs.getBoolean("nucleotide", false))
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
   }

    /**
     * Shows the on-demand slot. autoSlot is cleared before the try, so showLoadedAd picks the
     * loadAdLogged objects even when the class check returns early. A null mainActivity throws
     * inside the try and is only logged.
     */
    public static void showAd(Activity activity, long delayMillis, String suffix) {
        prefs = activity.getSharedPreferences("firewalls", Context.MODE_PRIVATE);
        autoSlot = false;
        try {
            // pendingActivity and applicationContext come from this caller, while the ad slot and
            // class check come from the last loader.
            pendingActivity = activity;
            applicationContext = activity.getApplicationContext();

            // A show from a different screen class than the one that loaded returns here without
            // counting or showing, toasting the "lobbying" text when the flag is on.
            if(!(mainActivity.getLocalClassName().equals(pendingActivity.getLocalClassName())))  {
                if(prefs.getBoolean("nucleotide", false))
                    Toast.makeText(applicationContext, prefs.getString("lobbying", emptyString), Toast.LENGTH_LONG).show();
                return;
            }

            shownSuffix = suffix;
            // Counts the show attempt under today's "adjunct" key for this suffix and for the
            // "iraiyavan" suffix before anything checks that an ad is loaded; showLoadedAd skips a
            // null slot, but the count stays.
            SharedPreferences.Editor prefsEditor = prefs.edit();
            Date now = new Date(System.currentTimeMillis());
            String adjunctKey = "adjunct"+now.toString().replace(dateSeparator, emptyString)+suffix;
            Long adjunct = prefs.getLong(adjunctKey, 0);
            prefsEditor.putLong(adjunctKey, ++adjunct);
            adjunctKey = "adjunct"+now.toString().replace(dateSeparator, emptyString)+prefs.getString("iraiyavan", emptyString);
            adjunct = prefs.getLong(adjunctKey, 0);
            prefsEditor.putLong(adjunctKey, ++adjunct);
            prefsEditor.apply();

            prefs = activity.getSharedPreferences("firewalls", Context.MODE_PRIVATE);

            // A non-zero delayMillis delays the ad: brought runs first, and onActivityResult shows the
            // ad only on RESULT_OK with the matching request code.
            if (delayMillis != 0) {
                // The intent carries the delay under "tumors" and the stored "econpapers" value
                // for brought to read.
                Intent intent = new Intent(applicationContext, brought.class);
                intent.putExtra("tumors", delayMillis);
                intent.putExtra("econpapers", prefs.getString("econpapers", emptyString));
                // Called on pendingActivity, so that activity receives the result and must pass it
                // to onActivityResult for the ad to appear.
                pendingActivity.startActivityForResult(intent, requestCode);
            }
            else
                showLoadedAd();
        } catch (Exception ex) {
            Log.e("castle", ex.getMessage()+errorSuffix);
            if(prefs.getBoolean("nucleotide", false))
                Toast.makeText(applicationContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * autoSlot is set before the try so showLoadedAd picks the loadAd slot. brought is started
     * from appContext and mainActivity of the latest load, not from activity.
     */
    public static void showAutoAd(Activity activity, long delayMillis, String adCode) {
        prefs = activity.getSharedPreferences("firewalls", Context.MODE_PRIVATE);
        autoSlot = true;
        try {
            shownSuffix = adCode;
            SharedPreferences.Editor prefsEditor = prefs.edit();
            Date now = new Date(System.currentTimeMillis());
            // Same double "adjunct" count as showAd, keyed by adCode; no class check runs first.
            String adjunctKey = "adjunct"+now.toString().replace(dateSeparator, emptyString)+adCode;
            Long adjunct = prefs.getLong(adjunctKey, 0);
            prefsEditor.putLong(adjunctKey, ++adjunct);
            adjunctKey = "adjunct"+now.toString().replace(dateSeparator, emptyString)+prefs.getString("iraiyavan", emptyString);
            adjunct = prefs.getLong(adjunctKey, 0);
            prefsEditor.putLong(adjunctKey, ++adjunct);
            prefsEditor.apply();

            prefs = activity.getSharedPreferences("firewalls", Context.MODE_PRIVATE);

            if(delayMillis!=0) {
                // Before brought starts, "tanned" holds the "linking" value; showLoadedAd later
                // replaces it with the "rasbihari" value just before the ad shows.
                prefs.edit().putString("tanned", prefs.getString("linking", emptyString)).apply();
                Intent intent = new Intent(appContext, brought.class);
                intent.putExtra("tumors", delayMillis);
                intent.putExtra("econpapers", prefs.getString("econpapers", emptyString));
                mainActivity.startActivityForResult(intent, requestCode);
                return;
            }
            showLoadedAd();
        } catch(Exception e) {
            if(prefs.getBoolean("nucleotide", false))
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Releases the current provider's slots: AdMob references are just set to null, both Facebook
     * objects are destroyed in place, and Unity needs nothing. A null provider returns before
     * prefs is used.
     */
    public static void destroyAds(Activity activity) {
        try {
            if (provider == null)
                return;

            if(provider.equals(admobProvider)) {
                if (admobInterstitial != null) admobInterstitial = null;
                if (admobDeferred != null) admobDeferred = null;
            } else

            if(provider.equals(facebookProvider)) {
                // Both Facebook slots are destroyed regardless of which load method filled them.
                if(fbInterstitialAlt != null) fbInterstitialAlt.destroy();
                if(fbInterstitial != null) fbInterstitial.destroy();
            }
            else
            if(provider.equals(unityProvider)) {
            }
            else {
                if (prefs.getBoolean("nucleotide", false))
                    Toast.makeText(activity, prefs.getString("swansea", emptyString), Toast.LENGTH_LONG).show();
            }

        } catch (Exception ex) {
            Log.e("castle", ex.getMessage());
            if(prefs.getBoolean("nucleotide", false))
                Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A different request code, or any result other than RESULT_OK such as a cancelled brought,
     * shows nothing and leaves the loaded ad in its slot. The slot shown follows autoSlot as last
     * set, not necessarily by the call that started brought.
     */
    static void onActivityResult(int requestCode0, int resultCode, Intent data) {
        if (requestCode0 == requestCode && resultCode == Activity.RESULT_OK) {
            showLoadedAd();
        }
    }

    /**
     * Chooses by autoSlot: true shows what loadAd loaded, false shows what loadAdLogged loaded.
     * Relies on prefs and provider set by earlier calls.
     */
    static void showLoadedAd() {
        String tokenString = "";
        try {
            // Read once, so whichever branch runs writes the same "rasbihari" value into "tanned"
            // just before calling show.
            tokenString = (prefs.getString("rasbihari", emptyString));

            if(provider.equals(admobProvider)) {
                if(autoSlot) {
                    // A null slot shows nothing and leaves "tanned" unchanged.
                    if(admobDeferred != null) {
                        prefs.edit().putString("tanned", tokenString).apply();
                        admobDeferred.show();
                    }
                }
                else {
                    if(admobInterstitial != null) {
                        prefs.edit().putString("tanned", tokenString).apply();
                        admobInterstitial.show();
                    }
                }
            } else

            if(provider.equals(facebookProvider)) {
                if(autoSlot){
                    if(fbInterstitial != null) {
                        prefs.edit().putString("tanned", tokenString).apply();
                        fbInterstitial.show();
                    }
                }
                else {
                    if(fbInterstitialAlt != null) {
                        prefs.edit().putString("tanned", tokenString).apply();
                        fbInterstitialAlt.show();
                    }
                }
            } else if(provider.equals(unityProvider)) {
                // Unity shows by placement id on mainActivity with no readiness check; an empty
                // placement from a malformed id is passed on unchanged.
                if(autoSlot) {
                    prefs.edit().putString("tanned", tokenString).apply();
                    UnityAds.show(mainActivity, unityPlacement);
                }
                else {
                    prefs.edit().putString("tanned", tokenString).apply();
                    UnityAds.show(mainActivity, unityPlacementAlt);
                }
            } else {
                // Unknown provider: nothing is shown, and the toast uses applicationContext, which
                // only showAd sets.
                if(prefs.getBoolean("nucleotide", false))
                    Toast.makeText(applicationContext, prefs.getString("swansea", emptyString), Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            // Errors such as a null provider or prefs are logged under the "castle" tag without
            // errorSuffix and toasted when the flag is on.
            Log.e("castle", ex.getMessage());
            if(prefs.getBoolean("nucleotide", false))
                Toast.makeText(applicationContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
     }
}
