// Stand-in for Glide's network model loader.
package remote;

import adapters.MultiDelegate;

import loaders.Loader;

public class RemoteLoader implements Loader {
    public final MultiDelegate delegate;

    public RemoteLoader(MultiDelegate delegate) {
        this.delegate = delegate;
    }
}
