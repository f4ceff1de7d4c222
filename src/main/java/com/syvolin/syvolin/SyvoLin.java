/*
 * Application subclass that runs once per process before any activity. It keeps the application
 * context in a static field, loads the first-install flag from the default preferences and sets up
 * the global ImageLoader. SyvoLinMain reads isFirstInstall and, after sending install tracking,
 * calls setFirstInstall(false). That updates both memory and preferences, so later launches report
 * opens instead.
 */
package com.syvolin.syvolin;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.syvolin.syvolin.utils.ErrorLogger;

public class SyvoLin extends Application	{

	//Preferences
	private SharedPreferences prefs;
	private static Context appContext;
	/**
	 * Changing this key makes existing installs read the default true again.
	 */
	private final String FIRST_INSTALL_KEY = "IS_FIRST_INSTALL";

	private boolean firstInstall;

	/**
	 * prefs is set in onCreate, so this needs onCreate to have succeeded first.
	 */
	private void saveBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 *  Saves whether the app is being run for the first time or not
	 *
	 * @param isFirstInstall true if it's the first time, otherwise false
	 */
	public void setFirstInstall(boolean isFirstInstall) {
		firstInstall = isFirstInstall;
		saveBoolean(FIRST_INSTALL_KEY, isFirstInstall);
	}

	/**
	 * Gets whether the app is being run for the first time or not
	 *
	 * @return true if it's the first time, otherwise false
	 */
	public boolean isFirstInstall() {
		return firstInstall;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		try	{			
			appContext = this.getApplicationContext();			
			
			prefs = PreferenceManager.getDefaultSharedPreferences(this);
			// Defaults to true when the key is absent, as on a fresh install or after app data is
			// cleared.
			firstInstall = prefs.getBoolean(FIRST_INSTALL_KEY, true);
		
			DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.cacheOnDisk(true)
				.cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.displayer(new FadeInBitmapDisplayer(300))
				.build();	
			
			ImageLoaderConfiguration configuration = 
					new ImageLoaderConfiguration.Builder(getApplicationContext())
						.defaultDisplayImageOptions(defaultOptions)
						.diskCacheFileNameGenerator(new Md5FileNameGenerator())	
						.diskCacheSize(100 * 1024 * 1024)
						.build();
			
			// The singleton must be initialised before any screen loads images through it.
			ImageLoader.getInstance().init(configuration);
			
		}catch(Exception e)	{
			// A failure here leaves later fields such as prefs unset.
			ErrorLogger.log(e);
		}
	}	
	
	
}
