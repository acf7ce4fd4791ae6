// Stand-in for the SMS Retriever API's feature constants.
package smsretriever;

import services.TelemetryType;

public final class SmsRetrieverFeatures {
    public static final TelemetryType SMS_RETRIEVER = new TelemetryType("sms_retrieve", -1, 1L, true);

    private SmsRetrieverFeatures() {
    }
}
