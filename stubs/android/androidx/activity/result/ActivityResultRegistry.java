// Stand-in for androidx.activity.result's ActivityResultRegistry: gives each registered contract a
// request code, starts it through its host and hands the parsed result to its callback.
package androidx.activity.result;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;

import java.util.ArrayList;
import java.util.List;

public abstract class ActivityResultRegistry {
    private static final int FIRST_REQUEST_CODE = 0x5A00;

    private final List<ActivityResultContract<?, ?>> contracts = new ArrayList<>();
    private final List<ActivityResultCallback<?>> callbacks = new ArrayList<>();

    protected abstract Context context();

    protected abstract void startForResult(Intent intent, int requestCode);

    protected abstract void requestPermissions(String[] permissions, int requestCode);

    /** A registry whose contracts start through the given platform fragment. */
    public static ActivityResultRegistry of(Fragment fragment) {
        return new ActivityResultRegistry() {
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

    /** May be called before the host is created: launching is what needs the host. A contract whose
     *  intent asks for permissions (RequestMultiplePermissions) requests them instead of starting. */
    public final <I, O> ActivityResultLauncher<I> register(
            ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        // Codes run in registration order from FIRST_REQUEST_CODE, so the second registration gets
        // FIRST_REQUEST_CODE + 1; the library instead takes a string key and picks a random code.
        int requestCode = FIRST_REQUEST_CODE + contracts.size();
        contracts.add(contract);
        callbacks.add(callback);
        return new ActivityResultLauncher<>(input -> {
            Intent intent = contract.createIntent(context(), input);
            // Unlike the library's registry, this never first asks the contract for an answer
            // without launching, and only the permission action is routed specially; the library
            // also routes intent-sender requests.
            if (RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                requestPermissions(intent.getStringArrayExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS),
                        requestCode);
            } else {
                startForResult(intent, requestCode);
            }
        });
    }

    /** Returns false when the request code is not one of this registry's. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode - FIRST_REQUEST_CODE;
        if (index < 0 || index >= contracts.size()) return false;
        deliver(index, resultCode, data);
        return true;
    }

    public final boolean dispatchPermissions(int requestCode, String[] permissions, int[] grantResults) {
        int index = requestCode - FIRST_REQUEST_CODE;
        if (index < 0 || index >= contracts.size()) return false;
        Intent data = new Intent()
                .putExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS, permissions)
                .putExtra(RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS, grantResults);
        deliver(index, Activity.RESULT_OK, data);
        return true;
    }

    @SuppressWarnings("unchecked")
    private void deliver(int index, int resultCode, Intent data) {
        ActivityResultContract<?, Object> contract = (ActivityResultContract<?, Object>) contracts.get(index);
        ((ActivityResultCallback<Object>) callbacks.get(index)).onActivityResult(contract.parseResult(resultCode, data));
    }
}
