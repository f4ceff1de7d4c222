package com.syvolin.syvolin;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.a.a.a.b.a.c;
import com.a.a.b.a.e;
import com.a.a.b.c.b;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.a.a.b.h;
import com.a.a.b.j;
import com.syvolin.syvolin.utils.ErrorLogger;

public class SyvoLin extends Application	{

	//Preferences
	private SharedPreferences prefs;
	private static Context appContext;
	private final String FIRST_INSTALL_KEY = "IS_FIRST_INSTALL";

	private boolean firstInstall;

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
			firstInstall = prefs.getBoolean(FIRST_INSTALL_KEY, true);
		
			com.a.a.b.d_2 defaultOptions = new f_2()
				.c(true)
				.b(true)
				.a(e.EXACTLY)
				.a(new b(300))
				.a();	
			
			h configuration = 
					new j(getApplicationContext())
						.a(defaultOptions)
						.a(new c())	
						.a(100 * 1024 * 1024)
						.a();
			
			g_2.a().a(configuration);
			
		}catch(Exception e)	{
			ErrorLogger.log(e);
		}
	}	
	
	
}
