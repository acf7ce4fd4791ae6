// Stand-in for Play services' internal GmsClient of a telemetry API (library internal under an invented name).
package client;

public interface ServiceClient {
    Object getService();
}
