/*
 * Declares three telemetry features as constants: two are named for direct use, and all three are
 * listed in values. Each is built with the same three trailing arguments.
 */
package app.transport;

public abstract class TelemetryTypes {

    public static final services.Feature clientTelemetry =
            new services.Feature("CLIENT_TELEMETRY", -1, 1L, true);

    public static final services.Feature clientNotificationTelemetry =
            new services.Feature("CLIENT_NOTIFICATION_TELEMETRY", -1, 1L, true);

    public static final services.Feature[] values = {
            clientTelemetry,
            clientNotificationTelemetry,
            new services.Feature("CLIENT_THROTTLING_TELEMETRY", -1, 1L, true)
    };
}
