package app.biometric;

import ir.gartario.app.Activity.BiometricAuthActivity;

/**
 * Self-rescheduling poll. Mode 0 checks payment status every 3 s, and other modes fetch status
 * every 30 s. It reposts itself every run, so it keeps going until removed from handler.
 */
public final class BiometricPollRunnable implements Runnable {
    public final int mode;
    public final BiometricAuthActivity activity;

    public BiometricPollRunnable(BiometricAuthActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        BiometricAuthActivity activity = this.activity;
        switch (this.mode) {
            case 0: { Integer vId = activity.verificationId;
                if (vId != null) {
                    activity.checkPaymentStatus(vId);
                }
                activity.handler.postDelayed(this, 3000L);
            } break;


            default: {
                String t = "Bearer " + activity.token;
                // Mode 3 lands in the default (poll) branch of BiometricSubmitCallback.
                activity.apiService.getBiometricStatus(t).enqueue(new BiometricSubmitCallback(activity, 3));
                activity.handler.postDelayed(this, 30000L);
            } break;
        }
    }
}
