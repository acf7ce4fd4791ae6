/*
 * Routes the app after the splash using the token and verify value captured when this was posted.
 * The two local checks start the next screen and finish the splash right away. The network branch
 * leaves the splash open and passes kind on to DispatchCallback with the status request.
 */
package tasks;

import android.content.Intent;

import app.callback.DispatchCallback;

import ir.gartario.app.Activity.OtpVerifyActivity;
import ir.gartario.app.Splash.IntroActivity;
import ir.gartario.app.Splash.Splash;
import ir.gartario.app.lib.ApiClient;

/**
 * Runs once the splash delay is over and picks the next screen from the saved session: without a
 * token the intro (which leads to Login), with an unverified code the OTP screen, otherwise the
 * biometric status call, whose reply DispatchCallback's Splash branch routes.
 */
public final class SplashRunnable implements Runnable {
    public final Splash splash;
    public final String token;
    public final Integer verify;
    public final int kind;

    public SplashRunnable(Splash splash, String token, Integer verify, int kind) {
        this.splash = splash;
        this.token = token;
        this.verify = verify;
        this.kind = kind;
    }

    @Override
    public void run() {
        Splash splash = this.splash;
        // The splash may have been closed during the delay.
        if (splash.isFinishing() || splash.isDestroyed()) {
            return;
        }
        // An empty token is treated the same as a missing one, so "" also goes to the intro.
        if (token == null || token.isEmpty()) {
            splash.startActivity(new Intent(splash, IntroActivity.class));
            splash.finish();
        } else if (verify == null || verify == Splash.START_INDEX) {
            splash.startActivity(new Intent(splash, OtpVerifyActivity.class));
            splash.finish();
        } else {
            // This branch does not finish the splash, and the token is sent as a Bearer header.
            ApiClient.getApiService().getBiometricStatus("Bearer " + token).enqueue(new DispatchCallback(kind, splash));
        }
    }
}
