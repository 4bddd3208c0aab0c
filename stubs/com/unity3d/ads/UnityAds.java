// Stand-in for Unity Ads (ad service, not rebuilt). It knows a placement once the code has asked isReady about
// it; initialize readies the known placements and tells the listener onUnityAdsReady for each, on the main
// thread; show() plays a ready placement out as started, then finished COMPLETED. Nothing goes to a network.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { SHOW_ERROR }

    private static final Set<String> known = new HashSet<String>();
    private static final Set<String> ready = new HashSet<String>();
    private static IUnityAdsListener listener;

    private UnityAds() {}

    public static synchronized void initialize(Activity activity, String gameId, final IUnityAdsListener listener0, boolean testMode) {
        listener = listener0;
        final List<String> placements = new ArrayList<String>(known);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                for (String placementId : placements) {
                    synchronized (UnityAds.class) {
                        ready.add(placementId);
                    }
                    listener0.onUnityAdsReady(placementId);
                }
            }
        });
    }

    public static synchronized boolean isReady(String placementId) {
        known.add(placementId);
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        IUnityAdsListener current;
        boolean isReady;
        synchronized (UnityAds.class) {
            current = listener;
            isReady = ready.contains(placementId);
        }
        if (current == null) return;
        if (!isReady) {
            current.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement " + placementId + " is not ready");
            return;
        }
        current.onUnityAdsStart(placementId);
        current.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
