// Stand-in for androidx.activity.result's ActivityResultCallback: receives the parsed result of a launch.
package activityresult;

public interface ResultCallback {
    void onActivityResult(Object result);
}
