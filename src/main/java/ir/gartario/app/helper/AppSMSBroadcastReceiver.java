/*
 * Handles broadcasts with the SMS-retrieved action from Google Play services and ignores every
 * other action. When the carried Status passes the K check, it strips a list of phrases and
 * patterns from the SMS text.
 */
package ir.gartario.app.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import com.google.android.gms.common.api.Status;

public class AppSMSBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {

        // Is it the correct action?
        if (!"com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
            return;
        }

        BaseBundle extras = intent.getExtras();
        // Returns quietly when the broadcast has no extras, because both the status and the
        // message are read from them.
        if (extras == null) return;

        Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
        // The message is read only when K is 0; any other value skips the stripping.
        if (status.K == 0) {
            String message = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");

            // Cancellation phrases stripped from the message; the last three are patterns
            String[] textVariations = {
                "\u0644\u063a\u0648 \u06f1\u06f1",
                "\u0644\u063a\u0648 \u06a9\u0646\u06cc\u062f",
                "\u0644\u063a\u0648 \u0639\u062f\u062f \u06f1\u06f1",
                "\u062c\u0647\u062a \u0644\u063a\u0648 \u0639\u062f\u062f \u06f1\u06f1 \u0631\u0627 \u0627\u0631\u0633\u0627\u0644 \u06a9\u0646\u06cc\u062f",
                "\u062c\u0647\u062a \u0644\u063a\u0648 \u0639\u062f\u062f 11 \u0631\u0627 \u0627\u0631\u0633\u0627\u0644 \u0646\u0645\u0627\u06cc\u06cc\u062f",
                "\u0644\u063a\u0648 11",
                "\u0644\u063a\u0648\\s+\\d+",
                "\u062c\u0647\u062a\\s+\u0644\u063a\u0648\\s+\u0639\u062f\u062f\\s+\\d+\\s+\u0631\u0627\\s+\u0627\u0631\u0633\u0627\u0644\\s+\u06a9\u0646\u06cc\u062f",
                "\u062c\u0647\u062a\\s+\u0644\u063a\u0648\\s+\u0639\u062f\u062f\\s+\\d+\\s+\u0631\u0627\\s+\u0627\u0631\u0633\u0627\u0644\\s+\u0646\u0645\u0627\u06cc\u06cc\u062f",
            };

            // Each entry is applied as a regular expression to the output of the previous entry,
            // in array order, with a trim after each pass. "\\s+" matches any run of whitespace
            // and "\\d+" any run of digits, so a pattern entry removes its phrase whatever spacing
            // or number it contains.
            for (String text : textVariations) {
                message = message.replaceAll(text, "").trim();
            }
        }
    }
}
