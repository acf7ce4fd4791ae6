/*
 * Wraps an editor's input connection so that content committed by a keyboard goes first to the
 * dispatcher's commitInputContent. Only when that returns false does it reach the wrapped
 * connection. From API 25 the platform InputContentInfo is wrapped in InputContentInfoWrapper and
 * InputContentInfoCompat; otherwise a null wrapper is passed.
 */
package app.media;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final CallbackDispatcher dispatcher;

    public ContentInputConnection(InputConnection inputConnection, CallbackDispatcher callbackDispatcher) {
        // Passing false marks the wrapper as immutable, so setTarget cannot later replace the
        // wrapped connection.
        super(inputConnection, false);
        this.dispatcher = callbackDispatcher;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flag, Bundle bundle) {
        InputContentInfoCompat inputContentInfoWrapper =
                inputContentInfo != null && Build.VERSION.SDK_INT >= 25
                        ? new InputContentInfoCompat(new InputContentInfoWrapper(inputContentInfo))
                        : null;
        if (dispatcher.commitInputContent(inputContentInfoWrapper, flag, bundle)) {
            return true;
        }
        // Default handling, reached only when the dispatcher did not consume the content.
        return super.commitContent(inputContentInfo, flag, bundle);
    }
}
