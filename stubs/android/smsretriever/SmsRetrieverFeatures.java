// Stand-in for the SMS Retriever API's feature constants.
package smsretriever;

import services.Feature;

public final class SmsRetrieverFeatures {
    public static final Feature SMS_RETRIEVER = new Feature("sms_retrieve", -1, 1L, true);

    private SmsRetrieverFeatures() {
    }
}
