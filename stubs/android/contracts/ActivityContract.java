// Stand-in for androidx.activity.result.contract's ActivityResultContracts, merged by kind:
// 1 GetContent, 2 PickVisualMedia (images), 3 RequestMultiplePermissions, 4 StartActivityForResult.
package contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;

import activityresult.ActivityResult;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityContract {
    public final int kind;

    public ActivityContract(int kind) {
        this.kind = kind;
    }

    /** Kind 3 asks for permissions instead of starting an activity. */
    public boolean requestsPermissions() {
        return kind == 3;
    }

    public Intent createIntent(Context context, Object input) {
        switch (kind) {
            case 1:
                return new Intent(Intent.ACTION_GET_CONTENT)
                        .addCategory(Intent.CATEGORY_OPENABLE)
                        .setType((String) input);
            case 2:
                if (Build.VERSION.SDK_INT >= 33) {
                    return new Intent(MediaStore.ACTION_PICK_IMAGES).setType("image/*");
                }
                return new Intent(Intent.ACTION_OPEN_DOCUMENT).setType("image/*");
            case 4:
                return (Intent) input;
            default:
                throw new IllegalStateException("Contract " + kind + " starts no activity");
        }
    }

    /** GetContent and PickVisualMedia give the picked Uri or null; StartActivityForResult the whole result. */
    public Object parseResult(int resultCode, Intent data) {
        if (kind == 4) {
            return new ActivityResult(resultCode, data);
        }
        return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
    }

    /** RequestMultiplePermissions gives each asked permission with whether it was granted. */
    public Map<String, Boolean> parsePermissions(String[] permissions, int[] grantResults) {
        Map<String, Boolean> granted = new LinkedHashMap<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            granted.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        return granted;
    }
}
