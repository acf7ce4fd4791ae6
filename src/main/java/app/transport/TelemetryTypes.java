package app.transport;

public abstract class TelemetryTypes {

    public static final services.TelemetryType clientTelemetry =
            new services.TelemetryType("CLIENT_TELEMETRY", -1, 1L, true);

    public static final services.TelemetryType clientNotificationTelemetry =
            new services.TelemetryType("CLIENT_NOTIFICATION_TELEMETRY", -1, 1L, true);

    /**
     * Lists all three types; only the throttling entry has no named field.
     */
    public static final services.TelemetryType[] values = {
            clientTelemetry,
            clientNotificationTelemetry,
            new services.TelemetryType("CLIENT_THROTTLING_TELEMETRY", -1, 1L, true)
    };
}
