// Stand-in for androidx.appcompat's AppCompatActivity (with androidx.activity's ComponentActivity
// parts): the support action bar, the Back dispatcher, activity results and the fragment manager.
package base;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import activityresult.ResultCallback;
import activityresult.ResultLauncher;
import activityresult.ResultRegistry;
import androidx.activity.OnBackPressedDispatcher;
import contracts.ActivityContract;
import fragments.ConfigHolder;

public class ResultData extends Activity {
    private final OnBackPressedDispatcher backDispatcher =
            new OnBackPressedDispatcher(() -> ResultData.super.onBackPressed());

    private final ResultRegistry resultRegistry = new ResultRegistry() {
        @Override
        protected Context context() {
            return ResultData.this;
        }

        @Override
        protected void startForResult(Intent intent, int requestCode) {
            startActivityForResult(intent, requestCode);
        }

        @Override
        protected void requestPermissions(String[] permissions, int requestCode) {
            ResultData.this.requestPermissions(permissions, requestCode);
        }
    };

    private ConfigHolder fragmentHolder;

    /** The window's own action bar; null when the theme has none. */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    public OnBackPressedDispatcher getBackDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    /** Works from field initialisers: the contract is started only when the launcher is used. */
    public ResultLauncher registerForActivityResult(ActivityContract contract, ResultCallback callback) {
        return resultRegistry.register(contract, callback);
    }

    /** Made on first use, so field initialisers may ask for it before onCreate. */
    public ConfigHolder getFragmentHolder() {
        if (fragmentHolder == null) {
            fragmentHolder = new ConfigHolder(this);
        }
        return fragmentHolder;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!resultRegistry.dispatchPermissions(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
