/*
 * Shows eight entries, each with a title, a shared "markets" line and an image. Tapping an image
 * opens a store link built from a per-entry preference key, with the URL prefixes and package
 * filter read from the "firewalls" preferences. onCreate writes mandateValue to "tanned", and
 * occupy reads that value back when it resumes. The same "nutrients" JSON supplies the violating41
 * ad settings, which decide whether an ad keyed by reliesValue is loaded. A share menu item sends
 * a text link, and activity results are passed on to AdManager.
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
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class pinaki extends Activity {

    String empty;
    String splitsValue;
    String bagsValue;
    String reliesValue;
    String mandateValue;
    String packageFilter;
    String heelUrlPrefix;
    String harmonyUrlPrefix;
    String catalystUrlPrefix;
    String celebratedValue;

    SharedPreferences.Editor editor;
    SharedPreferences prefs;

    /**
     * Closes this activity; the View argument is not used.
     */
    public void exits(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.almanac);
        ((Button)findViewById(R.id.domains)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        prefs = pinaki.this.getSharedPreferences("firewalls", Context.MODE_PRIVATE);

        empty = "";
        // When occupy resumes after this screen, it stays open only if mandateValue equals one of
        // the three values it compares "tanned" with.
        mandateValue = prefs.getString("mandate", empty);
        reliesValue = prefs.getString("relies", empty);
        heelUrlPrefix = prefs.getString("heel", empty);
        harmonyUrlPrefix = prefs.getString("harmony", empty);
        catalystUrlPrefix = prefs.getString("catalyst", empty);
        celebratedValue = prefs.getString("celebrated", empty);
        packageFilter = prefs.getString("prabhat", empty);
        splitsValue = prefs.getString("splits", empty);
        bagsValue = prefs.getString("bags", empty);

        // Written on every onCreate, after the values above are read; the activity keeps no other
        // use for mandateValue.
        pinaki.this.getSharedPreferences("firewalls", Context.MODE_PRIVATE).edit().putString("tanned", mandateValue).apply();

        ((TextView)findViewById(R.id.yudhisthir)).setText(prefs.getString("nite",""));
        ((TextView)findViewById(R.id.hips)).setText(prefs.getString("pasta",""));
        // Each of the eight entries follows the same pattern: a title from its own key, a second
        // line from the shared "markets" key, and an image whose click passes the id stored under
        // a per-entry key to openStoreLink.
        ImageView entryImage1 = (ImageView)findViewById(R.id.gardening);
        ((TextView)findViewById(R.id.nikunja)).setText(prefs.getString("markets",""));
        entryImage1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A missing key gives an empty suffix, so openStoreLink opens the bare prefix.
                openStoreLink (pinaki.this, pinaki.this.prefs.getString("sunset", pinaki.this.empty));
            }});
        ((TextView)findViewById(R.id.commons)).setText(prefs.getString("boiler",""));
        ImageView entryImage2 = (ImageView)findViewById(R.id.plump);
        ((TextView)findViewById(R.id.believes)).setText(prefs.getString("markets",""));
        entryImage2.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {
            // The id is read at click time, so a change to "brian" in prefs takes effect without
            // restarting the activity; the same holds for the other entries.
            openStoreLink (pinaki.this, pinaki.this.prefs.getString("brian", pinaki.this.empty));
        }});
        ((TextView)findViewById(R.id.ruins)).setText(prefs.getString("harriet",""));
        ImageView entryImage3 = (ImageView)findViewById(R.id.distances);
        ((TextView)findViewById(R.id.accomplish)).setText(prefs.getString("markets",""));
        entryImage3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openStoreLink (pinaki.this, pinaki.this.prefs.getString("green", pinaki.this.empty));
            }});
        ((TextView)findViewById(R.id.finances)).setText(prefs.getString("username",""));
        ImageView entryImage4 = (ImageView)findViewById(R.id.subtotal);
        ((TextView)findViewById(R.id.trust)).setText(prefs.getString("markets",""));
        entryImage4.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {
            openStoreLink (pinaki.this, pinaki.this.prefs.getString("pardon", pinaki.this.empty));
        }});
        ((TextView)findViewById(R.id.pasture)).setText(prefs.getString("daksha",""));
        ImageView entryImage5 = (ImageView)findViewById(R.id.jasmine);
        ((TextView)findViewById(R.id.biotech)).setText(prefs.getString("markets",""));
        entryImage5.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {
            openStoreLink (pinaki.this, pinaki.this.prefs.getString("chapter", pinaki.this.empty));
        }});
        ((TextView)findViewById(R.id.keywords)).setText(prefs.getString("amazon",""));
        ImageView entryImage6 = (ImageView)findViewById(R.id.fare);
        ((TextView)findViewById(R.id.advances)).setText(prefs.getString("markets",""));
        entryImage6.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {
            openStoreLink (pinaki.this, pinaki.this.prefs.getString("hospice", pinaki.this.empty));
        }});
        ((TextView)findViewById(R.id.appearance)).setText(prefs.getString("facing",""));
        ImageView entryImage7 = (ImageView)findViewById(R.id.commanded);
        ((TextView)findViewById(R.id.undefined)).setText(prefs.getString("markets",""));
        entryImage7.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {
            openStoreLink (pinaki.this, pinaki.this.prefs.getString("portugal", pinaki.this.empty));
        }});
        ((TextView)findViewById(R.id.outdoors)).setText(prefs.getString("sumitra",""));
        ImageView entryImage8 = (ImageView)findViewById(R.id.seagate);
        ((TextView)findViewById(R.id.step)).setText(prefs.getString("markets",""));
        entryImage8.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {
            openStoreLink (pinaki.this, pinaki.this.prefs.getString("library", pinaki.this.empty));
        }});

        // The background is set in code after the layout is inflated, so it overrides the layout's
        // own colour.
        findViewById(R.id.mainLL).setBackgroundColor(Color.BLACK);
        boolean shouldForceShowBuffer = false;
        Gson gson2 = new Gson();
        String json2 = prefs.getString("nutrients", empty);
        // "nutrients" must hold a JSON object. Gson returns null for an empty string, and
        // violating41 is read from moreAppsConfig.
        RemoteConfig moreAppsConfig = gson2.fromJson(json2, RemoteConfig.class);
        // A null line becomes "", which AdSettings turns into all-zero limits, so the check below
        // can pass only for negative results.
        if (moreAppsConfig.violating41 == null)
            moreAppsConfig.violating41 = "";
        // AdManager is initialised before the count and shouldShow calls below.
        AdManager.init(this);
        AdSettings adSettingObj = new AdSettings(moreAppsConfig.violating41);
        // Uses the same gate as occupy's lexington check, with reliesValue as the key: the count
        // for the key must be below threshold and the blocked count below ceiling, "floors" must
        // be below 1, "rules" must be true, and shouldShow must agree with priority, minimum and
        // interval.
        if (AdManager.getAdjunctCount(this, reliesValue) < adSettingObj.threshold
                && AdManager.getBlockedCount(this, reliesValue) < adSettingObj.ceiling
                && prefs.getLong("floors",0) < 1 && prefs.getBoolean("rules",false)
                && AdManager.shouldShow(this, reliesValue, adSettingObj.priority, adSettingObj.minimum, adSettingObj.interval)
              )
            shouldForceShowBuffer= true;

        if (shouldForceShowBuffer)
        {
            // The provider is set from the tag first; the load then uses target and duration and
            // is recorded under reliesValue.
            AdManager.setProvider(adSettingObj.tag);
            AdManager.loadAd (adSettingObj.target, this, adSettingObj.duration, reliesValue);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.evite, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_share:
                // The shared text is harmonyUrlPrefix followed by this app's package name, so an
                // empty prefix leaves just the package name.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, harmonyUrlPrefix + getPackageName());
                // The MIME type comes from the "splits" pref.
                sendIntent.setType(splitsValue);
                startActivity(sendIntent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Works the same way as occupy.openStoreLink but uses this activity's own prefixes and package
     * filter. The image listeners calling it catch nothing, so ActivityNotFoundException ends the
     * click with an exception.
     */
    public void openStoreLink (Context mContext, String playStoreExpandedURL) {
        // Its intent, first-match loop and fallback work as in occupy.openStoreLink, reading
        // heelUrlPrefix and harmonyUrlPrefix from this activity's fields, which onCreate has
        // already loaded.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(heelUrlPrefix + playStoreExpandedURL));
        // Get all the apps which can handle that intent
        PackageManager packageManager = mContext.getPackageManager();
        boolean hasApp = false;
        List<ResolveInfo> appList = packageManager.queryIntentActivities(intent, 0);
        for (int i = 0; i < appList.size(); i++) {
            ResolveInfo resolveInfo = appList.get(i);
            // Only an activity from the package named by packageFilter is started explicitly; the
            // loop stops at the first match.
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
        // When no listed activity matches packageFilter, the fallback is an implicit intent, so
        // the system picks or offers the handler.
        if (!hasApp)
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(harmonyUrlPrefix + playStoreExpandedURL)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Forwards results so that AdManager sees replies to flows it started from this activity.
        AdManager.onActivityResult(requestCode, resultCode, data);
    }
}
