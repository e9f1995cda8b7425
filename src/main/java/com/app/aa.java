/*
 * Activity that extends SplashScreenActivity and adds no members of its own.
 */
package com.app;

import com.app.tbd.ui.Activity.SplashScreen.SplashScreenActivity;

public class aa extends SplashScreenActivity {
}
