/*
 * Runs a screen with a main button, a continue button and a close button, with all labels and
 * settings read from the "firewalls" preferences. onCreate parses the "nutrients" JSON into
 * RemoteConfig and builds AdSettings from violating31 and violating32. It uses them to decide
 * whether to load an ad keyed by lexingtonValue and one keyed by cartsValue, and whether to show a
 * rating bar with a centred main button. The stored counters "floors" and "evacuation" persist
 * across launches and gate later runs. The "tanned" preference is written before the activity is
 * left and read back in onResume, which decides whether the activity stays open or finishes.
 */
package com.Pridelix.wallpaper.mountain.nature.image.background.wallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class occupy extends Activity {
    /**
     * Counts onResume calls since onCreate; the first resume follows onCreate directly and is
     * skipped, so only returns to the activity are acted on.
     */
    long resumeCount;

    SharedPreferences prefs;
    /**
     * Fallback passed to prefs.getString("efforts", ...); the resulting string is parsed as an int
     * into flags.
     */
    String defaultEfforts;
    /**
     * Intent flags added to the URL intent in ActionListener.
     */
    int flags;
    String empty;
    String proceduralValue;
    String linksValue;
    String enclosedValue;
    String hardshipValue;
    String reverendValue;
    String elsewhereValue;
    String sickValue;
    String linkingValue;
    String visualValue;
    String cartsValue;
    String lexingtonValue;
    /**
     * Package name that openStoreLink looks for among the activities able to handle its intent.
     */
    String packageFilter;
    String iraiyavanValue;
    String rasbihariValue;
    String kittenValue;
    String cozyValue;
    Button continueButton;
    Button mainButton;
    String travellersValue;
    String seekerValue;
    String celebratedValue;
    /**
     * First prefix tried by openStoreLink; harmonyUrlPrefix is its fallback, and catalystUrlPrefix
     * starts the URL opened by ActionListener.
     */
    String heelUrlPrefix;
    String harmonyUrlPrefix;
    String catalystUrlPrefix;
    SharedPreferences.Editor editor;

    /**
     * Loaded once in onCreate from keys of the same names. floorsCount and evacuationCount are
     * also raised in memory whenever their stored values are raised, so later checks in this
     * instance see the new counts without re-reading prefs.
     */
    long burbankCount;
    long arindamCount;
    long ecosystemCount;
    long obligatedCount;
    long termsCount;
    long floorsCount;
    long evacuationCount;
    private InterstitialAd interstitialAd;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resumeCount = 0;

        prefs = getSharedPreferences("firewalls", Context.MODE_PRIVATE);

        visualValue = prefs.getString("visual", "");
        lexingtonValue = prefs.getString("lexington", "");
        cartsValue = prefs.getString("carts", "");
        linkingValue = prefs.getString("linking", "");
        rasbihariValue = prefs.getString("rasbihari", "");
        kittenValue = prefs.getString("kitten", "");
        iraiyavanValue = prefs.getString("iraiyavan", "");
        cozyValue = prefs.getString("cozy", "");
        elsewhereValue = prefs.getString("elsewhere", "");
        packageFilter = prefs.getString("prabhat", "");
        empty = "";
        travellersValue = prefs.getString("travellers","");
        seekerValue = prefs.getString("seeker", "");
        enclosedValue = prefs.getString("enclosed", "");
        linksValue = prefs.getString("links", "");
        hardshipValue = prefs.getString("hardship", "");
        reverendValue = prefs.getString("reverend", "");
        proceduralValue = prefs.getString("procedural", "");
        heelUrlPrefix = prefs.getString("heel", "");
        harmonyUrlPrefix = prefs.getString("harmony", "");
        catalystUrlPrefix = prefs.getString("catalyst", "");
        celebratedValue = prefs.getString("celebrated", "");
        defaultEfforts = prefs.getString("hanson", "");
        sickValue = prefs.getString("sick", "");

        // The string taken from "efforts", or from "hanson" when "efforts" is absent, must be a
        // decimal int; otherwise parseInt throws NumberFormatException and onCreate stops here.
        flags = Integer.parseInt(prefs.getString("efforts", defaultEfforts));

        // Sets the "tanned" baseline to visualValue. onResume compares "tanned" with linkingValue,
        // rasbihariValue and visualValue, and the click paths overwrite it before leaving the
        // activity.
        this.getSharedPreferences("firewalls", Context.MODE_PRIVATE).edit().putString("tanned", visualValue).apply();

        Gson gson = new Gson();
        String json = prefs.getString("nutrients", "");
        // "nutrients" must hold a JSON object. Gson returns null for an empty string, and the
        // field reads below need storedConfig.
        RemoteConfig storedConfig = gson.fromJson(json, RemoteConfig.class);

        burbankCount = prefs.getLong("burbank", 0);
        arindamCount = prefs.getLong("arindam", 0);
        ecosystemCount = prefs.getLong("ecosystem", 0);
        obligatedCount = prefs.getLong("obligated", 0);
        termsCount = prefs.getLong("terms", 0);
        floorsCount = prefs.getLong("floors", 0);
        evacuationCount = prefs.getLong("evacuation", 0);

        setContentView(R.layout.employment);
        mainButton = (Button) findViewById(R.id.athletics);
        mainButton.setText(prefs.getString("dhanesh", ""));
        continueButton = (Button) findViewById(R.id.quicker);
        continueButton.setText(prefs.getString("noun", ""));
        mainButton.setOnClickListener(new ActionListener(this));
        continueButton.setOnClickListener(new ConfirmListener(this));
        Button closeButton = (Button) findViewById(R.id.fatik);
        RatingBar ratingBar = (RatingBar) findViewById(R.id.dwijaraj);
        // Hidden unless the rating-panel branch below makes it visible again.
        ratingBar.setVisibility(View.GONE);
        closeButton.setOnClickListener(new FinishListener(this));
        // A null setting line becomes "", which AdSettings turns into all-zero limits. Then both "<"
        // comparisons below can pass only for negative results.
        if (storedConfig.violating31 == null)
            storedConfig.violating31 = "";
        boolean shouldForceShowBuffer;
        // AdManager is initialised before any of the count, shouldShow or load calls that follow.
        AdManager.init(this);
        AdSettings adSettingObj = new AdSettings(storedConfig.violating31);
        // "rules" must be true and "floors" below 1. "floors" is raised each time the main button
        // successfully starts the store link via openStoreLink.
        if (AdManager.getAdjunctCount(occupy.this, lexingtonValue) < adSettingObj.threshold
                && AdManager.getBlockedCount(occupy.this, lexingtonValue) < adSettingObj.ceiling
                && prefs.getLong("floors",0) < 1 && prefs.getBoolean("rules",false)
                && AdManager.shouldShow(this, lexingtonValue, adSettingObj.priority, adSettingObj.minimum, adSettingObj.interval)
                )
            shouldForceShowBuffer = true;
        else
            shouldForceShowBuffer = false;
        // The rating panel is shown only when the count for iraiyavanValue is 0, no lexington ad
        // was chosen, the store link has never been opened (floors < 1) and the panel has been
        // centred fewer than 5 times. Otherwise the text comes from "dvds".
        if (AdManager.getAdjunctCount(this, iraiyavanValue) == 0
                && shouldForceShowBuffer != true && floorsCount < 1 && evacuationCount < 5) {
            ((TextView) findViewById(R.id.genetics)).setText(prefs.getString("jewish", ""));
            ratingBar.setVisibility(View.VISIBLE);
            Gson gson3 = new Gson();
            String json3 = occupy.this.prefs.getString("nutrients", "");
            // Parsed again from the same JSON; bhooshan must be non-null for the equals call
            // below.
            RemoteConfig panelConfig = gson3.fromJson(json3, RemoteConfig.class);
            if (panelConfig.violating32 == null)
                panelConfig.violating32 = "";
            AdSettings adSettingObj2 = new AdSettings(panelConfig.violating32);
            // Example: burbank 2 plus arindam 1 gives 3; with laps 2 and bhooshan equal to
            // sickValue this branch runs when "rules" is false or the iraiyavan count is 0. Inside
            // the outer branch that count is already 0, so the first half always passes here.
            if ((!occupy.this.prefs.getBoolean("rules", false)  ||
                        AdManager.getAdjunctCount(this, iraiyavanValue) == 0)
                        && ((burbankCount + arindamCount) > panelConfig.laps
                            && panelConfig.bhooshan.equals(sickValue)))
            {
                    ((Button) findViewById(R.id.quicker)).setVisibility(View.GONE);
                    Button centeredButton = (Button) findViewById(R.id.athletics);
                    // The cast requires the main button's parent to be a RelativeLayout. Passing 0
                    // turns ALIGN_PARENT_RIGHT off, so CENTER_IN_PARENT alone places the button.
                    RelativeLayout.LayoutParams newLayoutParams = (RelativeLayout.LayoutParams) centeredButton.getLayoutParams();
                    newLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    newLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    centeredButton.setLayoutParams(newLayoutParams);
                    editor = prefs.edit();
                    // Each centring raises "evacuation" by one. Once it reaches 5, both this panel
                    // and ActionListener's store-link branch stop being chosen on later launches.
                    editor.putLong("evacuation", 1 + prefs.getLong("evacuation", 0));
                    editor.apply();
                    prefs = this.getSharedPreferences("firewalls", Context.MODE_PRIVATE);
                    evacuationCount += 1;
            }
            else if (((ecosystemCount + obligatedCount) > 15) && ((burbankCount + arindamCount) > 1))
            {
                ((Button) findViewById(R.id.quicker)).setVisibility(View.GONE);
                Button centeredButton = (Button) findViewById(R.id.athletics);
                RelativeLayout.LayoutParams newLayoutParams = (RelativeLayout.LayoutParams) centeredButton.getLayoutParams();
                newLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                newLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                centeredButton.setLayoutParams(newLayoutParams);
                editor = prefs.edit();
                editor.putLong("evacuation", 1 + prefs.getLong("evacuation",0));
                editor.apply();
                prefs = this.getSharedPreferences("firewalls", Context.MODE_PRIVATE);
                evacuationCount += 1;
            }
        } else {
            ((TextView) findViewById(R.id.genetics)).setText(prefs.getString("dvds", ""));
        }
        ((TextView) findViewById(R.id.pause)).setText(prefs.getString("pseudo",""));
        ((TextView) findViewById(R.id.adhesion)).setText(prefs.getString("exceptions",""));
        if (shouldForceShowBuffer)
        {
            // Parses the same violating31 line again, so it holds the same values as adSettingObj.
            AdSettings adSettingObj3 = new AdSettings(storedConfig.violating31);
            // The provider is set from the tag before loading; the load uses the target and
            // duration, with lexingtonValue as the key the counts above are read under.
            AdManager.setProvider (adSettingObj3.tag);
            AdManager.loadAd (adSettingObj3.target, occupy.this, adSettingObj3.duration, lexingtonValue);
        }

        if (storedConfig.violating32 == null)
            storedConfig.violating32 = "";
        // Preloads an ad under the cartsValue key using violating32; ConfirmListener and onResume
        // rebuild the same settings later to show or reload it.
        AdSettings adSettingObj2 = new AdSettings(storedConfig.violating32);
        // Unlike the check above, this one does not call shouldShow.
        if (AdManager.getAdjunctCount(this, cartsValue) < adSettingObj2.threshold
                && AdManager.getBlockedCount(this, cartsValue) < adSettingObj2.ceiling
                && prefs.getLong("floors",0) < 1 && prefs.getBoolean("rules",false)
                )
        {
            AdManager.setProvider (adSettingObj2.tag);
           AdManager.loadAdLogged (adSettingObj2.target, this, cartsValue);

        }
	}

    @Override
    protected void onDestroy() {
        // Resets "tanned" to the baseline so that a later instance starts from visualValue.
        this.getSharedPreferences("firewalls", Context.MODE_PRIVATE).edit().putString("tanned", visualValue).apply();
        super.onDestroy();
    }

    class ActionListener implements Button.OnClickListener
        {
            final occupy activity;
            /**
             * Parsed once, when the listener is created in onCreate, so later changes to
             * "nutrients" are not seen on click. data.dues must be non-null for the checks in
             * onClick.
             */
            RemoteConfig data = new Gson().fromJson(prefs.getString("nutrients", ""), RemoteConfig.class);

            ActionListener(occupy activity){
            this.activity = activity;
            }
            public void onClick(final View v) {

                    // Uses the same gate as the rating panel, without the forced-ad flag, and
                    // reads the in-memory counts, so a centring done in this onCreate already
                    // counts.
                    if ((
                            AdManager.getAdjunctCount(activity, iraiyavanValue) == 0
                                    && (floorsCount < 1) && evacuationCount < 5))
                    {
                        try {
                            // The app's own package id is appended to the store prefixes. "floors"
                            // is raised only after openStoreLink returns, so an
                            // ActivityNotFoundException skips the count and closes the activity
                            // instead.
                            openStoreLink(activity, getPackageName());
                            activity.editor = prefs.edit();
                            // With "floors" at 1 or more, every ad check in this file and in
                            // pinaki that requires floors < 1 fails, both now and on later
                            // launches.
                            activity.editor.putLong("floors",1 + prefs.getLong("floors", 0));
                            activity.editor.apply();
                            prefs = getSharedPreferences("firewalls", Context.MODE_PRIVATE);
                            floorsCount += 1;
                        } catch (android.content.ActivityNotFoundException anfe) {
                            activity.finish();
                        }
                    } else
                                                {
                        // && binds tighter than ||, so this reads (sum even and dues matches
                        // cozyValue) or dues matches elsewhereValue. For example, burbank 1 plus
                        // arindam 2 gives 3, which is odd, so only the elsewhereValue match opens
                        // the URL; otherwise pinaki opens.
                        if (((burbankCount + arindamCount) % 2 == 0 && data.dues.toLowerCase().equals(cozyValue) || (data.dues.toLowerCase().equals(elsewhereValue)))
                                ){

                            Intent intent2 = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse (catalystUrlPrefix + (activity.prefs.getString("airfares", ""))));
                            intent2.addFlags(flags);
                                    try {

                                        // "tanned" becomes kittenValue before leaving. On return,
                                        // onResume keeps the activity open only if kittenValue
                                        // equals one of the three values it checks; otherwise it
                                        // finishes.
                                        occupy.this.getSharedPreferences("firewalls", Context.MODE_PRIVATE).edit().putString("tanned", kittenValue).apply();
                                        activity.startActivity(intent2);
                                    } catch (android.content.ActivityNotFoundException anfe1) {
                                        activity.finish();
                                    }
                        } else {
                            // pinaki sets "tanned" to mandateValue, and that value decides what
                            // onResume does on return here.
                            activity.startActivity(new Intent(activity, pinaki.class));
                        }
                    }
            }}

        class FinishListener implements Button.OnClickListener
    {
        final occupy activity;
        FinishListener(occupy activity){
            this.activity = activity;
        }
        public void onClick(final View v) {
            activity.finish();
        }}

        /**
         * Re-reads the config on every tap. If any condition fails, or isAdReady returns false, the
         * activity closes.
         */
        class ConfirmListener implements Button.OnClickListener {
            final occupy activity;

            ConfirmListener(occupy activity){
                this.activity = activity;
            }

            public void onClick(final View v) {

                Gson gson5 = new Gson();
                String json5 = activity.prefs.getString("nutrients", "");
                RemoteConfig latestConfig = gson5.fromJson(json5, RemoteConfig.class);
                if (latestConfig.violating32 == null)
                    latestConfig.violating32 = "";
                // Rebuilt on every tap from violating32, the same line used to preload the
                // cartsValue ad in onCreate.
                AdSettings adSettingObj3 = new AdSettings(latestConfig.violating32);
                if (AdManager.getAdjunctCount(activity, cartsValue) < adSettingObj3.threshold
                        && AdManager.getBlockedCount(activity, cartsValue) < adSettingObj3.ceiling
                        && activity.prefs.getLong("floors",0) < 1 &&  activity.prefs.getBoolean("rules",false)
                        && AdManager.shouldShow(activity, cartsValue, adSettingObj3.priority, adSettingObj3.minimum, adSettingObj3.interval)
                        )
                {

                    if (AdManager.isAdReady (activity)) {
                        // Shows the preloaded ad for the given duration under the cartsValue key;
                        // the activity stays open in this branch.
                        AdManager.showAd (activity, adSettingObj3.duration, activity.cartsValue);
                    }
                    else {
                        activity.finish();
                    }
                }
                else {
                    activity.finish();
                }
            }}

        @Override
        protected void onResume() {
            boolean shouldForceShowBuffer2 = false;
            super.onResume();
            // Counts start at 0 in onCreate, and the onResume that follows onCreate makes it 1.
            // Only later resumes, after the activity was left and returned to, reach the checks
            // below.
            resumeCount += 1;
            if (resumeCount > 1) {

                if (resumeCount > 1) {
                    // A "tanned" value of linkingValue or visualValue keeps the activity open.
                    // rasbihariValue keeps it open only when AdManager.shownSuffix equals
                    // lexingtonValue, which must then be non-null. Any other value closes the
                    // activity.
                    if (getSharedPreferences("firewalls", Context.MODE_PRIVATE).getString("tanned", "").equals(linkingValue)) {
                        shouldForceShowBuffer2 = true;
                    } else if (getSharedPreferences("firewalls", Context.MODE_PRIVATE).getString("tanned", "").equals(rasbihariValue)) {
                        if (AdManager.shownSuffix.equals(lexingtonValue) == true) {
                            shouldForceShowBuffer2 = true;
                        } else if (AdManager.shownSuffix.equals(cartsValue) == true) {
                            shouldForceShowBuffer2 = false;
                        }
                    } else if (getSharedPreferences("firewalls", Context.MODE_PRIVATE).getString("tanned", "").equals(visualValue)) {
                        shouldForceShowBuffer2 = true;
                    }
                }

                // Keeps a cartsValue ad ready for the continue button under the same limits as
                // onCreate: a ready ad loaded for the same key is left alone, a ready ad for
                // another key is destroyed and replaced, and a missing ad is loaded.
                if (shouldForceShowBuffer2 == true) {
                    Gson gson5 = new Gson();
                    String json5 = prefs.getString("nutrients", "");
                    RemoteConfig latestConfig = gson5.fromJson(json5, RemoteConfig.class);
                    if (latestConfig.violating32 == null)
                        latestConfig.violating32 = "";
                    AdSettings adSettingObj3 = new AdSettings(latestConfig.violating32);
                    if (AdManager.getAdjunctCount(this, cartsValue) < adSettingObj3.threshold
                            && AdManager.getBlockedCount(this, cartsValue) < adSettingObj3.ceiling
                            && prefs.getLong("floors", 0) < 1 && prefs.getBoolean("rules", false)
                            ) {
                        if (AdManager.isAdReady(this)) {
                            if (AdManager.adSuffixArg.equals(cartsValue)) {
                                // do nothing
                            } else {
                                AdManager.destroyAds(occupy.this);
                                AdManager.setProvider(adSettingObj3.tag);
                                AdManager.loadAdLogged(adSettingObj3.target, occupy.this, cartsValue);
                            }
                        }
                        else {
                            AdManager.setProvider(adSettingObj3.tag);
                            AdManager.loadAdLogged(adSettingObj3.target, this, cartsValue);
                        }
                    }
                }

                // Either way "tanned" goes back to visualValue, so each resume judges only what
                // happened since the previous one.
                if (shouldForceShowBuffer2 == false) {
                    getSharedPreferences("firewalls", Context.MODE_PRIVATE).edit().putString("tanned", visualValue).apply();
                    this.finish();
                }
                else {
                    getSharedPreferences("firewalls", Context.MODE_PRIVATE).edit().putString("tanned", visualValue).apply();
                }
            }
        }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Forwards results to AdManager, which handles any request codes its own flows started.
        AdManager.onActivityResult(requestCode, resultCode, data);
    }

       /**
        * Builds a VIEW intent from heelUrlPrefix plus the id and lists the activities able to
        * handle it. The first one whose package equals packageFilter is started explicitly, with
        * new-task, reset-if-needed and clear-top flags. If none matches, including when the list
        * is empty, it instead opens harmonyUrlPrefix plus the id as an implicit intent. Exceptions
        * from startActivity reach the caller.
        */
       public void openStoreLink (Context mContext, String playStoreExpandedURL) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse (heelUrlPrefix + playStoreExpandedURL));
        // Get all the apps which can handle that intent
        PackageManager packageManager = mContext.getPackageManager();
        boolean hasApp = false;
        List<ResolveInfo> appList = packageManager.queryIntentActivities(intent, 0);
        for (int i = 0; i < appList.size(); i++) {
            ResolveInfo resolveInfo = appList.get(i);
            if (resolveInfo.activityInfo.applicationInfo.packageName.equals(packageFilter)) {
                ActivityInfo activity = resolveInfo.activityInfo;
                ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);
                mContext.startActivity(intent);
                hasApp = true;
                break;
            }
        }
        if (!hasApp)
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse (harmonyUrlPrefix + playStoreExpandedURL)));
       }
}
