// Stand-in for androidx.lifecycle's ViewModelStoreOwner, here only the type named by a CreationExtras key.
package androidx.lifecycle;

public interface ViewModelStoreOwner {
}
