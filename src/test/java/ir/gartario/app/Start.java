/*
 * Prints the backend's address, then each screen's class and visible texts, following the app from
 * Splash until no new screen starts within 5 s of looper time.
 */
package ir.gartario.app;

import android.app.Activity;

import ir.gartario.app.Splash.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: the host launches Splash against the backend stand-in and shows each screen it lands on. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + Screens.backend().baseUrl());
        Activity screen = Screens.start(Splash.class);
        while (screen != null) {
            System.out.println("screen: " + screen.getClass().getName() + " " + Screens.texts(screen));
            screen = Screens.next(5000);
        }
    }
}
