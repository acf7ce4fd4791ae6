// Stand-in for Play services' Api.ApiOptions.NoOptions: the options of an API that takes none.
package client;

public final class ClientRegistry implements ApiOptions {
    public static final ClientRegistry INSTANCE = new ClientRegistry();

    private ClientRegistry() {
    }
}
