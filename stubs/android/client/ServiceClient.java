// Stand-in for Play services' internal GmsClient of a telemetry API.
package client;

public interface ServiceClient {
    Object getService();
}
