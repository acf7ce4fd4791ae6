/*
 * Receives a payment callback URI, pulls verification and payment IDs and a status from its query
 * string, and forwards the user to BiometricAuthActivity. Both onCreate and onNewIntent pass their
 * intent to handleCallbackIntent, which accepts several parameter spellings, maps known status
 * words to "success" or "failed", and chooses the extras from that result. Every path ends with
 * finish(), so this activity never stays on the back stack.
 */
package ir.gartario.app.payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ir.gartario.app.Activity.BiometricAuthActivity;

/**
 * Activity to handle payment callback
 * این Activity کال‌بک پرداخت را دریافت می‌کند و به BiometricAuthActivity هدایت می‌کند
 */
public class PaymentCallbackActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Handle the callback intent
        Intent intent = getIntent();
        // The launching intent is handled at once; without URI data the activity simply closes.
        handleCallbackIntent(intent);
    }

    /**
     * Runs when an existing instance receives a new callback intent, which is handed straight to
     * the handler rather than read back through getIntent().
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        
        // Handle new intent
        handleCallbackIntent(intent);
    }

    /**
     * Handle callback intent
     */
    public final void handleCallbackIntent(Intent intent) {
        // Both the intent and its data URI must be present; otherwise the else branch only logs
        // and finishes.
        if (intent != null && intent.getData() != null) {
            Uri uri = intent.getData();
            Log.d("PaymentCallback", "Deep link / Callback URL received: " + uri.toString());

            // Extract parameters
            // بررسی چند حالت: verification_id, id, transaction_id
            String verificationIdStr = uri.getQueryParameter("verification_id");
            // Lookup order is verification_id, then id, then the last dash-separated part of
            // transaction_id; the first non-null value wins.
            if (verificationIdStr == null) {
                verificationIdStr = uri.getQueryParameter("id");
            }
            
            if (verificationIdStr == null) {
                // اگر transaction_id باشد، verification_id را از آخرین بخش آن استخراج می‌کنیم
                String transactionId = uri.getQueryParameter("transaction_id");
                // A transaction_id without a dash is ignored; for example "ab-cd-57" splits into
                // three parts and yields "57".
                if (transactionId != null && transactionId.contains("-")) {
                    try {
                        String[] parts = transactionId.split("-");
                        verificationIdStr = parts[parts.length - 1]; // آخرین بخش
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
            
            String paymentIdStr = uri.getQueryParameter("payment_id");
            String status = uri.getQueryParameter("status");
            
            // اگر status خالی است، شاید با نام دیگری باشد
            if (status == null) {
                // Status names are tried in order status, payment_status, Status;
                // getQueryParameter matches names case-sensitively, so the capitalised form needs
                // its own lookup.
                status = uri.getQueryParameter("payment_status");
            }
            if (status == null) {
                status = uri.getQueryParameter("Status"); // اگر با حرف بزرگ باشد
            }
            
            // تبدیل status به فرمت استاندارد
            if ("OK".equalsIgnoreCase(status) || "success".equalsIgnoreCase(status) || "1".equals(status)) {
                // Matching ignores case except for "1", so "ok", "Success" and "1" all become
                // "success"; any other value, including null, is left unchanged and later takes
                // the unknown-status branch.
                status = "success";
            } else if ("NOK".equalsIgnoreCase(status) || "cancel".equalsIgnoreCase(status) || 
                       "cancelled".equalsIgnoreCase(status) || "failed".equalsIgnoreCase(status)) {
                // "NOK", "cancel", "cancelled" and "failed" in any case become "failed"; "0" is
                // not mapped here.
                status = "failed";
            }

            // Zero means the ID was missing or unparsable; the extras below are only added for
            // positive values, so 0 is never forwarded.
            int verificationId = 0;
            int paymentId = 0;

            // Both parses share one try, so a non-numeric value is logged instead of crashing the
            // activity, and navigation still proceeds.
            try {
                if (verificationIdStr != null) {
                    verificationId = Integer.parseInt(verificationIdStr);
                }
                if (paymentIdStr != null) {
                    paymentId = Integer.parseInt(paymentIdStr);
                }
            } catch (NumberFormatException e) {
                Log.e("PaymentCallback", "Error parsing IDs: " + e.getMessage());
            }

            Log.d("PaymentCallback", "Verification ID: " + verificationId
                    + ", Payment ID: " + paymentId + ", Status: " + status);

            // Redirect to BiometricAuthActivity
            if ("success".equals(status)) {
                // نمایش پیام موفقیت
                Toast.makeText(this, "✅ پرداخت با موفقیت انجام شد", Toast.LENGTH_LONG).show();
                
                Intent biometricIntent = new Intent(PaymentCallbackActivity.this, 
                    ir.gartario.app.Activity.BiometricAuthActivity.class);
                if (verificationId > 0) {
                    biometricIntent.putExtra("verification_id", verificationId);
                }
                if (paymentId > 0) {
                    biometricIntent.putExtra("payment_id", paymentId);
                }
                biometricIntent.putExtra("from_payment_callback", true);
                biometricIntent.putExtra("payment_status", "success");
                // CLEAR_TOP with SINGLE_TOP means an existing BiometricAuthActivity in the task is
                // brought forward, the activities above it are removed, and it receives these
                // extras through onNewIntent instead of a new instance being created.
                biometricIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | 
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(biometricIntent);
                // Finishing right after starting the target keeps the back button from returning
                // to this callback screen.
                finish();
            } else if ("failed".equals(status)) {
                // نمایش پیام لغو پرداخت
                Toast.makeText(this, "⚠️ پرداخت لغو شد یا ناموفق بود", Toast.LENGTH_LONG).show();
                
                // اگر پرداخت ناموفق بود، هم به BiometricAuthActivity برگردیم
                Intent biometricIntent = new Intent(PaymentCallbackActivity.this, 
                    ir.gartario.app.Activity.BiometricAuthActivity.class);
                if (verificationId > 0) {
                    biometricIntent.putExtra("verification_id", verificationId);
                }
                if (paymentId > 0) {
                    biometricIntent.putExtra("payment_id", paymentId);
                }
                // The failure path sends show_cancel_message instead of from_payment_callback, so
                // the receiver can tell a cancellation from a success by either extra.
                biometricIntent.putExtra("show_cancel_message", true);
                biometricIntent.putExtra("payment_status", "failed");
                biometricIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | 
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(biometricIntent);
                finish();
            } else {
                // اگر status مشخص نیست، هم به BiometricAuthActivity ریدایرکت می‌کنیم
                Intent biometricIntent = new Intent(PaymentCallbackActivity.this, 
                    ir.gartario.app.Activity.BiometricAuthActivity.class);
                // An unknown or missing status still forwards any IDs and from_payment_callback,
                // but sends no payment_status extra and shows no toast.
                if (verificationId > 0) {
                    biometricIntent.putExtra("verification_id", verificationId);
                }
                if (paymentId > 0) {
                    biometricIntent.putExtra("payment_id", paymentId);
                }
                biometricIntent.putExtra("from_payment_callback", true);
                biometricIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | 
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(biometricIntent);
                finish();
            }
        } else {
            // If no data, just close this activity
            Log.e("PaymentCallback", "No data in intent");
            finish();
        }
    }
}
