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
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            bluetoothAddress= bluetoothAdapter.getAddress();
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
        } catch (Exception e) {
            ErrorLogger.printError(e);
        }
        return androidId;
    }

    /**
     * Shows a chooser titled "Share" so the user picks the receiving app; a failure to start it is
     * only logged.
     */
    public static void shareText(Context context, String text)
    {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            context.startActivity(Intent.createChooser(intent, "Share"));
        } catch (Exception e) {
            ErrorLogger.printError(e);
        }
    }

    /**
     * packageName is the target package, text the text and appName the name shown in the toast. If
     * the package can be launched but has no activity for a text/plain SEND, nothing happens.
     */
    public static void shareToApp(Context context, String packageName, String text, String appName) {

        try {
            if( context.getPackageManager().getLaunchIntentForPackage( packageName ) != null ) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, text);
                Iterator<ResolveInfo> iterator = context.getPackageManager().queryIntentActivities(intent, 0).iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        return;
                    }
                    ResolveInfo resolveInfo = iterator.next();
                    if (resolveInfo.activityInfo.packageName.equals(packageName)) {
                        // Send the text straight to the first matching activity of the package
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        intent.setComponent(componentName);
                        context.startActivity(intent);
                        return;
                    }
                }
            } else {
                Toast.makeText(context,
                        appName + " is not installed on your mobile" + " " , Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            ErrorLogger.printError(e);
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
    public static void openUrl(String url, Context context)
    {
        try
        {
            // Store links in either form go to openPlayStore; anything else loads in a new WebView
            // whose navigation ExternalLinkClient handles.
            if ( (! url.contains("https://play.google.com/store/apps/details")) &&  (! url.contains("market://details"))) {
                WebView webView = new WebView(context);
                WebSettings webSettings = webView.getSettings();
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setUseWideViewPort(true);
                webSettings.setJavaScriptEnabled(true);
                webView.setWebViewClient(new ExternalLinkClient(context));
                webView.loadUrl(url);
            } else {
               openPlayStore(url, context);

            }
        } catch (Exception e) {
            ErrorLogger.printError(e);
        }
    }

    /**
     * Takes the first account of type com.google; null when there is none or the lookup throws.
     */
    public static String getEmailId(Context context) {
        String acctName = null;
        try {
            Account[] account = AccountManager.get(context).getAccountsByType("com.google");
            if (account.length > 0)
                acctName = account[0].name;
        } catch (Exception e) {
            ErrorLogger.printError(e);
        }
        return acctName;
    }

    /**
     * Null unless a SIM is available and slot 0 reports a non-empty number.
     */
    public static String getImeiNumber(Context context) {
        String simNo = null;
        try {
            SimInfo simInfo = new SimInfo(context);
            if (simInfo.isSimAvailable()) {
                if ((simInfo.getNumber(0) != null) && (!simInfo.getNumber(0).equals("")))
                    simNo = simInfo.getNumber(0);
            }
        } catch (Exception e) {
            printError(e);
        }
        return simNo;
    }

    /**
     * Tries the market scheme first, then retries with the web URL if no app handles it. The retry
     * is outside the try, so a second ActivityNotFoundException reaches the caller.
     */
    static void openPlayStore(String url, Context context) {
        try {
            url =url.replace("https://play.google.com/store/apps/details", "market://details");
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            url = url.replace("market://details", "https://play.google.com/store/apps/details");
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /**
     * Same rules as getImeiNumber, for the subscriber id of slot 0.
     */
    public static String getImsiNumber(Context context) {
        String simId = null;
        try {
            SimInfo simInfo = new SimInfo(context);
            if (simInfo.isSimAvailable()) {
                if ((simInfo.getSubscriberId(0) != null) && (!simInfo.getSubscriberId(0).equals("")))
                    simId = simInfo.getSubscriberId(0);
            }
        } catch (Exception e) {
            printError(e);
        }
        return simId;
    }
}
