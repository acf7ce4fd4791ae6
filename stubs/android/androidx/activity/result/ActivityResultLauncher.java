// Stand-in for androidx.activity.result's ActivityResultLauncher: starts the registered contract with an input.
package androidx.activity.result;

import java.util.function.Consumer;

/**
 * Has no unregister(), unlike the library's launcher.
 */
public final class ActivityResultLauncher<I> {
    private final Consumer<I> starter;

    public ActivityResultLauncher(Consumer<I> starter) {
        this.starter = starter;
    }

    public void launch(I input) {
        starter.accept(input);
    }
}
