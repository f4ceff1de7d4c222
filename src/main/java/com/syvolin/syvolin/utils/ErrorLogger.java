package com.syvolin.syvolin.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import java.util.Iterator;

/**
 * Static helpers that catch their own exceptions, log them through printError and return a default
 * instead of throwing.
 */
public class ErrorLogger
{

    public static int androidVersion = android.os.Build.VERSION.SDK_INT;
    /**
     * Falls back to an empty string when getDefaultAdapter returns null or getAddress throws.
     */
    public static String getBluetoothId()
    {
        String bluetoothAddress="";
        try {
            BluetoothAdapter m_BluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            bluetoothAddress= m_BluetoothAdapter.getAddress();
        } catch (Exception e) {
            ErrorLogger.printError(e);
        }

        return  bluetoothAddress;
    }

    /**
     * Null when the lookup throws.
     */
    public static final String getDeviceId(Context context) {
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception localException) {
            ErrorLogger.printError(localException);
        }
        return androidId;
    }

    /**
     * Shows a chooser titled "Share" so the user picks the receiving app; a failure to start it is
     * only logged.
     */
    public static void shareText(Context paramContext, String paramString)
    {
        try {
            Intent localIntent = new Intent("android.intent.action.SEND");
            localIntent.setType("text/plain");
            localIntent.addFlags(524288);
            localIntent.putExtra("android.intent.extra.TEXT", paramString);
            paramContext.startActivity(Intent.createChooser(localIntent, "Share"));
        } catch (Exception localException) {
            ErrorLogger.printError(localException);
        }
    }

    /**
     * paramString1 is the target package, paramString2 the text and paramString3 the name shown in
     * the toast. If the package can be launched but has no activity for a text/plain SEND, nothing
     * happens.
     */
    public static void shareToApp(Context paramContext, String paramString1, String paramString2, String paramString3) {

        try {
            if( paramContext.getPackageManager().getLaunchIntentForPackage( paramString1 ) != null ) {
                Intent localIntent1 = new Intent("android.intent.action.SEND");
                localIntent1.setType("text/plain");
                localIntent1.putExtra("android.intent.extra.TEXT", paramString2);
                Iterator<ResolveInfo> localIterator = paramContext.getPackageManager().queryIntentActivities(localIntent1, 0).iterator();
                while (true) {
                    if (!localIterator.hasNext()) {
                        return;
                    }
                    ResolveInfo localResolveInfo = localIterator.next();
                    if (localResolveInfo.activityInfo.packageName.equals(paramString1)) {
                        // Send the text straight to the first matching activity of the package
                        ActivityInfo localActivityInfo = localResolveInfo.activityInfo;
                        ComponentName localComponentName = new ComponentName(localActivityInfo.applicationInfo.packageName, localActivityInfo.name);
                        localIntent1.addCategory("android.intent.category.LAUNCHER");
                        localIntent1.setFlags(270532608);
                        localIntent1.setComponent(localComponentName);
                        paramContext.startActivity(localIntent1);
                        return;
                    }
                }
            } else {
                Toast.makeText(paramContext,
                        paramString3 + " is not installed on your mobile" + " " , Toast.LENGTH_SHORT).show();
            }
        } catch (Exception localException) {
            ErrorLogger.printError(localException);
        }
    }

    /**
     * Swallows anything thrown while printing, so logging from a catch block cannot raise.
     */
    public static void printError(Exception e) {
        try {
            e.printStackTrace();
        } catch (Exception localException) {
        }
    }

    public static void log(Exception e) {
        printError(e);
    }

    public static void logError(Exception e) {
        printError(e);
    }

    public static void logException(Exception e) {
        printError(e);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void openUrl(String inpUrl, Context paramContext)
    {
        try
        {
            // Store links in either form go to openPlayStore; anything else loads in a new WebView
            // whose navigation ExternalLinkClient handles.
            if ( (! inpUrl.contains("https://play.google.com/store/apps/details")) &&  (! inpUrl.contains("market://details"))) {
                WebView localWebView = new WebView(paramContext);
                WebSettings localWebSettings = localWebView.getSettings();
                localWebSettings.setLoadWithOverviewMode(true);
                localWebSettings.setUseWideViewPort(true);
                localWebSettings.setJavaScriptEnabled(true);
                localWebView.setWebViewClient(new ExternalLinkClient(paramContext));
                localWebView.loadUrl(inpUrl);
            } else {
               openPlayStore(inpUrl, paramContext);

            }
        } catch (Exception localException) {
            ErrorLogger.printError(localException);
        }
    }

    /**
     * Takes the first account of type com.google; null when there is none or the lookup throws.
     */
    public static String getEmailId(Context paramContext) {
        String acctName = null;
        try {
            Account[] account = AccountManager.get(paramContext).getAccountsByType("com.google");
            if (account.length > 0)
                acctName = account[0].name;
        } catch (Exception localException) {
            ErrorLogger.printError(localException);
        }
        return acctName;
    }

    /**
     * Null unless a SIM is available and slot 0 reports a non-empty number.
     */
    public static String getImeiNumber(Context paramContext) {
        String simNo = null;
        try {
            SimInfo simInfo = new SimInfo(paramContext);
            if (simInfo.isSimAvailable()) {
                if ((simInfo.getNumber(0) != null) && (!simInfo.getNumber(0).equals("")))
                    simNo = simInfo.getNumber(0);
            }
        } catch (Exception localException) {
            printError(localException);
        }
        return simNo;
    }

    /**
     * Tries the market scheme first, then retries with the web URL if no app handles it. The retry
     * is outside the try, so a second ActivityNotFoundException reaches the caller.
     */
    static void openPlayStore(String paramString, Context paramContext) {
        try {
            paramString =paramString.replace("https://play.google.com/store/apps/details", "market://details");
            paramContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(paramString)));
        } catch (ActivityNotFoundException localActivityNotFoundException) {
            paramString = paramString.replace("market://details", "https://play.google.com/store/apps/details");
            paramContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(paramString)));
        }
    }

    /**
     * Same rules as getImeiNumber, for the subscriber id of slot 0.
     */
    public static String getImsiNumber(Context paramContext) {
        String simId = null;
        try {
            SimInfo simInfo = new SimInfo(paramContext);
            if (simInfo.isSimAvailable()) {
                if ((simInfo.getSubscriberId(0) != null) && (!simInfo.getSubscriberId(0).equals("")))
                    simId = simInfo.getSubscriberId(0);
            }
        } catch (Exception localException) {
            printError(localException);
        }
        return simId;
    }
}
