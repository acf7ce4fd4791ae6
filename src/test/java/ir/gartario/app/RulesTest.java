/*
 * Logs in against the shared backend, files a biometric request and has it rejected, then checks
 * that each reply about it parses with the right fields: a second login, the status endpoint, a
 * new request and its payment. After a second rejection, BiometricAuthActivity opens with the
 * saved token and must show the admin's note.
 */
package ir.gartario.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import backend.BackendServer;

import ir.gartario.app.Activity.BiometricAuthActivity;
import ir.gartario.app.lib.ApiClient;
import ir.gartario.app.lib.ApiService;
import ir.gartario.app.lib.ServerData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own lenient parsing of the server's biometric replies, which every step of the identity check rests on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void theCustomDeserializersReadTheBiometricRepliesAndTheScreenShowsARejection() throws Exception {
        BackendServer backend = Screens.backend();
        // Screens.backend() shares one backend across tests, so it is reset first.
        backend.reset();
        ApiService api = ApiClient.getApiService();
        String token = api.login("admin", "admin12345").execute().body().getToken();
        int id = BiometricFlowTest.request(token);
        backend.reject(id, "تصویر واضح نیست.");

        // A fresh login reply carries the rejection too.
        ServerData.BiometricStatusInLogin atLogin = api.login("admin", "admin12345").execute().body().getBiometricStatus();
        assertEquals("rejected", atLogin.getStatus());
        assertFalse(atLogin.isVerified());
        assertEquals(Integer.valueOf(id), atLogin.getVerificationId());
        assertEquals("تصویر واضح نیست.", atLogin.getAdminNote());

        ServerData.BiometricStatusData status = api.getBiometricStatus("Bearer " + token).execute().body().getData();
        assertEquals("rejected", status.getStatus());
        // The amount parses as a long here and shows as "500,000" in the next reply.
        assertEquals(500000L, status.getVerificationCost());
        assertEquals(backend.host() + "/pay/" + id, status.getPaymentUrl());

        ServerData.BiometricRequestData again = api.requestBiometric("Bearer " + token,
                new ServerData.BiometricRequest("0012345678", "1365/11/2")).execute().body().getData();
        // A request after a rejection must get a new, larger id, not reuse the rejected one.
        assertTrue(again.getVerificationId() > id);
        assertEquals("500,000", again.getAmountFormatted());
        ServerData.PaymentStatusData payment = api.getPaymentStatus("Bearer " + token, again.getVerificationId()).execute().body().getData();
        assertEquals("pending", payment.getPaymentStatus());
        assertEquals(backend.host() + "/pay/" + again.getVerificationId(), payment.getPaymentUrl());

        backend.reject(again.getVerificationId(), "کد ملی نادرست است.");
        // commit() writes synchronously, so the token is stored before the screen starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("account", 0).edit().putString("token", token).commit();
        BiometricAuthActivity screen = Screens.start(BiometricAuthActivity.class);
        // The screen loads its status asynchronously, so the looper runs until the rejection
        // shows.
        Screens.until(() -> screen.binding.rejectionLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.binding.requestCard.getVisibility());
        assertEquals("کد ملی نادرست است.", screen.binding.adminNoteText.getText().toString());
    }
}
