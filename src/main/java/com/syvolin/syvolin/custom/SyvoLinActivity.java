package com.syvolin.syvolin.custom;

import android.app.Activity;

/**
 * Base of the onboarding screens: the welcome page, the tour pages, the sign-up prompt and SignUp.
 */
public class SyvoLinActivity extends Activity {
}
