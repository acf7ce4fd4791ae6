package app.transport;

public abstract class TelemetryTypes {

    public static final j2.c_2 clientTelemetry =
            new j2.c_2("CLIENT_TELEMETRY", -1, 1L, true);

    public static final j2.c_2 clientNotificationTelemetry =
            new j2.c_2("CLIENT_NOTIFICATION_TELEMETRY", -1, 1L, true);

    /**
     * Lists all three types; only the throttling entry has no named field.
     */
    public static final j2.c_2[] values = {
            clientTelemetry,
            clientNotificationTelemetry,
            new j2.c_2("CLIENT_THROTTLING_TELEMETRY", -1, 1L, true)
    };
}
