// Stand-in for androidx.activity.result's ActivityResultRegistry: gives each registered contract a
// request code, starts it through its host and hands the parsed result to its callback.
package activityresult;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import contracts.ActivityContract;

import java.util.ArrayList;
import java.util.List;

public abstract class ResultRegistry {
    private static final int FIRST_REQUEST_CODE = 0x5A00;

    private final List<ActivityContract> contracts = new ArrayList<>();
    private final List<ResultCallback> callbacks = new ArrayList<>();

    protected abstract Context context();

    protected abstract void startForResult(Intent intent, int requestCode);

    protected abstract void requestPermissions(String[] permissions, int requestCode);

    /** A registry whose contracts start through the given platform fragment. */
    public static ResultRegistry of(Fragment fragment) {
        return new ResultRegistry() {
            @Override
            protected Context context() {
                Context context = fragment.getContext();
                if (context == null) {
                    throw new IllegalStateException("Fragment " + fragment + " not attached to a context.");
                }
                return context;
            }

            @Override
            protected void startForResult(Intent intent, int requestCode) {
                fragment.startActivityForResult(intent, requestCode);
            }

            @Override
            protected void requestPermissions(String[] permissions, int requestCode) {
                fragment.requestPermissions(permissions, requestCode);
            }
        };
    }

    /** May be called before the host is created: launching is what needs the host. */
    public final ResultLauncher register(ActivityContract contract, ResultCallback callback) {
        int requestCode = FIRST_REQUEST_CODE + contracts.size();
        contracts.add(contract);
        callbacks.add(callback);
        return new ResultLauncher(input -> {
            if (contract.requestsPermissions()) {
                requestPermissions((String[]) input, requestCode);
            } else {
                startForResult(contract.createIntent(context(), input), requestCode);
            }
        });
    }

    /** Returns false when the request code is not one of this registry's. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode - FIRST_REQUEST_CODE;
        if (index < 0 || index >= contracts.size()) return false;
        callbacks.get(index).onActivityResult(contracts.get(index).parseResult(resultCode, data));
        return true;
    }

    public final boolean dispatchPermissions(int requestCode, String[] permissions, int[] grantResults) {
        int index = requestCode - FIRST_REQUEST_CODE;
        if (index < 0 || index >= contracts.size()) return false;
        callbacks.get(index).onActivityResult(contracts.get(index).parsePermissions(permissions, grantResults));
        return true;
    }
}
