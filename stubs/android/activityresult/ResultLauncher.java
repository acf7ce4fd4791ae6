// Stand-in for androidx.activity.result's ActivityResultLauncher: starts the registered contract with an input.
package activityresult;

import java.util.function.Consumer;

public final class ResultLauncher {
    private final Consumer<Object> starter;

    public ResultLauncher(Consumer<Object> starter) {
        this.starter = starter;
    }

    public void launch(Object input) {
        starter.accept(input);
    }
}
