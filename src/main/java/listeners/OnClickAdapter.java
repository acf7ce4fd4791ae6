/*
 * Dispatches a click on its kind number and casts the stored target to the screen type that kind
 * expects, so a target of the wrong type fails with a ClassCastException only when clicked. Every
 * kind other than 5 and 8 falls to the default branch and finishes the target activity.
 */
package listeners;

import android.app.Activity;
import android.view.View;

import ir.gartario.app.Activity.OtpVerifyActivity;
import ir.gartario.app.Splash.IntroActivity;

/**
 * One click listener for several screens, chosen by kind: 3, 4, 6 and 7 are the back icons of the
 * identity, notifications, reports and subscription screens and close the screen; 5 sends the OTP
 * typed into the six boxes; 8 is the intro's Next, which leaves for Login after the last page.
 */
public final class OnClickAdapter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OnClickAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5: {
                OtpVerifyActivity activity = (OtpVerifyActivity) target;
                // The six boxes are joined in order with no length or digit check. An empty box
                // just shortens the code: 1, 2, 3, empty, 5, 6 gives "12356".
                String code = activity.digit1.getText().toString()
                        + activity.digit2.getText()
                        + activity.digit3.getText()
                        + activity.digit4.getText()
                        + activity.digit5.getText()
                        + activity.digit6.getText();
                activity.verifyCode(code, activity.token);
                return;
            }
            case 8: {
                IntroActivity activity = (IntroActivity) target;
                // One dot per page, so the dots tell how many pages there are.
                if (activity.currentPage + 1 < activity.dots.length) {
                    activity.next(view);
                } else {
                    activity.skip(view);
                }
                return;
            }
            default:
                ((Activity) target).finish();
        }
    }
}
