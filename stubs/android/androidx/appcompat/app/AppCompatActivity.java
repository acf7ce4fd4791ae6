// Stand-in for androidx.appcompat's AppCompatActivity (with androidx.activity's ComponentActivity
// parts): the support action bar, the Back dispatcher, activity results and the fragment manager.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    private final OnBackPressedDispatcher mOnBackPressedDispatcher =
            new OnBackPressedDispatcher(() -> AppCompatActivity.super.onBackPressed());

    private final ActivityResultRegistry mActivityResultRegistry = new ActivityResultRegistry() {
        @Override
        protected Context context() {
            return AppCompatActivity.this;
        }

        @Override
        protected void startForResult(Intent intent, int requestCode) {
            startActivityForResult(intent, requestCode);
        }

        @Override
        protected void requestPermissions(String[] permissions, int requestCode) {
            AppCompatActivity.this.requestPermissions(permissions, requestCode);
        }
    };

    private FragmentManager mFragmentManager;

    /** The window's own action bar; null when the theme has none. */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return mOnBackPressedDispatcher;
    }

    @Override
    public void onBackPressed() {
        mOnBackPressedDispatcher.onBackPressed();
    }

    /** Works from field initialisers: the contract is started only when the launcher is used. */
    public <I, O> ActivityResultLauncher<I> registerForActivityResult(
            ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        return mActivityResultRegistry.register(contract, callback);
    }

    /** Made on first use, so field initialisers may ask for it before onCreate. */
    public FragmentManager getSupportFragmentManager() {
        if (mFragmentManager == null) {
            mFragmentManager = new FragmentManager(this);
        }
        return mFragmentManager;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!mActivityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!mActivityResultRegistry.dispatchPermissions(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
