package zzentrycheck;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;
import ir.gartario.app.Screens;
import ir.gartario.app.R;
import ir.gartario.app.Activity.*;
import ir.gartario.app.Splash.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EntryCheckTest {
    @Test
    public void splashVerified() throws Exception {
        BackendServer b = Screens.backend();
        b.reset();
        Context c = RuntimeEnvironment.getApplication();
        Login l0 = Screens.start(Login.class);
        l0.usernameInput.setText("sara"); l0.passwordInput.setText("sara12345"); l0.loginButton.performClick();
        Activity a0 = Screens.next(5000);
        System.out.println("SARA LOGIN -> " + a0 + " extras=" + a0.getIntent().getExtras());
        Splash s = Screens.start(Splash.class);
        Activity a = Screens.next(5000);
        System.out.println("SPLASH VERIFIED -> " + a);
    }

    @Test
    public void entryFlow() throws Exception {
        BackendServer b = Screens.backend();
        b.reset();
        Splash s = Screens.start(Splash.class);
        Activity a = Screens.next(5000);
        System.out.println("AFTER SPLASH: " + a);
        assertTrue(a instanceof IntroActivity);
        IntroActivity intro = (IntroActivity) a;
        intro.nextButton.performClick(); Screens.idle(100);
        intro.nextButton.performClick(); Screens.idle(100);
        System.out.println("page " + intro.currentPage + " " + Screens.texts(intro));
        intro.nextButton.performClick();
        a = Screens.next(2000);
        System.out.println("AFTER INTRO: " + a);
        Login login = (Login) a;
        login.usernameInput.setText("ali");
        login.passwordInput.setText("bad");
        login.loginButton.performClick();
        Screens.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        System.out.println("WRONG: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        ShadowAlertDialog.reset();
        login.passwordInput.setText("ali12345");
        login.loginButton.performClick();
        a = Screens.next(5000);
        System.out.println("AFTER LOGIN: " + a + " token=" + login.getSharedPreferences("account", 0).getAll());
        OtpVerifyActivity otp = (OtpVerifyActivity) a;
        otp.resendText.performClick();
        Screens.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        System.out.println("RESEND: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage() + " code=" + b.lastSentCode("ali"));
        ShadowAlertDialog.reset();
        String code = b.lastSentCode("ali");
        Intent sms = new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        sms.setPackage(otp.getPackageName());
        sms.putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new com.google.android.gms.common.api.Status(0));
        sms.putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "کد شما " + code + " است");
        otp.sendBroadcast(sms);
        Screens.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        System.out.println("VERIFY: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        a = Screens.next(3000);
        System.out.println("AFTER OTP: " + a);
        MainActivity main = (MainActivity) a;
        Screens.until(() -> Screens.texts(main).stream().anyMatch(t -> t.contains("علی")));
        System.out.println("MAIN: " + Screens.texts(main));
        main.sendBroadcast(new Intent("YearReciver").putExtra("year", "1402"));
        Screens.idle(2000);
        Screens.until(() -> main.firstTabFragment.listAdapter.items.size() == 1);
        System.out.println("YEAR: " + Screens.texts(main));
        Screens.idle(3000);
        System.out.println("DIALOGS frag: " + main.firstTabFragment.getChildFragmentManager().findFragmentByTag("UserInfoDialogFragment"));
        app.biometric.EditUserFragment dlg = (app.biometric.EditUserFragment) main.firstTabFragment.getChildFragmentManager().findFragmentByTag("UserInfoDialogFragment");
        System.out.println("DLG showing=" + (dlg.getDialog() != null && dlg.getDialog().isShowing()));
        java.io.File f = new java.io.File(main.getCacheDir(), "x.jpg");
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(f)) { android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, o); }
        ShadowAlertDialog.reset();
        dlg.handleImage(dlg.compressImage(f, null));
        Screens.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        System.out.println("UPLOAD: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage() + " avatar=" + b.user("ali"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        dlg.birthdateInput.setText("1370/1/2");
        main.findViewById(R.id.user_info_submit);
        dlg.getDialog().findViewById(R.id.user_info_submit).performClick();
        Screens.idle(1500);
        System.out.println("DLG after submit: added=" + dlg.isAdded());
        main.firstTabFragment.binding.userimageItem.performClick();
        Screens.idle(2000);
        System.out.println("PROFILE hidden=" + main.secondTabFragment.isHidden() + " home hidden=" + main.firstTabFragment.isHidden());
        Screens.until(() -> "علی".equals(main.secondTabFragment.binding.nameInput.getText().toString()));
        main.secondTabFragment.binding.nameInput.setText("علیرضا");
        main.secondTabFragment.binding.saveButton.performClick();
        Screens.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        System.out.println("SAVE: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage() + " adminBtn=" + main.secondTabFragment.binding.adminButton.getVisibility());
        ShadowAlertDialog.reset();
        main.findViewById(R.id.bottom_navigation_exit).performClick();
        Screens.idle(200);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("EXIT ASK: " + shadowOf(ask).getMessage());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity after = Screens.next(2000);
        System.out.println("AFTER EXIT: " + after + " prefs=" + main.getSharedPreferences("account", 0).getAll());
    }
}
