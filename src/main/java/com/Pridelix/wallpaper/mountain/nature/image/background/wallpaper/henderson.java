/*
 * Shows a gallery of bundled wallpapers with a full-size preview and buttons to set, share or
 * download the selected image, and makes AdManager calls driven by a versioned config. At startup
 * loadSettings decodes a raw resource into the "firewalls" preferences, and onCreate copies those
 * values into fields. It then compares the cached config version with the one under a Firebase
 * Realtime Database path, refetching or publishing a default as needed, before applyConfig runs
 * the ad gates. The gallery adapter counts view binds and calls showGalleryAd at intervals set by
 * the config, and onResume reloads an ad from the second resume on. Preview images decode off the
 * main thread in BitmapLoadTask, while share and download write image files for other apps and the
 * media store.
 */
package com.Pridelix.wallpaper.mountain.nature.image.background.wallpaper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class henderson extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
	private ImageView preview;
	private Gallery wallpaperGallery;
	private ArrayList<Integer> wallpaperIds, thumbnailIds;
	private BitmapLoadTask loadTask;
	private Bitmap shownBitmap;
	/**
	 * Config and version read from the "nutrients" and "inspire" preferences at launch;
	 * remoteStats holds the node fetched by fetchRemoteConfig.
	 */
	AdStats cachedStats;
	AdStats remoteStats;
	/**
	 * Both counters live only as long as this activity instance, since onCreate zeroes them.
	 */
	long resumeCount;
	long adTriggers;
	/**
	 * These String fields hold preference values read in onCreate and are used as preference keys,
	 * resource types, path pieces and comparison values elsewhere in the class.
	 */
	String seekerValue;
	String reverendValue;
	String enclosedValue;
	String shinedownValue;
	String lexingtonValue;
	String apartmentsValue;
	String sickValue;
	String bettingValue;
	String adventValue;
	String reliesValue;
	String laughedValue;
	String hallsValue;
	String visualValue;
	String linkingValue;
	String shopzillaValue;
	String compatibleValue;
	/**
	 * Parsed from the "repealed" setting: the version given to any default config stored or
	 * published here.
	 */
	long defaultVersion;
	String patralikaValue;
	String christmasValue;
	String fiestaValue;
	String outfitValue;
	String proceduralValue;
	String bagsValue;
	String mandateValue;
	String downloadName;
	String linksValue;
	long novelsValue;
	/**
	 * Upper bound for every random draw in onCreate, taken from the same setting as
	 * defaultVersion; it is also passed as the PNG quality in shareWallpaper.
	 */
	int drawRange;
	/**
	 * Version read from the remote "count" child, and the version of the locally cached config;
	 * onDataChange compares the two.
	 */
	Long remoteVersion;
	String defaultEfforts;
	String hardshipValue;
	int permissionRequestCode;
	String decliningValue;
	String travellersValue;
	String stantonValue;
	String arhamValue;
	String concertsValue;
	String rasbihariValue;
	String triggersValue;
	String blank;
	String cartsValue;
	Long cachedVersion;
	boolean skipDecode;
	boolean syncAnswered;
	/**
	 * Gallery binds since the last gallery ad trigger, counted by ImageAdapter.getView and reset
	 * to 0 there and in showGallery.
	 */
	int bindCount = 0;
	long launchDraw;
	/**
	 * Set by onClick before a permission request so onRequestPermissionsResult knows whether to
	 * download or share.
	 */
	int pendingAction;
	FirebaseDatabase remoteDatabase;
	DatabaseReference versionRef;
	/**
	 * Reparsed from "nutrients" by applyConfig, showGalleryAd and getView, so it always reflects
	 * the last stored JSON.
	 */
	RemoteConfig currentConfig;
	RemoteConfig defaultConfig;
	SharedPreferences.Editor prefEditor;
	SharedPreferences sharedPrefs;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resumeCount=0;
		adTriggers=0;
		// sharedPrefs must be assigned before loadSettings, because loadSettings writes through
		// sharedPrefs.edit().
		sharedPrefs = getSharedPreferences("firewalls", Context.MODE_PRIVATE);
		prefEditor = sharedPrefs.edit();
		loadSettings();
		blank="";
		christmasValue=sharedPrefs.getString("christmas",blank);
		defaultEfforts=sharedPrefs.getString("hanson",blank);
		patralikaValue=sharedPrefs.getString("patralika",blank);
		decliningValue=sharedPrefs.getString("declining",blank);
		concertsValue=sharedPrefs.getString("concerts",blank);
		stantonValue=sharedPrefs.getString("stanton",blank);
		outfitValue=sharedPrefs.getString("outfit",blank);
		adventValue=sharedPrefs.getString("advent",blank);
		visualValue=sharedPrefs.getString("visual",blank);
		lexingtonValue=sharedPrefs.getString("lexington",blank);
		cartsValue=sharedPrefs.getString("carts",blank);
		mandateValue=sharedPrefs.getString("mandate",blank);
		reliesValue=sharedPrefs.getString("relies",blank);
		bettingValue=sharedPrefs.getString("betting",blank);
		triggersValue=sharedPrefs.getString("triggers",blank);
		rasbihariValue=sharedPrefs.getString("rasbihari",blank);
		linkingValue=sharedPrefs.getString("linking",blank);
		compatibleValue=sharedPrefs.getString("compatible",blank);
		hallsValue=sharedPrefs.getString("halls",blank);
		travellersValue=sharedPrefs.getString("travellers",blank);
		seekerValue=sharedPrefs.getString("seeker",blank);
		arhamValue=sharedPrefs.getString("arham",blank);
		enclosedValue=sharedPrefs.getString("enclosed",blank);
		bagsValue=sharedPrefs.getString("bags",blank);
		linksValue=sharedPrefs.getString("links",blank);
		hardshipValue=sharedPrefs.getString("hardship",blank);
		reverendValue=sharedPrefs.getString("reverend",blank);
		proceduralValue=sharedPrefs.getString("procedural",blank);
		apartmentsValue=sharedPrefs.getString("apartments",blank);
		shinedownValue=sharedPrefs.getString("shinedown",blank);
		shopzillaValue=sharedPrefs.getString("shopzilla",blank);
		defaultEfforts=sharedPrefs.getString("hanson",blank);
		sickValue=sharedPrefs.getString("sick",blank);
		fiestaValue=sharedPrefs.getString("fiesta",blank);
		laughedValue=sharedPrefs.getString("laughed",blank);
		// An empty or non-numeric value throws NumberFormatException. The same key is read again
		// into drawRange below.
		defaultVersion=Long.parseLong(sharedPrefs.getString("repealed",christmasValue));
		// Like the line above, this throws when "novels" holds no number.
		novelsValue=Long.parseLong(sharedPrefs.getString("novels",christmasValue));
		drawRange=Integer.parseInt(sharedPrefs.getString("repealed",christmasValue));
		int versionCode;

		try {
			PackageManager pm = getPackageManager();
			PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		bindCount = 0;
		AdManager.init(this);
		// nextInt needs drawRange > 0. launchDraw falls in 1..drawRange and is compared with the remote anterior
		// in applyConfig.
		launchDraw = new Random().nextInt(drawRange) + 1;

		prefEditor = sharedPrefs.edit();
		prefEditor.putString("tanned",stantonValue);
		// "terms" counts launches across runs, while burbank, arindam and evacuation restart at 0
		// each launch; openSetMessage and openDownloadMessage then count per-launch actions in
		// burbank and arindam.
		prefEditor.putLong("terms",sharedPrefs.getLong("terms",0) + 1);
		prefEditor.putLong("burbank",0);
		prefEditor.putLong("arindam",0);
		prefEditor.putLong("evacuation",0);
		// Each "tees" key gets its own draw in 1..drawRange.
		prefEditor.putLong("tees"+decliningValue,new Random().nextInt(drawRange) + 1);
		prefEditor.putLong("tees"+concertsValue,new Random().nextInt(drawRange) + 1);
		prefEditor.putLong("tees"+outfitValue,new Random().nextInt(drawRange) + 1);
		prefEditor.putLong("tees"+adventValue,new Random().nextInt(drawRange) + 1);
		prefEditor.putLong("tees"+lexingtonValue,new Random().nextInt(drawRange) + 1);
		prefEditor.putLong("tees"+cartsValue,new Random().nextInt(drawRange) + 1);
		prefEditor.putLong("tees"+reliesValue,new Random().nextInt(drawRange) + 1);
		prefEditor.putLong("tees"+bettingValue,new Random().nextInt(drawRange) + 1);
		// rules is reset to true on each launch and can only be cleared by applyConfig. nucleotide is
		// reset to false and is set only when the config's dicks matches compatibleValue; it gates the
		// error toasts below.
		prefEditor.putBoolean("rules",true);
		prefEditor.putBoolean("nucleotide",false);
		// Copies the "ciao" setting into "econpapers" on every launch.
		prefEditor.putString("econpapers",sharedPrefs.getString("ciao",blank));
		prefEditor.apply();
		sharedPrefs = getSharedPreferences("firewalls", Context.MODE_PRIVATE);
		// The gallery is built before any network work, so the user sees images while the config
		// sync runs.
		showGallery();
		Gson gsonParser = new Gson();
		String configJson=sharedPrefs.getString("nutrients",blank);
		cachedStats=new AdStats();
		// A cachedVersion of 0 means no cached config. storeDefaultConfig then stores a local default whose
		// version is defaultVersion.
		cachedVersion=0l;
		// If JSON is present but "inspire" reads 0, the branch below still treats the cache as
		// missing and overwrites it with the default.
		if(configJson.equals(blank)!=true)
		{
			cachedStats.details = gsonParser.fromJson(configJson, RemoteConfig.class);
			cachedVersion=sharedPrefs.getLong("inspire",0);
			cachedStats.count=cachedVersion;
		}
		if(cachedVersion==0)
		{
			storeDefaultConfig();
			// Setting this makes the offline fallbacks (cachedVersion >= defaultVersion) still reach
			// applyConfig on a first run.
			cachedVersion = defaultVersion;

		}
		// Offline, without Play Services, or after any exception during setup, the code skips the
		// network and applies the cached config only when its version is at least defaultVersion.
		if(isOnline()==true) {
			try {
				if (hasPlayServices(this)) {
					remoteVersion = null;
					remoteDatabase = FirebaseDatabase.getInstance();
					versionRef = remoteDatabase.getReference(triggersValue + sharedPrefs.getString("arghya", blank)).child("count");
					syncAnswered = false;

					// The node path is triggersValue followed by the "arghya" setting; a
					// single-value listener fires once with the current "count" and then detaches.
					remoteDatabase.getReference(triggersValue + sharedPrefs.getString("arghya", blank)).child("count").addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot dataSnapshot) {
							syncAnswered = true;
							// A null remoteVersion means the node is absent, so
							// publishDefaultConfig writes the default there first.
							remoteVersion = dataSnapshot.getValue(Long.class);
							if (remoteVersion == null) {
								publishDefaultConfig();
								remoteVersion = defaultVersion;
							}

							// An equal version keeps the cached config. A remote 999 also counts
							// as a match when the local version is at least defaultVersion. Any other
							// mismatch refetches the whole node through fetchRemoteConfig.
							if (remoteVersion.longValue() == cachedVersion.longValue()) {
								applyConfig();
							} else {
								// Example: with defaultVersion 5, a local version of 5 and a
								// remote 999, applyConfig runs at once instead of refetching.
								if (remoteVersion == 999 && cachedVersion >= defaultVersion) {
									applyConfig();
								} else {
									fetchRemoteConfig();
								}
							}
						}

						@Override
						public void onCancelled(DatabaseError databaseError) {
							syncAnswered = true;

							sharedPrefs = getSharedPreferences("firewalls", Context.MODE_PRIVATE);
							if (sharedPrefs.getBoolean("nucleotide", false) == true) {
								Toast.makeText(henderson.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
							}
							// On failure, the cached config is used only if its version is at
							// least defaultVersion.
							if (cachedVersion >= defaultVersion) {
								applyConfig();
							}
						}
					});


				} else {
					sharedPrefs = getSharedPreferences("firewalls", Context.MODE_PRIVATE);
					if (sharedPrefs.getBoolean("nucleotide", false) == true) {
						Toast.makeText(henderson.this, "composites", Toast.LENGTH_LONG).show();
					}
					if (cachedVersion >= defaultVersion) {
						applyConfig();
					}
				}

			} catch (Exception e) {
				sharedPrefs = getSharedPreferences("firewalls", Context.MODE_PRIVATE);
				if (sharedPrefs.getBoolean("nucleotide", false) == true) {
					Toast.makeText(henderson.this, e.getMessage(), Toast.LENGTH_LONG).show();
				}
				if (cachedVersion >= defaultVersion) {
					applyConfig();
				}
			}
		}
		else
		{
			if(cachedVersion >= defaultVersion)
			{
				applyConfig();
			}
		}

	}

	private void requestStoragePermissions() {
		final String READ_STORAGE_PERMISSION = android.Manifest.permission.READ_EXTERNAL_STORAGE;
		final String WRITE_STORAGE_PERMISSION = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
		final String ACCESS_STORAGE_PERMISSION = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
		final int REQUEST_PERMISSION = permissionRequestCode;
		String[] PERMISSIONS = {
				WRITE_STORAGE_PERMISSION,READ_STORAGE_PERMISSION,
				ACCESS_STORAGE_PERMISSION
		};
		ActivityCompat.requestPermissions(henderson.this, PERMISSIONS, REQUEST_PERMISSION);


	}
	/**
	 * Builds the same default as storeDefaultConfig but writes it to the remote path with version
	 * defaultVersion. It uses remoteDatabase, so it is only reached after remoteDatabase is assigned. Keep both builders
	 * in step.
	 */
	private void publishDefaultConfig() {
		defaultConfig=new RemoteConfig();
		// Long.parseLong throws when blog, foods, insert or celeb is missing, since the fallback
		// is blank.
		defaultConfig.anterior=Long.parseLong(sharedPrefs.getString("blog",blank));
		defaultConfig.infantry=0l;
		defaultConfig.shiny=Long.parseLong(sharedPrefs.getString("foods",blank));
		defaultConfig.providing=Long.parseLong(sharedPrefs.getString("insert",blank));
		defaultConfig.laps=Long.parseLong(sharedPrefs.getString("celeb",blank));
		defaultConfig.bhooshan=sharedPrefs.getString("adesh",blank);
		defaultConfig.dues=sharedPrefs.getString("chalk",blank);
		defaultConfig.ekaksha=sharedPrefs.getString("airfares",blank);
		defaultConfig.dicks=hallsValue;
		defaultConfig.violating11=blank;
		defaultConfig.violating12=blank;
		defaultConfig.violating21=blank;
		defaultConfig.violating22=blank;
		defaultConfig.violating31=blank;
		defaultConfig.violating32=blank;
		defaultConfig.violating41=blank;
		defaultConfig.violating42=blank;

		AdStats defaultStats=new AdStats();
		defaultStats.count=defaultVersion;
		defaultStats.details=defaultConfig;

		remoteDatabase.getReference(triggersValue + sharedPrefs.getString("arghya", blank)).setValue(defaultStats);
	}
	/**
	 * Builds the same default as publishDefaultConfig, stores it as JSON under "nutrients" and
	 * stamps "inspire" with defaultVersion, so later launches read it as the cached config.
	 */
	private void storeDefaultConfig() {
		defaultConfig=new RemoteConfig();
		defaultConfig.anterior=Long.parseLong(sharedPrefs.getString("blog",blank));
		defaultConfig.infantry=0l;
		defaultConfig.shiny=Long.parseLong(sharedPrefs.getString("foods",blank));
		defaultConfig.providing=Long.parseLong(sharedPrefs.getString("insert",blank));
		defaultConfig.laps=Long.parseLong(sharedPrefs.getString("celeb",blank));
		defaultConfig.bhooshan=sharedPrefs.getString("adesh",blank);
		defaultConfig.dues=sharedPrefs.getString("chalk",blank);
		defaultConfig.ekaksha=sharedPrefs.getString("airfares",blank);
		defaultConfig.dicks=hallsValue;
		defaultConfig.violating11=blank;
		defaultConfig.violating12=blank;
		defaultConfig.violating21=blank;
		defaultConfig.violating22=blank;
		defaultConfig.violating31=blank;
		defaultConfig.violating32=blank;
		defaultConfig.violating41=blank;
		defaultConfig.violating42=blank;

		Gson gsonParser = new Gson();
		String configJson = gsonParser.toJson(defaultConfig);
		// Reuses the editor created in onCreate; apply commits both keys together.
		prefEditor.putLong("inspire",defaultVersion);
		prefEditor.putString("nutrients",configJson);
		prefEditor.apply();
		sharedPrefs = getSharedPreferences("firewalls", Context.MODE_PRIVATE);
	}
	/**
	 * Reads the whole remote node as AdStats, caches its details as JSON with its count as the new
	 * local version, then applies it. A null snapshot leaves the cache and ads untouched, and a
	 * failed read only shows a toast.
	 */
	private void fetchRemoteConfig()
	{
		remoteDatabase.getReference(triggersValue + sharedPrefs.getString("arghya", blank)).addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				remoteStats = null;

				remoteStats = dataSnapshot.getValue(AdStats.class);
				if (remoteStats != null) {
					prefEditor = sharedPrefs.edit();
					Gson gsonParser = new Gson();
					String configJson = gsonParser.toJson(remoteStats.details);
					prefEditor.putString("nutrients", configJson);
					prefEditor.putLong("inspire", remoteStats.count);
					prefEditor.apply();
					sharedPrefs = getSharedPreferences("firewalls", Context.MODE_PRIVATE);
					applyConfig();

				}
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {

				Toast.makeText(henderson.this,"filme",Toast.LENGTH_LONG).show();

			}
		});
	}
	/**
	 * Reloads the cached config and sets the two launch flags. When dicks equals compatibleValue
	 * it only sets nucleotide and makes no AdManager calls; otherwise it gates one launch ad on
	 * outfitValue and preloads a gallery ad on adventValue.
	 */
	private void applyConfig()
	{
		// nutrients is always filled before this runs, by storeDefaultConfig, fetchRemoteConfig or
		// an earlier launch, so the parse has JSON to read.
		currentConfig = new Gson().fromJson(sharedPrefs.getString("nutrients", blank), RemoteConfig.class);
		// Example: with drawRange = 10 and anterior = 3, launchDraw values 4..10 clear rules, so 7 launches
		// in 10 skip the gated calls.
		if (launchDraw > currentConfig.anterior)
		{
			prefEditor.putBoolean("rules", false);
			prefEditor.apply();
			sharedPrefs = getSharedPreferences("firewalls", Context.MODE_PRIVATE);
		}


		if(currentConfig.dicks.equals(compatibleValue))
		{
			prefEditor.putBoolean("nucleotide", true);
			prefEditor.apply();
			sharedPrefs = getSharedPreferences("firewalls", Context.MODE_PRIVATE);
		}
		else {
			if (currentConfig.violating21 == null) {
				currentConfig.violating21 = "";
			}
			// AdSettings is built from the config string; a null string becomes empty first so the
			// constructor never receives null.
			final AdSettings launchAdSettings =new AdSettings(currentConfig.violating21);

			// Four gates must all pass: the two AdManager counts under threshold and ceiling,
			// "floors" below 1, and rules still true after the launch draw. Only then does
			// shouldShow decide whether to load.
			if (AdManager.getAdjunctCount(this, outfitValue) < launchAdSettings.threshold && AdManager.getBlockedCount(this, outfitValue)<launchAdSettings.ceiling) {
				if (sharedPrefs.getLong("floors", 0) < 1 && sharedPrefs.getBoolean("rules", false) == true) {
					if (AdManager.shouldShow(this, outfitValue, launchAdSettings.priority, launchAdSettings.minimum, launchAdSettings.interval))
					{
						AdManager.setProvider(launchAdSettings.tag);
						AdManager.loadAd(launchAdSettings.target, this,launchAdSettings.duration,outfitValue);
					}
				}
			}
			if(currentConfig.violating22==null)
			{
				currentConfig.violating22="";
			}
			// The gallery ad is only loaded here, without shouldShow; showGalleryAd and onResume
			// decide later whether to show it.
			final AdSettings galleryAdSettings = new AdSettings(currentConfig.violating22);

			if (AdManager.getAdjunctCount(this, adventValue) < galleryAdSettings.threshold && AdManager.getBlockedCount(this, adventValue)<galleryAdSettings.ceiling)
			{
				if(sharedPrefs.getLong("floors",0)<1 && sharedPrefs.getBoolean("rules",false)==true) {
					AdManager.setProvider(galleryAdSettings.tag);
					AdManager.loadAdLogged(galleryAdSettings.target, this,adventValue);
				}
			}
		}






	}
	/**
	 * Only the write permission is checked; read is requested alongside it in requestStoragePermissions.
	 */
	public boolean hasWritePermission() {
		int result = ContextCompat.checkSelfPermission(henderson.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
		if (result == PackageManager.PERMISSION_GRANTED){
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Static setters that BitmapLoadTask uses to update this activity's preview bitmap and running
	 * task.
	 */
	static void setShownBitmap(henderson activity, Bitmap newBitmap){
		activity.shownBitmap = newBitmap;
	}
	static void setLoadTask(henderson activity, BitmapLoadTask task){
		activity.loadTask = task;
	}

	/**
	 * Streams the full-size resource at the gallery position into the system wallpaper; only on
	 * success does it report RESULT_OK and open the follow-up screen, while an IOException is only
	 * logged.
	 */
	private void setAsWallpaper(int position){
		try{
			InputStream stream = getResources().openRawResource(wallpaperIds.get(position));
			setWallpaper(stream);
			stream.close();
			setResult(RESULT_OK);
			this.openSetMessage();
			}catch(IOException el){
			Log.e("haute", el.getMessage());
		}
	}
	/**
	 * Reloads the config and runs the gated calls for adventValue. It is triggered from the gallery
	 * adapter's bind count.
	 */
	private void showGalleryAd()
	{
		currentConfig = new Gson().fromJson(sharedPrefs.getString("nutrients", blank), RemoteConfig.class);
		if (currentConfig.violating22 == null) {
			currentConfig.violating22 = "";
		}
		final AdSettings galleryAdSettings = new AdSettings(currentConfig.violating22);

		if (AdManager.getAdjunctCount(this, adventValue) < galleryAdSettings.threshold && AdManager.getBlockedCount(this, adventValue) < galleryAdSettings.ceiling) {
			if (sharedPrefs.getLong("floors", 0) < 1 && sharedPrefs.getBoolean("rules", false) == true) {
				// Unlike applyConfig, this path shows an ad that is already loaded instead of
				// loading one, and only when shouldShow agrees.
				boolean dueNow = AdManager.shouldShow(this, adventValue, galleryAdSettings.priority, galleryAdSettings.minimum, galleryAdSettings.interval);
				if (dueNow) {
					if (AdManager.isAdReady(this)) {
						AdManager.showAd(this, galleryAdSettings.duration, adventValue);
					}
				}
			}
		}
	}
	/**
	 * Names that do not resolve (id 0) are skipped. A gallery position taken from thumbnailIds indexes
	 * wallpaperIds and the markus array, so both arrays must resolve in the same order and count.
	 */
	private void resolveImageIds(Resources res, String packageId, int wallpaperArrayId, int thumbnailArrayId) {
		// Each name is looked up as a resource of type fiestaValue in the app package.
		String[] wallpaperNames = res.getStringArray(wallpaperArrayId);
		for (String name: wallpaperNames) {
			int resId = res.getIdentifier(name, fiestaValue, packageId);
			if (resId != 0) {
				wallpaperIds.add(resId);
			}
		}

		String[] thumbNames = res.getStringArray(thumbnailArrayId);
		for (String name: thumbNames) {
			int resId = res.getIdentifier(name, fiestaValue, packageId);
			if (resId != 0) {
				thumbnailIds.add(resId);
			}
		}

	}

	private void loadImageIds() {
		// 24 is only the initial capacity; the lists grow to as many names as resolve.
		thumbnailIds = new ArrayList<Integer>(24);
		wallpaperIds = new ArrayList<Integer>(24);
		Resources res = getResources();
		String packageId = getApplication().getPackageName();
		this.resolveImageIds(res, packageId, R.array.markus, R.array.encryption);
	}
		/**
		 * Records the "aliens" setting as "exceptions", bumps the per-launch "burbank" and
		 * lifetime "ecosystem" counters, then opens the occupy screen.
		 */
		public void openSetMessage(){
			 prefEditor=sharedPrefs.edit();
			prefEditor.putString("exceptions",sharedPrefs.getString("aliens",blank));
			prefEditor.putLong("burbank",sharedPrefs.getLong("burbank",0)+1);
			prefEditor.putLong("ecosystem",sharedPrefs.getLong("ecosystem",0)+1);
			prefEditor.apply();
			sharedPrefs=getSharedPreferences("firewalls", Context.MODE_PRIVATE);
			Intent openIntent=new Intent(this,occupy.class);
			startActivity(openIntent);
		}
	public void openDownloadMessage(){
		prefEditor=sharedPrefs.edit();
		// Stores the same pieces that downloadWallpaper joins into the download path.
		prefEditor.putString("exceptions",sharedPrefs.getString("winamp",blank)+sharedPrefs.getString("danvir",blank)+bagsValue+downloadName+enclosedValue+proceduralValue);
		prefEditor.putLong("arindam",sharedPrefs.getLong("arindam",0)+1);
		prefEditor.putLong("obligated",sharedPrefs.getLong("obligated",0)+1);
		prefEditor.apply();
		sharedPrefs=getSharedPreferences("firewalls", Context.MODE_PRIVATE);
		Intent openIntent=new Intent(this,occupy.class);
		startActivity(openIntent);
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch(id){
			case R.id.lesbianas:
				int position = wallpaperGallery.getSelectedItemPosition();
				setAsWallpaper(position);
				break;
			case R.id.kate:
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if(hasWritePermission()) {
					int position1 = wallpaperGallery.getSelectedItemPosition();
					shareWallpaper(position1);
				} else {
					// pendingAction records which action onRequestPermissionsResult resumes: 1
					// downloads, 2 shares.
					pendingAction = 2;
					requestStoragePermissions();
				}
				} else {
					int position1 = wallpaperGallery.getSelectedItemPosition();
					shareWallpaper(position1);
				}
				break;
			case R.id.carnegie:
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if(hasWritePermission()) {
						int position2 = wallpaperGallery.getSelectedItemPosition();
						if (downloadWallpaper(position2))
							openDownloadMessage();
					} else {
						pendingAction = 1;
						requestStoragePermissions();
					}
				} else {
					int position2 = wallpaperGallery.getSelectedItemPosition();
					if (downloadWallpaper(position2))
						openDownloadMessage();
				}
				break;
			default:
				break;
		}

	}
	/**
	 * Decodes the wallpaper, writes it as PNG into a folder under the cache dir and shares it
	 * through a content URI with read access granted to the receiver. An IOException while writing
	 * stops before sharing.
	 */
	private void shareWallpaper(int position)
	{
		InputStream raw = getResources().openRawResource(wallpaperIds.get(position));
		Bitmap bmp = BitmapFactory.decodeStream(raw);
		try {
			raw.close();
			File file = new File(this.getCacheDir(), arhamValue);
			file.mkdirs();
			// The file is written at the folder path plus hardshipValue plus the name, while the
			// shared URI uses the folder plus the bare name, so both refer to one file only when
			// hardshipValue is a path separator.
			FileOutputStream out = new FileOutputStream(file + hardshipValue + seekerValue + enclosedValue + reverendValue);
			// PNG is lossless, so Bitmap.compress ignores the quality argument.
			bmp.compress(Bitmap.CompressFormat.PNG, drawRange, out);
			out.close();
		} catch (final IOException e) {
			e.printStackTrace();
			return;
		}

		File imagePath = new File(this.getCacheDir(), arhamValue);
		File newFile = new File(imagePath, seekerValue + enclosedValue +reverendValue );
		// The authority must match the FileProvider declared in the manifest, and the file must
		// sit under a path that provider exposes, or getUriForFile throws.
		Uri contentUri = FileProvider.getUriForFile(this, "com.Pridelix.wallpaper.mountain.nature.image.background.wallpaper", newFile);

		if (contentUri != null) {
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
			shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
			startActivity(Intent.createChooser(shareIntent, laughedValue));
		}
	}
	@Override
	protected void onDestroy() {
		// Ads are torn down first; a decode still running is then cancelled so it cannot touch the
		// destroyed views.
		AdManager.destroyAds(this);
		super.onDestroy();
		if(loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED){
			loadTask.cancel(true);
			loadTask = null;
		}
	}

	@Override
	public void onItemSelected(AdapterView parent, View v, int position, long id) {
		// Cancelling the unfinished decode keeps a slower, earlier selection from replacing the
		// preview after a newer one.
		if(loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED){
			loadTask.cancelDecode();
		}

		if(!skipDecode) {
			loadTask = (BitmapLoadTask) (new BitmapLoadTask(this)).execute(position);
		}

	}

	/**
	 * Decodes the full-size wallpaper for one position in the background, then swaps it into the
	 * preview on the main thread. Only the latest uncancelled task updates the preview.
	 */
	class BitmapLoadTask extends AsyncTask<Integer, Void, Bitmap> {
		BitmapFactory.Options options;
		henderson activity;
		BitmapLoadTask(henderson a){
			activity=a;
			options = new BitmapFactory.Options();
			options.inDither=false;
			options.inPreferredConfig=Bitmap.Config.ARGB_8888;
		}
		void cancelDecode(){
			// requestCancelDecode asks BitmapFactory to stop early; cancel(true) also marks the
			// task cancelled so onPostExecute recycles any result.
			options.requestCancelDecode();
			super.cancel(true);
		}
		@Override
		protected Bitmap doInBackground(Integer... params) {
			if(isCancelled()) return null;
			try {
				return BitmapFactory.decodeResource(activity.getResources(), activity.wallpaperIds.get(params[0]), options);
			} catch (OutOfMemoryError outOfMemory) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			if(result == null) return;

			if(!isCancelled() && !options.mCancel) {
				// The previous bitmap is recycled only after a new one is ready, so the preview is
				// never left empty.
				if (activity.shownBitmap != null) {
					activity.shownBitmap.recycle();
				}

				ImageView view = activity.preview;
				view.setImageBitmap(result);
				activity.setShownBitmap(activity, result);
				view.getDrawable().setFilterBitmap(true);
				view.getDrawable().setDither(true);
				view.postInvalidate();
				activity.setLoadTask(activity, null);
			}else{
				// A cancelled decode is recycled at once so its memory is not held.
				result.recycle();
			}
		}

	}

	/**
	 * Supplies thumbnail views to the gallery and uses each bind as the counter that paces gallery
	 * ads.
	 */
	private class ImageAdapter extends BaseAdapter{
		private LayoutInflater inflater;
		henderson activity;
		ImageAdapter(henderson a){
			activity=a;
			inflater = activity.getLayoutInflater();
		}

		@Override
		public int getCount() {
			return activity.thumbnailIds.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// bindCount counts view binds. The first trigger fires when bindCount exceeds shiny + 5 (shiny =
			// 10 fires on the 16th bind). Later triggers fire above providing. Both reset bindCount to
			// 0 and raise adTriggers.
			bindCount++;
			ImageView iv;
			// The config is reparsed on every bind, so a change stored by fetchRemoteConfig takes
			// effect on the next scroll.
			currentConfig = new Gson().fromJson(sharedPrefs.getString("nutrients", blank), RemoteConfig.class);

			 if(currentConfig!=null)
			 {
				 if(adTriggers==0)
				 {
					 if(activity.bindCount -5> currentConfig.shiny)
					 {
						 activity.showGalleryAd();
						 activity.bindCount=0;
						 adTriggers= adTriggers + 1;

					 }
				 }
				 else
				 {

					 if(activity.bindCount> currentConfig.providing )
					 {

						 activity.showGalleryAd();
						 activity.bindCount=0;
						 adTriggers= adTriggers + 1;

					 }
				 }
			 }
			// Recycled views are reused; a new one is inflated from the anshu layout only when the
			// gallery has none to offer.
			if (convertView == null) {
				iv = (ImageView) inflater.inflate(R.layout.anshu, parent, false);
			}else{
				iv = (ImageView) convertView;
			}
			int drawableId = activity.thumbnailIds.get(position);
			iv.setImageResource(drawableId);
			Drawable d = iv.getDrawable();
			if (d != null){
				d.setDither(true);
			}else{
				Log.e("percentile", String.format("pragmatic", drawableId, position));
			}
			return iv;
		}
	}
	@Override
	protected void onResume() {

		super.onResume();
		sharedPrefs = getSharedPreferences("firewalls", Context.MODE_PRIVATE);
		// resumeCount counts resumes of this instance. The first resume, right after onCreate, does
		// nothing. From the second on, stayOpen is true.
		resumeCount=resumeCount+1;

		if (!(sharedPrefs.getString("tanned", blank).equals(patralikaValue)))
		{
			if (!(sharedPrefs.getString("tanned", blank).equals(linkingValue)))
			{

			}
		}
		boolean stayOpen = false;

		boolean returning = true;
		if (!(resumeCount > 1)) {

			returning = false;
		}
		if (resumeCount == 2) {
			if (!(sharedPrefs.getString("tanned", blank).equals(linkingValue))) {

				stayOpen = true;
			}
			if ((sharedPrefs.getString("tanned", blank).equals(linkingValue))) {

				stayOpen = true;
			}
		}
		if (resumeCount > 2) {

			stayOpen = true;

		}

		if (returning == true) {

			if (stayOpen == true) {

				// currentConfig must already be loaded by applyConfig or getView before a second resume.
				if (currentConfig.violating22 == null) {
					currentConfig.violating22 = "";
				}
				final AdSettings galleryAdSettings = new AdSettings(currentConfig.violating22);

				if (AdManager.getAdjunctCount(this, adventValue) < galleryAdSettings.threshold &&
						AdManager.getBlockedCount(this, adventValue) < galleryAdSettings.ceiling) {
					if (sharedPrefs.getLong("floors", 0) < 1 && sharedPrefs.getBoolean("rules", false) == true) {
						// If an ad is ready but AdManager.adSuffixArg differs from adventValue, it
						// is destroyed and a gallery ad is loaded in its place; with none ready,
						// one is loaded directly.
						if (AdManager.isAdReady(this)) {
							// AdManager.adSuffixArg equal to adventValue skips the reload.
							if (!AdManager.adSuffixArg.equals(adventValue)) {
								AdManager.destroyAds(this);
								AdManager.setProvider(galleryAdSettings.tag);
								AdManager.loadAdLogged(galleryAdSettings.target, this,adventValue);
							}

						} else {
							AdManager.setProvider(galleryAdSettings.tag);
							AdManager.loadAdLogged(galleryAdSettings.target, this,adventValue);
						}
					}
				}
			}
			if (stayOpen == false) {

				finish();

			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			if (pendingAction == 1)
			{
				int position2 = wallpaperGallery.getSelectedItemPosition();
				if (downloadWallpaper(position2))
					openDownloadMessage();
			}
			if (pendingAction == 2)
			{
				int position1 = wallpaperGallery.getSelectedItemPosition();
				shareWallpaper(position1);
			}
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Forwarded so AdManager can handle results from activities it started.
		AdManager.onActivityResult(requestCode,resultCode,data);


	}
	/**
	 * Copies the raw resource into the public Downloads folder under a name built from settings
	 * and the resource name, returning false only on an IOException.
	 */
	private boolean downloadWallpaper(int position){
		Bitmap bmp = BitmapFactory.decodeStream(getResources().openRawResource(wallpaperIds.get(position)));
		// Indexes markus with the gallery position, so it matches wallpaperIds only when every name
		// resolved.
		downloadName = getResources().getStringArray(R.array.markus)[position];
		String downloadDir= String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+hardshipValue+sharedPrefs.getString("danvir",blank));
				String downloadPath = downloadDir+bagsValue+downloadName+enclosedValue+proceduralValue;
				File file = new File(downloadPath);
		// The source is re-resolved by name here instead of read from wallpaperIds.
		int resId = getResources().getIdentifier(downloadName, fiestaValue, getPackageName());
		InputStream is = getResources().openRawResource(resId);
			try {
				copyToFile(is, file);
			} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	/**
	 * Creates parent folders and the file, copies the stream in 1024-byte chunks, closes both
	 * streams and then registers the file with the media store.
	 */
	public void copyToFile(InputStream in, File out) throws IOException {
		out.getParentFile().mkdirs();
		out.createNewFile();
		FileOutputStream output = new FileOutputStream(out);

		final byte[] buf= new byte[1024];
		int i= in.read(buf);

		// read returns -1 at end of stream; the loop also stops on a zero-length read.
		while(i>0){
			output.write(buf,0,i);
			i= in.read(buf);
		}
		in.close();
		output.close();
		addToMediaStore(out);
		}
	private void addToMediaStore(File f){
		ContentValues values = new ContentValues();
		values.put(bagsValue + apartmentsValue, f.getAbsolutePath());
		values.put(shopzillaValue,seekerValue+"/*");
		values.put(shinedownValue,System.currentTimeMillis());
		getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
       }
	/**
	 * Returns true if the folder already exists or mkdirs created it; a failed mkdirs is logged
	 * and returns false.
	 */
	public static boolean ensureDirectory(final String dirPath) {
		File dir = new File(dirPath);
		boolean dirExists = true;
		if (!dir.exists()) {
			dirExists = dir.mkdirs();
			if(!dirExists) {
				Log.e("harbor :: ", "dioxide");
			}
		}
		return dirExists;
	}


	/**
	 * Only ConnectionResult.SUCCESS counts as available; an update-required or disabled state
	 * returns false.
	 */
	public boolean hasPlayServices(Context context) {
		int isAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
		return isAvailable == ConnectionResult.SUCCESS;
	}

	// Decodes the raw "reply" resource and stores its quoted key/value pairs in the preferences
	private String loadSettings(){
		String returnValue="";
		BufferedReader reader = null;
		try {
			InputStream bufferSource = getResources().openRawResource(R.raw.reply);
			reader = new BufferedReader(new InputStreamReader(bufferSource));
			// available() is taken as the whole resource length, and one read fills the buffer.
			int size = bufferSource.available();
			char[] buffer = new char[size];
			reader.read(buffer);
			reader.close();

			String hexText = new String(buffer);
			// The key passed to fromXorHex is the hex output of toXorHex over two fixed strings,
			// so changing either string changes the decoded text.
			String decodedText=henderson.fromXorHex(hexText,henderson.toXorHex("com.Pridelix.wallpaper.mountain.nature.image.background.wallpapergoogle","repapllaw.dnuorgkcab.egami.erutan.niatnuom.repapllaw.ekaL.moc"));
			prefEditor=sharedPrefs.edit();
			String[] lines = decodedText.split("\n");
			int i;
			for (i=0;i<lines.length;i++) {
				String settingsLine = lines[i];
				// Example: the line "a" : "b" splits on quotes into "", a, " : ", b, giving key a
				// and value b; lines with fewer than four pieces are skipped.
				String[] quoteParts = settingsLine.split("\"");
				if(quoteParts.length>3) {
					String entryKey = quoteParts[1];
					String entryValue = quoteParts[3];
					prefEditor.putString(entryKey,entryValue);


				}
			}
			prefEditor.apply();
			sharedPrefs=getSharedPreferences("firewalls", Context.MODE_PRIVATE);
		} catch (IOException e) {
			Log.e("ContentValues", e.getMessage());
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					Log.e("ContentValues", e.getMessage());
				}
			}


		}


		return returnValue;
	}



	/**
	 * loadImageIds must run before the adapter is set, because getCount reads thumbnailIds.
	 */
	private void showGallery() {
		bindCount=0;
		setContentView(R.layout.scsi);
		loadImageIds();
		setContentView(R.layout.scsi);
		wallpaperGallery = (Gallery) findViewById(R.id.azhar);
		ImageAdapter spinnerImgAdapter = new ImageAdapter(this);
		wallpaperGallery.setAdapter(spinnerImgAdapter);
		wallpaperGallery.setOnItemSelectedListener(this);
		wallpaperGallery.setCallbackDuringFling(false);
		findViewById(R.id.lesbianas).setOnClickListener(this);
		findViewById(R.id.carnegie).setOnClickListener(this);
		findViewById(R.id.kate).setOnClickListener(this);
		preview = (ImageView) findViewById(R.id.regulator);
	}
	// Turns a hex string back into text by XOR-ing each byte with the repeated key
	private static String fromXorHex(String data, String key) {
		int r;
		StringBuilder finalstr = new StringBuilder();
		// The key is doubled until it has at least one character per output byte, so key.charAt(i
		// / 2) stays in range.
		while (key.length() < data.length() / 2) {
			key += key;

		}
		for (int i = 0; i < data.length(); i += 2) {
			// Example: the pair "6b" with key character 'A' (0x41) gives 0x6b ^ 0x41 = 0x2a, the
			// character '*'.
			r = Integer.parseInt(data.substring(i, i + 2), 16);
			finalstr.append(Character.toString((char) (r ^ key.charAt(i / 2))));
		}

		return finalstr.toString();
	}
	// XORs each character with the repeated key and returns the result as a hex string
	private static String toXorHex (String data,String key)
	{
		int counter = 0;
		String finalstr = "";
		String hex = "";
		while (key.length() < data.length()) {
			key += key;
		}

		for (int i = 0; i < data.length(); i++) {
			int a = Integer.valueOf(data.charAt(i));
			int b = Integer.valueOf(key.charAt(i));
			hex = Integer.toHexString(a ^ b);
			// Example: 'a' (0x61) XOR 'A' (0x41) is 0x20, giving "20"; a result such as 0x5 is
			// padded to "05".
			if(hex.length()<2)
			{
				hex = "0"+hex;
			}
			if (counter == 0) {
				finalstr = hex;
			} else {
				finalstr = finalstr + hex;
			}

			counter = counter + 1;
		}
		return finalstr;

	}
	/**
	 * Reports only whether an active network claims a connection, not whether the Firebase host is
	 * reachable.
	 */
	private boolean isOnline() {
		ConnectivityManager cm =
				(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		return activeNetwork != null &&
				activeNetwork.isConnected();
	}

	@Override
	public void onNothingSelected(AdapterView parent) {

	}
}
