package zzadmincheck;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import backend.BackendServer;
import ir.gartario.app.Screens;
import ir.gartario.app.Activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdminCheckTest {
    @Test
    public void admin() throws Exception {
        AdminDashboardActivity d = Screens.start(AdminDashboardActivity.class);
        System.out.println("DASH " + Screens.texts(d));
        ((View) d.views.firstCard).performClick();
        Activity a = Screens.next(500);
        System.out.println("CARD1 " + a + " " + Screens.texts(a));
        UserPasswordChangeActivity p = (UserPasswordChangeActivity) a;
        p.binding.submitButton.performClick();
        System.out.println("PW empty: " + p.binding.errorText.getText() + " vis=" + p.binding.errorText.getVisibility());
        p.binding.currentPasswordInput.setText("a"); p.binding.newPasswordInput.setText("b"); p.binding.repeatPasswordInput.setText("c");
        p.binding.submitButton.performClick();
        System.out.println("PW mismatch: " + p.binding.errorText.getText());
        p.binding.repeatPasswordInput.setText("b");
        p.binding.submitButton.performClick();
        System.out.println("PW ok: finishing=" + p.isFinishing() + " toast=" + ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 6; i++) {
            View card = (View) new Object[]{d.views.fourthCard, d.views.thirdCard, d.views.sixthCard, d.views.secondCard, d.views.firstCard, d.views.fifthCard}[i];
            card.performClick();
            a = Screens.next(500);
            System.out.println("CARD " + a.getClass().getSimpleName() + " " + Screens.texts(a));
        }
        ManageCompaniesActivity mc = Screens.start(ManageCompaniesActivity.class);
        mc.binding.addButton.performClick();
        System.out.println("ADD " + ShadowToast.getTextOfLatestToast());
        ((View) mc.binding.toolbar.primaryView).performClick();
        System.out.println("BACK finishing=" + mc.isFinishing());
        NotificationsActivity n = Screens.start(NotificationsActivity.class);
        Screens.idle(100);
        System.out.println("NOTIF " + Screens.texts(n));
    }

    @Test
    public void biometric() throws Exception {
        BackendServer b = Screens.backend();
        b.reset();
        Activity first = Screens.login("sara", "sara12345");
        System.out.println("AFTER LOGIN " + first);
        BiometricAuthActivity ba = Screens.start(BiometricAuthActivity.class);
        Screens.until(() -> ba.binding.startCard.getVisibility() == View.VISIBLE);
        ba.binding.refreshButton.performClick();
        System.out.println("EMPTY error=" + ba.binding.nationalCodeLayout.getError());
        ba.binding.nationalCodeInput.setText("0012345678");
        ba.binding.birthDateInput.setText("1370/05/15");
        ba.binding.refreshButton.performClick();
        Screens.until(() -> ba.binding.paymentCard.getVisibility() == View.VISIBLE);
        System.out.println("PAYMENT " + ba.binding.payableAmountText.getText() + " id=" + ba.verificationId + " url=" + ba.paymentUrl);
        Screens.idle(7000);
        System.out.println("still payment=" + (ba.binding.paymentCard.getVisibility() == View.VISIBLE));
        b.markPaid(ba.verificationId);
        Screens.until(() -> ba.binding.uploadCard.getVisibility() == View.VISIBLE && ba.binding.speechText.getText().length() > 0);
        System.out.println("UPLOAD speech=" + ba.binding.speechText.getText());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        ba.binding.recordButton.performClick();
        Intent fi = shadowOf(ba).getNextStartedActivityForResult().intent;
        FaceRecordActivity fr = org.robolectric.Robolectric.buildActivity(FaceRecordActivity.class, fi).setup().get();
        Screens.idle(100);
        ((View) fr.binding.button).performClick();
        Screens.idle(3000);
        System.out.println("REC " + Screens.texts(fr));
        ((View) fr.binding.button).performClick();
        Screens.idle(200);
        System.out.println("FR finishing=" + fr.isFinishing());
        Intent data = shadowOf(fr).getResultIntent();
        shadowOf(ba).receiveResult(fi, shadowOf(fr).getResultCode(), data);
        System.out.println("VIDEO " + ba.binding.fileNameText.getText());
        ba.binding.submitButton.performClick();
        Screens.until(() -> ba.binding.pendingAdminCard.getVisibility() == View.VISIBLE);
        System.out.println("PENDING " + ba.binding.submittedAtText.getText());
        b.approve(ba.verificationId);
        Screens.idle(31000);
        Screens.until(() -> ba.binding.approvedCard.getVisibility() == View.VISIBLE);
        System.out.println("APPROVED " + ba.binding.verifiedDateText.getText());
    }

    @Test
    public void cancelAndLinkAndTest() throws Exception {
        BackendServer b = Screens.backend();
        b.reset();
        Screens.login("sara", "sara12345");
        BiometricAuthActivity ba = Screens.start(BiometricAuthActivity.class);
        Screens.until(() -> ba.binding.startCard.getVisibility() == View.VISIBLE);
        ba.binding.nationalCodeInput.setText("0012345678");
        ba.binding.birthDateInput.setText("1370/05/15");
        ba.binding.refreshButton.performClick();
        Screens.until(() -> ba.binding.paymentCard.getVisibility() == View.VISIBLE);
        int id = ba.verificationId;
        ba.binding.checkPaymentButton.performClick();
        System.out.println("CANCEL ASK " + Screens.message());
        Screens.press(android.app.AlertDialog.BUTTON_POSITIVE);
        Screens.until(() -> ba.binding.startCard.getVisibility() == View.VISIBLE);
        System.out.println("CANCELLED start visible, id=" + ba.verificationId);
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("gartario://payment/callback?verification_id=7&payment_id=3&status=OK"));
        ir.gartario.app.payment.PaymentCallbackActivity pc = org.robolectric.Robolectric.buildActivity(ir.gartario.app.payment.PaymentCallbackActivity.class, link).setup().get();
        Intent next = shadowOf(pc).getNextStartedActivity();
        System.out.println("LINK " + next.getComponent().getShortClassName() + " vid=" + next.getIntExtra("verification_id", -1) + " from=" + next.getBooleanExtra("from_payment_callback", false));
        ShadowToast.reset();
        Screens.login("09000000000", "test12345");
        BiometricAuthActivity t = Screens.start(BiometricAuthActivity.class);
        Screens.until(() -> t.binding.uploadCard.getVisibility() == View.VISIBLE);
        System.out.println("TEST upload card " + t.binding.speechText.getText());
        java.io.File f = java.io.File.createTempFile("v", ".mp4"); java.nio.file.Files.write(f.toPath(), new byte[3000000]);
        t.currentVideoFile = f;
        t.binding.submitButton.performClick();
        Screens.until(() -> t.binding.approvedCard.getVisibility() == View.VISIBLE);
        System.out.println("TEST approved " + Screens.message() + " progress=" + t.binding.uploadProgressBar.getProgress());
    }
}
