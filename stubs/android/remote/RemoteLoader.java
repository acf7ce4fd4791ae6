// Stand-in for Glide's network model loader (library internal under an invented name).
package remote;

import adapters.MultiDelegate;

import loaders.Loader;

public class RemoteLoader implements Loader {
    public final MultiDelegate delegate;

    public RemoteLoader(MultiDelegate delegate) {
        this.delegate = delegate;
    }
}
