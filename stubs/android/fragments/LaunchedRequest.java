// Stand-in for androidx.fragment's FragmentManager.LaunchedFragmentInfo: which fragment started a
// request, and with which code.
package fragments;

public final class LaunchedRequest {
    public final String who;
    public final int requestCode;

    public LaunchedRequest(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
