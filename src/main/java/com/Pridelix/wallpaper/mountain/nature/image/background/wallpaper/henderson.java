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
	private ImageView holocaust;
	private Gallery grenadines;
	private ArrayList<Integer> leasing, remedial;
	private BitmapLoadTask saul;
	private Bitmap edible;
	AdStats onset;
	AdStats rwanda;
	AdStats respects;
	long chandraraj;
	long paintings;
	String hormones;
	String mask;
	String prepare;
	String parole;
	String types;
	String liked;
	String michaels;
	String hillary;
	String dheemant;
	String vance;
	String obtain;
	String punta;
	String parsing;
	String kissimmee;
	String sauvignon;
	String relativity;
	long coordinate;
	String malcolm;
	String maximizing;
	String behalf;
	String taipei;
	String engines;
	String pact;
	String bladder;
	String schematic;
	String taco;
	long sight;
	int next;
	Long senegal;
	String allowances;
	String edmund;
	int tiki;
	String bender;
	String glimpse;
	String stem;
	String roxy;
	String settle;
	String burners;
	String rice;
	String rebounds;
	String rutherford;
	String sediments;
	Long wastewater;
	boolean uncovered;
	boolean kalamazoo;
	boolean raises;
	int sure = 0;
	long abhi;
	int filename;
	FirebaseDatabase strip;
	DatabaseReference saakaar;
	RemoteConfig reducing;
	RemoteConfig manikandan;
	SharedPreferences.Editor onions;
	RemoteConfig mLocalConfig;
	SharedPreferences vouchers;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		chandraraj=0;
		paintings=0;
		vouchers = getSharedPreferences("firewalls", 0);
		onions = vouchers.edit();
		// Must run before the getString calls below, because it writes the keys they read. It
		// rewrites those keys on every launch.
		balls();
		rutherford="";
		maximizing=vouchers.getString("christmas",rutherford);
		allowances=vouchers.getString("hanson",rutherford);
		malcolm=vouchers.getString("patralika",rutherford);
		bender=vouchers.getString("declining",rutherford);
		burners=vouchers.getString("concerts",rutherford);
		roxy=vouchers.getString("stanton",rutherford);
		taipei=vouchers.getString("outfit",rutherford);
		dheemant=vouchers.getString("advent",rutherford);
		parsing=vouchers.getString("visual",rutherford);
		types=vouchers.getString("lexington",rutherford);
		sediments=vouchers.getString("carts",rutherford);
		bladder=vouchers.getString("mandate",rutherford);
		vance=vouchers.getString("relies",rutherford);
		hillary=vouchers.getString("betting",rutherford);
		rebounds=vouchers.getString("triggers",rutherford);
		rice=vouchers.getString("rasbihari",rutherford);
		kissimmee=vouchers.getString("linking",rutherford);
		relativity=vouchers.getString("compatible",rutherford);
		punta=vouchers.getString("halls",rutherford);
		glimpse=vouchers.getString("travellers",rutherford);
		hormones=vouchers.getString("seeker",rutherford);
		settle=vouchers.getString("arham",rutherford);
		prepare=vouchers.getString("enclosed",rutherford);
		pact=vouchers.getString("bags",rutherford);
		taco=vouchers.getString("links",rutherford);
		edmund=vouchers.getString("hardship",rutherford);
		mask=vouchers.getString("reverend",rutherford);
		engines=vouchers.getString("procedural",rutherford);
		liked=vouchers.getString("apartments",rutherford);
		parole=vouchers.getString("shinedown",rutherford);
		sauvignon=vouchers.getString("shopzilla",rutherford);
		allowances=vouchers.getString("hanson",rutherford);
		michaels=vouchers.getString("sick",rutherford);
		behalf=vouchers.getString("fiesta",rutherford);
		obtain=vouchers.getString("laughed",rutherford);
		// An empty or non-numeric value throws NumberFormatException. The same key is read again
		// into next below.
		coordinate=Long.parseLong(vouchers.getString("repealed",maximizing));
		sight=Long.parseLong(vouchers.getString("novels",maximizing));
		next=Integer.parseInt(vouchers.getString("repealed",maximizing));
		int versionCode;

		try {
			PackageManager pm = getPackageManager();
			PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		sure = 0;
		AdManager.init(this);
		Random rand = new Random();
		// nextInt needs next > 0. abhi falls in 1..next and is compared with the remote anterior
		// in seasoned.
		abhi = rand.nextInt(next) + 1;

		onions = vouchers.edit();
		onions.putString("tanned",roxy);
		onions.putLong("terms",vouchers.getLong("terms",0) + 1);
		onions.putLong("burbank",0);
		onions.putLong("arindam",0);
		onions.putLong("evacuation",0);
		Random rand6 = new Random();
		int int6 = rand6.nextInt(next) + 1;
		// Each "tees" key gets its own draw in 1..next.
		onions.putLong("tees"+bender,int6);

		Random rand7 = new Random();
		int int7 = rand7.nextInt(next) + 1;
		onions.putLong("tees"+burners,int7);

		Random rand8 = new Random();
		int int8 = rand8.nextInt(next) + 1;
		onions.putLong("tees"+taipei,int8);

		Random rand9 = new Random();
		int int9 = rand9.nextInt(next) + 1;
		onions.putLong("tees"+dheemant,int9);

		Random rand10 = new Random();
		int int10 = rand10.nextInt(next) + 1;
		onions.putLong("tees"+types,int10);

		Random rand11 = new Random();
		int int11 = rand11.nextInt(next) + 1;
		onions.putLong("tees"+sediments,int11);

		Random rand12 = new Random();
		int int12 = rand12.nextInt(next) + 1;
		onions.putLong("tees"+vance,int12);

		Random rand13 = new Random();
		int int13 = rand13.nextInt(next) + 1;
		onions.putLong("tees"+hillary,int13);

		// rules is reset to true on each launch and can only be cleared by seasoned. nucleotide is
		// reset to false and is set only when the config's dicks matches relativity; it gates the
		// error toasts below.
		onions.putBoolean("rules",true);
		onions.putBoolean("nucleotide",false);
		onions.putString("econpapers",vouchers.getString("ciao",rutherford));
		onions.apply();
		// apply() updates the in-memory preferences at once, so reads after this line see the new
		// values.
		vouchers = getSharedPreferences("firewalls", 0);
		fravash();
		Gson json1 = new Gson();
		String json2=vouchers.getString("nutrients",rutherford);
		onset=new AdStats();
		// A wastewater of 0 means no cached config. abnormal then stores a local default whose
		// version is coordinate.
		wastewater=0l;
		if(json2.equals(rutherford)!=true)
		{
			onset.details = json1.fromJson(json2, RemoteConfig.class);
			wastewater=vouchers.getLong("inspire",0);
			onset.count=wastewater;
		}
		if(wastewater==0)
		{
			abnormal();
			// Setting this makes the offline fallbacks (wastewater >= coordinate) still reach
			// seasoned on a first run.
			wastewater = coordinate;

		}
		if(excavation()==true) {
			try {
				if (understood(this)) {
					senegal = null;
					strip = FirebaseDatabase.getInstance();
					saakaar = strip.getReference(rebounds + vouchers.getString("arghya", rutherford)).child("count");
					raises = false;

					strip.getReference(rebounds + vouchers.getString("arghya", rutherford)).child("count").addListenerForSingleValueEvent(new ValueEventListener() {
						@Override
						public void onDataChange(DataSnapshot dataSnapshot) {
							raises = true;
							// senegal is the remote version. A null value means the node is
							// absent, so imaginary writes the default there first.
							senegal = (Long) dataSnapshot.getValue(Long.class);
							if (senegal == null) {
								imaginary();
								senegal = coordinate;
							}

							// An equal version keeps the cached config. A remote 999 also counts
							// as a match when the local version is at least coordinate. Any other
							// mismatch refetches the whole node through nabhomani.
							if (senegal.longValue() == wastewater.longValue()) {
								seasoned();
							} else {
								if (senegal == 999 && wastewater >= coordinate) {
									seasoned();
								} else {
									nabhomani();
								}
							}
						}

						@Override
						public void onCancelled(DatabaseError databaseError) {
							raises = true;

							vouchers = getSharedPreferences("firewalls", 0);
							if (vouchers.getBoolean("nucleotide", false) == true) {
								Toast.makeText(henderson.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
							}
							// On failure, the cached config is used only if its version is at
							// least coordinate.
							if (wastewater >= coordinate) {
								seasoned();
							}
						}
					});


				} else {
					vouchers = getSharedPreferences("firewalls", 0);
					if (vouchers.getBoolean("nucleotide", false) == true) {
						Toast.makeText(henderson.this, "composites", Toast.LENGTH_LONG).show();
					}
					if (wastewater >= coordinate) {
						seasoned();
					}
				}

			} catch (Exception e) {
				vouchers = getSharedPreferences("firewalls", 0);
				if (vouchers.getBoolean("nucleotide", false) == true) {
					Toast.makeText(henderson.this, e.getMessage(), Toast.LENGTH_LONG).show();
				}
				if (wastewater >= coordinate) {
					seasoned();
				}
			}
		}
		else
		{
			if(wastewater >= coordinate)
			{
				seasoned();
			}
		}

	}

	private void bethel() {
		final String READ_STORAGE_PERMISSION = android.Manifest.permission.READ_EXTERNAL_STORAGE;
		final String WRITE_STORAGE_PERMISSION = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
		final String ACCESS_STORAGE_PERMISSION = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
		final int REQUEST_PERMISSION = tiki;
		String[] PERMISSIONS = {
				WRITE_STORAGE_PERMISSION,READ_STORAGE_PERMISSION,
				ACCESS_STORAGE_PERMISSION
		};
		ActivityCompat.requestPermissions(henderson.this, PERMISSIONS, REQUEST_PERMISSION);


	}
	/**
	 * Builds the same default as abnormal but writes it to the remote path with version
	 * coordinate. It uses strip, so it is only reached after strip is assigned. Keep both builders
	 * in step.
	 */
	private void imaginary() {
		manikandan=new RemoteConfig();
		manikandan.anterior=Long.parseLong(vouchers.getString("blog",rutherford));
		manikandan.infantry=0l;
		manikandan.shiny=Long.parseLong(vouchers.getString("foods",rutherford));
		manikandan.providing=Long.parseLong(vouchers.getString("insert",rutherford));
		manikandan.laps=Long.parseLong(vouchers.getString("celeb",rutherford));
		manikandan.bhooshan=vouchers.getString("adesh",rutherford);
		manikandan.dues=vouchers.getString("chalk",rutherford);
		manikandan.ekaksha=vouchers.getString("airfares",rutherford);
		manikandan.dicks=punta;
		manikandan.violating11=rutherford;
		manikandan.violating12=rutherford;
		manikandan.violating21=rutherford;
		manikandan.violating22=rutherford;
		manikandan.violating31=rutherford;
		manikandan.violating32=rutherford;
		manikandan.violating41=rutherford;
		manikandan.violating42=rutherford;

		AdStats onset1=new AdStats();
		onset1.count=coordinate;
		onset1.details=manikandan;

		strip.getReference(rebounds + vouchers.getString("arghya", rutherford)).setValue(onset1);
	}
	/**
	 * Stores the default config and its version locally. The numeric keys must hold parseable
	 * numbers or parseLong throws.
	 */
	private void abnormal() {
		manikandan=new RemoteConfig();
		manikandan.anterior=Long.parseLong(vouchers.getString("blog",rutherford));
		manikandan.infantry=0l;
		manikandan.shiny=Long.parseLong(vouchers.getString("foods",rutherford));
		manikandan.providing=Long.parseLong(vouchers.getString("insert",rutherford));
		manikandan.laps=Long.parseLong(vouchers.getString("celeb",rutherford));
		manikandan.bhooshan=vouchers.getString("adesh",rutherford);
		manikandan.dues=vouchers.getString("chalk",rutherford);
		manikandan.ekaksha=vouchers.getString("airfares",rutherford);
		manikandan.dicks=punta;
		manikandan.violating11=rutherford;
		manikandan.violating12=rutherford;
		manikandan.violating21=rutherford;
		manikandan.violating22=rutherford;
		manikandan.violating31=rutherford;
		manikandan.violating32=rutherford;
		manikandan.violating41=rutherford;
		manikandan.violating42=rutherford;

		Gson json1 = new Gson();
		String json2 = json1.toJson(manikandan);
		onions.putLong("inspire",coordinate);
		onions.putString("nutrients",json2);
		onions.apply();
		vouchers = getSharedPreferences("firewalls", 0);
	}
	/**
	 * Replaces the cached config and version with the remote node, then applies them. A null node
	 * changes nothing.
	 */
	private void nabhomani()
	{
		strip.getReference(rebounds + vouchers.getString("arghya", rutherford)).addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				rwanda = null;

				rwanda = dataSnapshot.getValue(AdStats.class);
				if (rwanda != null) {
					onions = vouchers.edit();
					Gson json1 = new Gson();
					String json2 = json1.toJson(rwanda.details);
					onions.putString("nutrients", json2);
					onions.putLong("inspire", rwanda.count);
					onions.apply();
					vouchers = getSharedPreferences("firewalls", 0);
					seasoned();

				}
			}

			@Override
			public void onCancelled(DatabaseError databaseError) {

				Toast.makeText(henderson.this,"filme",Toast.LENGTH_LONG).show();

			}
		});
	}
	/**
	 * Applies the cached config.
	 */
	private void seasoned()
	{
		String json2 = vouchers.getString("nutrients", rutherford);
		reducing = new Gson().fromJson(vouchers.getString("nutrients", rutherford), RemoteConfig.class);
		// Example: with next = 10 and anterior = 3, abhi values 4..10 clear rules, so 7 launches
		// in 10 skip the gated calls.
		if (abhi > reducing.anterior)
		{
			onions.putBoolean("rules", false);
			onions.apply();
			vouchers = getSharedPreferences("firewalls", 0);
		}


		// A match enables the error toasts and skips the remaining calls.
		if(reducing.dicks.equals(relativity))
		{
			onions.putBoolean("nucleotide", true);
			onions.apply();
			vouchers = getSharedPreferences("firewalls", 0);
		}
		else {
			if (reducing.violating21 == null) {
				reducing.violating21 = "";
			}
			final AdSettings ne2 =new AdSettings(reducing.violating21);

			// Both counts must be under the limits from violating21, and floors must be below 1
			// with rules still true.
			if (AdManager.getAdjunctCount(this, taipei) < ne2.threshold && AdManager.getBlockedCount(this, taipei)<ne2.ceiling) {
				if (vouchers.getLong("floors", 0) < 1 && vouchers.getBoolean("rules", false) == true) {
					if (AdManager.shouldShow(this, taipei, ne2.priority, ne2.minimum, ne2.interval))
					{
						AdManager.setProvider(ne2.tag);
						AdManager.loadAd(ne2.target, this,ne2.duration,taipei);
					}
				}
			}
			if(reducing.violating22==null)
			{
				reducing.violating22="";
			}
			final AdSettings ne3 = new AdSettings(reducing.violating22);

			if (AdManager.getAdjunctCount(this, dheemant) < ne3.threshold && AdManager.getBlockedCount(this, dheemant)<ne3.ceiling)
			{
				if(vouchers.getLong("floors",0)<1 && vouchers.getBoolean("rules",false)==true) {
					AdManager.setProvider(ne3.tag);
					AdManager.loadAdLogged(ne3.target, this,dheemant);
				}
			}
		}






	}
	/**
	 * Only the write permission is checked; read is requested alongside it in bethel.
	 */
	public boolean challenged() {
		int result = ContextCompat.checkSelfPermission(henderson.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
		if (result == PackageManager.PERMISSION_GRANTED){
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Static setters used by BitmapLoadTask to hand the shown bitmap and task slot back to the
	 * activity.
	 */
	static void paras(henderson activity, Bitmap pre){
		activity.edible = pre;
	}
	static void conditions(henderson activity, BitmapLoadTask task){
		activity.saul = task;
	}

	private void seasons(int position){
		try{
			InputStream stream = getResources().openRawResource(leasing.get(position));
			setWallpaper(stream);
			stream.close();
			setResult(RESULT_OK);
			this.killer();
			}catch(IOException el){
			Log.e("haute", el.getMessage());
		}
	}
	/**
	 * Reloads the config and runs the gated calls for dheemant. It is triggered from the gallery
	 * adapter's bind count.
	 */
	private void clinics()
	{
		reducing = new Gson().fromJson(vouchers.getString("nutrients", rutherford), RemoteConfig.class);
		if (reducing.violating22 == null) {
			reducing.violating22 = "";
		}
		final AdSettings ne3 = new AdSettings(reducing.violating22);

		if (AdManager.getAdjunctCount(this, dheemant) < ne3.threshold && AdManager.getBlockedCount(this, dheemant) < ne3.ceiling) {
			if (vouchers.getLong("floors", 0) < 1 && vouchers.getBoolean("rules", false) == true) {
				boolean ideas = AdManager.shouldShow(this, dheemant, ne3.priority, ne3.minimum, ne3.interval);
				if (ideas) {
					if (AdManager.isAdReady(this)) {
						AdManager.showAd(this, ne3.duration, dheemant);
					}
				}
			}
		}
	}
	/**
	 * Names that do not resolve (id 0) are skipped. A gallery position taken from remedial indexes
	 * leasing and the markus array, so both arrays must resolve in the same order and count.
	 */
	private void mornings(Resources res, String applicationsName, int markusId, int encryptionId) {
		String[] wall_prefix = res.getStringArray(markusId);
		for (String name: wall_prefix) {
			int resId = res.getIdentifier(name, behalf, applicationsName);
			if (resId != 0) {
				leasing.add(resId);
			}
		}

		String[] wall_prefix1 = res.getStringArray(encryptionId);
		for (String name: wall_prefix1) {
			int resId = res.getIdentifier(name, behalf, applicationsName);
			if (resId != 0) {
				remedial.add(resId);
			}
		}

	}

	private void sync() {
		remedial = new ArrayList<Integer>(24);
		leasing = new ArrayList<Integer>(24);
		Resources res = getResources();
		String applicationsName = getApplication().getPackageName();
		this.mornings(res, applicationsName, R.array.markus, R.array.encryption);
	}
		public void killer(){
			 onions=vouchers.edit();
			onions.putString("exceptions",vouchers.getString("aliens",rutherford));
			onions.putLong("burbank",vouchers.getLong("burbank",0)+1);
			onions.putLong("ecosystem",vouchers.getLong("ecosystem",0)+1);
			onions.apply();
			vouchers=getSharedPreferences("firewalls",0);
			Intent know=new Intent(this,occupy.class);
			startActivity(know);
		}
	public void meta(){
		onions=vouchers.edit();
		// Stores the same pieces that kimberly joins into the download path.
		onions.putString("exceptions",vouchers.getString("winamp",rutherford)+vouchers.getString("danvir",rutherford)+pact+schematic+prepare+engines);
		onions.putLong("arindam",vouchers.getLong("arindam",0)+1);
		onions.putLong("obligated",vouchers.getLong("obligated",0)+1);
		onions.apply();
		vouchers=getSharedPreferences("firewalls",0);
		Intent red=new Intent(this,occupy.class);
		startActivity(red);
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch(id){
			case R.id.lesbianas:
				int position = grenadines.getSelectedItemPosition();
				seasons(position);
				break;
			case R.id.kate:
				// Runtime permissions exist from API 23. Below that they are granted at install.
				if (Build.VERSION.SDK_INT >= 23) {
					if(challenged()) {
					int position1 = grenadines.getSelectedItemPosition();
					mercy(position1);
				} else {
					// filename records which action onRequestPermissionsResult resumes: 1
					// downloads, 2 shares.
					filename = 2;
					bethel();
				}
				} else {
					int position1 = grenadines.getSelectedItemPosition();
					mercy(position1);
				}
				break;
			case R.id.carnegie:
				if (Build.VERSION.SDK_INT >= 23) {
					if(challenged()) {
						int position2 = grenadines.getSelectedItemPosition();
						if (kimberly(position2))
							meta();
					} else {
						filename = 1;
						bethel();
					}
				} else {
					int position2 = grenadines.getSelectedItemPosition();
					if (kimberly(position2))
						meta();
				}
				break;
			default:
				break;
		}

	}
	/**
	 * Writes the selected image as PNG under the cache directory and shares it. The write path and
	 * newFile must name the same file. PNG ignores the quality argument.
	 */
	private void mercy(int position)
	{
		InputStream raw = getResources().openRawResource(leasing.get(position));
		Bitmap bmp = BitmapFactory.decodeStream(raw);
		try {
			raw.close();
			File file = new File(this.getCacheDir(), settle);
			file.mkdirs();
			FileOutputStream out = new FileOutputStream(file + edmund + hormones + prepare + mask);
			bmp.compress(Bitmap.CompressFormat.PNG, next, out);
			out.close();
		} catch (final IOException e) {
			e.printStackTrace();
			return;
		}

		File imagePath = new File(this.getCacheDir(), settle);
		File newFile = new File(imagePath, hormones + prepare +mask );
		// This authority must match the FileProvider declared for the app.
		Uri contentUri = FileProvider.getUriForFile(this, "com.Pridelix.wallpaper.mountain.nature.image.background.wallpaper", newFile);

		if (contentUri != null) {
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
			shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
			startActivity(Intent.createChooser(shareIntent, obtain));
		}
	}
	@Override
	protected void onDestroy() {
		// A pending decode is cancelled so it cannot post into a destroyed activity.
		AdManager.destroyAds(this);
		super.onDestroy();
		if(saul != null && saul.getStatus() != AsyncTask.Status.FINISHED){
			saul.cancel(true);
			saul = null;
		}
	}

	@Override
	public void onItemSelected(AdapterView parent, View v, int position, long id) {
		// A decode still running for an earlier selection is cancelled before a new one starts.
		if(saul != null && saul.getStatus() != AsyncTask.Status.FINISHED){
			saul.cancelDecode();
		}

		if(!uncovered) {
			saul = (BitmapLoadTask) (new BitmapLoadTask(this)).execute(position);
		}

	}

	class BitmapLoadTask extends AsyncTask<Integer, Void, Bitmap> {
		BitmapFactory.Options options;
		henderson activity;
		BitmapLoadTask(henderson a){
			activity=a;
			options = new BitmapFactory.Options();
			options.inDither=false;
			options.inPreferredConfig=Bitmap.Config.ARGB_8888;
		}
		/**
		 * requestCancelDecode stops the native decode. cancel marks the task so onPostExecute
		 * drops the result.
		 */
		void cancelDecode(){
			options.requestCancelDecode();
			super.cancel(true);
		}
		@Override
		protected Bitmap doInBackground(Integer... params) {
			if(isCancelled()) return null;
			try {
				return BitmapFactory.decodeResource(activity.getResources(), activity.leasing.get(params[0]), options);
			} catch (OutOfMemoryError indra) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			if(result == null) return;

			// mCancel is set by requestCancelDecode. Results of cancelled decodes are recycled,
			// not shown.
			if(!isCancelled() && !options.mCancel) {
				// The old bitmap is recycled only after the new one is ready to replace it.
				if (activity.edible != null) {
					activity.edible.recycle();
				}

				ImageView view = activity.holocaust;
				view.setImageBitmap(result);
				activity.paras(activity, result);
				view.getDrawable().setFilterBitmap(true);
				view.getDrawable().setDither(true);
				view.postInvalidate();
				activity.conditions(activity, null);
			}else{
				result.recycle();
			}
		}

	}

	private class ImageAdapter extends BaseAdapter{
		private LayoutInflater inflater;
		henderson activity;
		ImageAdapter(henderson a){
			activity=a;
			inflater = activity.getLayoutInflater();
		}

		@Override
		public int getCount() {
			return activity.remedial.size();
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
			// sure counts view binds. The first trigger fires when sure exceeds shiny + 5 (shiny =
			// 10 fires on the 16th bind). Later triggers fire above providing. Both reset sure to
			// 0 and raise paintings.
			sure++;
			ImageView iv;
			reducing = new Gson().fromJson(vouchers.getString("nutrients", rutherford), RemoteConfig.class);

			 if(reducing!=null)
			 {
				 if(paintings==0)
				 {
					 if(activity.sure -5> reducing.shiny)
					 {
						 activity.clinics();
						 activity.sure=0;
						 paintings= paintings + 1;

					 }
				 }
				 else
				 {

					 if(activity.sure> reducing.providing )
					 {

						 activity.clinics();
						 activity.sure=0;
						 paintings= paintings + 1;

					 }
				 }
			 }
			if (convertView == null) {
				iv = (ImageView) inflater.inflate(R.layout.anshu, parent, false);
			}else{
				iv = (ImageView) convertView;
			}
			int drawableId = activity.remedial.get(position);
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
		vouchers = getSharedPreferences("firewalls", 0);
		// chandraraj counts resumes of this instance. The first resume, right after onCreate, does
		// nothing. From the second on, logic is true.
		chandraraj=chandraraj+1;

		if (!(vouchers.getString("tanned", rutherford).equals(malcolm)))
		{
			if (!(vouchers.getString("tanned", rutherford).equals(kissimmee)))
			{

			}
		}
		boolean logic = false;

		boolean apon = true;
		if (!(chandraraj > 1)) {

			apon = false;
		}
		if (chandraraj == 2) {
			if (!(vouchers.getString("tanned", rutherford).equals(kissimmee))) {

				logic = true;
			}
			if ((vouchers.getString("tanned", rutherford).equals(kissimmee))) {

				logic = true;
			}
		}
		if (chandraraj > 2) {

			logic = true;

		}

		if (apon == true) {

			if (logic == true) {

				// reducing must already be loaded by seasoned or getView before a second resume.
				if (reducing.violating22 == null) {
					reducing.violating22 = "";
				}
				final AdSettings ne1 = new AdSettings(reducing.violating22);

				if (AdManager.getAdjunctCount(this, dheemant) < ne1.threshold &&
						AdManager.getBlockedCount(this, dheemant) < ne1.ceiling) {
					if (vouchers.getLong("floors", 0) < 1 && vouchers.getBoolean("rules", false) == true) {
						if (AdManager.isAdReady(this)) {
							// AdManager.adSuffixArg equal to dheemant skips the reload.
							if (!AdManager.adSuffixArg.equals(dheemant)) {
								AdManager.destroyAds(this);
								AdManager.setProvider(ne1.tag);
								AdManager.loadAdLogged(ne1.target, this,dheemant);
							}

						} else {
							AdManager.setProvider(ne1.tag);
							AdManager.loadAdLogged(ne1.target, this,dheemant);
						}
					}
				}
			}
			if (logic == false) {

				finish();

			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the first result is checked, which is the write permission.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			if (filename == 1)
			{
				int position2 = grenadines.getSelectedItemPosition();
				if (kimberly(position2))
					meta();
			}
			if (filename == 2)
			{
				int position1 = grenadines.getSelectedItemPosition();
				mercy(position1);
			}
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		AdManager.onActivityResult(requestCode,resultCode,data);


	}
	private boolean kimberly(int position){
		Bitmap bmp = BitmapFactory.decodeStream(getResources().openRawResource(leasing.get(position)));
		// Indexes markus with the gallery position, so it matches leasing only when every name
		// resolved.
		schematic = getResources().getStringArray(R.array.markus)[position];
		String stem= String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+edmund+vouchers.getString("danvir",rutherford));
				String path_sum = stem+pact+schematic+prepare+engines;
				File file = new File(path_sum);
		int resId = getResources().getIdentifier(schematic, behalf, getPackageName());
		InputStream is = getResources().openRawResource(resId);
			try {
				smarajit(is, file);
			} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	public void smarajit(InputStream in, File out) throws IOException {
		File dest_file = out;
		dest_file.getParentFile().mkdirs();
		dest_file.createNewFile();
		FileOutputStream savefile = new FileOutputStream(dest_file);

		final byte[] buf= new byte[1024];
		int i= in.read(buf);

		// read returns -1 at end of stream; a 0 also ends the copy.
		while(i>0){
			savefile.write(buf,0,i);
			i= in.read(buf);
		}
		in.close();
		savefile.close();
		ontology(dest_file);
		}
	/**
	 * Registers the saved file with MediaStore so galleries list it. The column names come from
	 * the stored preference values.
	 */
	private void ontology(File f){
		ContentValues values = new ContentValues();
		values.put(pact + liked, f.getAbsolutePath());
		values.put(sauvignon,hormones+"/*");
		values.put(parole,System.currentTimeMillis());
		getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
       }
	/**
	 * Returns true if the directory exists or was created.
	 */
	public static boolean premendra(final String dirPath) {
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


	public boolean understood(Context context) {
		int isAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
		return isAvailable == ConnectionResult.SUCCESS;
	}

	// Decodes the raw "reply" resource and stores its quoted key/value pairs in the preferences
	private String balls(){
		String sku="";
		BufferedReader reader = null;
		try {
			InputStream bufferSource = getResources().openRawResource(R.raw.reply);
			reader = new BufferedReader(new InputStreamReader(bufferSource));
			// The buffer is sized from available() and filled by one read, so the decoded text
			// only covers what that single read returned.
			int size = bufferSource.available();
			char[] buffer = new char[size];
			reader.read(buffer);
			reader.close();

			String iz = new String(buffer);
			// The decode key is built from these two fixed strings, so the raw resource only
			// decodes against exactly this pair. Changing either string or the resource changes
			// every preference value read in onCreate.
			String pesh=henderson.deductions(iz,henderson.town("com.Pridelix.wallpaper.mountain.nature.image.background.wallpapergoogle","repapllaw.dnuorgkcab.egami.erutan.niatnuom.repapllaw.ekaL.moc"));
			onions=vouchers.edit();
			String[] astat = pesh.split("\n");
			int i;
			for (i=0;i<astat.length;i++) {
				String kevin = astat[i];
				// Splitting on double quotes puts the first quoted value at index 1 and the second
				// at index 3, e.g. "a":"b" gives ["", "a", ":", "b"]. Lines with fewer than two
				// quoted values are skipped.
				String[] final_keys = kevin.split("\"");
				if(final_keys.length>3) {
					String key1 = final_keys[1];
					String key2 = final_keys[3];
					onions.putString(key1,key2);


				}
			}
			onions.apply();
			vouchers=getSharedPreferences("firewalls",0);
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


		return sku;
	}



	/**
	 * sync must run before the adapter is set, because getCount reads remedial.
	 */
	private void fravash() {
		sure=0;
		setContentView(R.layout.scsi);
		sync();
		setContentView(R.layout.scsi);
		grenadines = (Gallery) findViewById(R.id.azhar);
		ImageAdapter spinnerImgAdapter = new ImageAdapter(this);
		grenadines.setAdapter(spinnerImgAdapter);
		grenadines.setOnItemSelectedListener(this);
		grenadines.setCallbackDuringFling(false);
		findViewById(R.id.lesbianas).setOnClickListener(this);
		findViewById(R.id.carnegie).setOnClickListener(this);
		findViewById(R.id.kate).setOnClickListener(this);
		holocaust = (ImageView) findViewById(R.id.regulator);
	}
	// Turns a hex string back into text by XOR-ing each byte with the repeated key
	private static String deductions(String data, String key) {
		int r;
		StringBuilder finalstr = new StringBuilder();
		while (key.length() < data.length() / 2) {
			key += key;

		}
		for (int i = 0; i < data.length(); i += 2) {
			r = Integer.parseInt(data.substring(i, i + 2), 16);
			finalstr.append(Character.toString((char) (r ^ key.charAt(i / 2))));
		}

		return finalstr.toString();
	}
	// XORs each character with the repeated key and returns the result as a hex string
	private static String town (String data,String key)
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
	 * True only when an active network is connected. Without one, onCreate goes straight to the
	 * cached-config fallback.
	 */
	private boolean excavation() {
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
