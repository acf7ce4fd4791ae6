// Stand-in for Play services' GoogleApi.Settings: how an API client reaches the services.
package client;

public final class ClientSettings {
    public static final ClientSettings DEFAULT = new ClientSettings();

    private ClientSettings() {
    }
}
