// Stand-in for AppCompat's menu dialog key listener.
package app.dialog;

import android.content.DialogInterface;

public interface MenuKeyHandler extends DialogInterface.OnKeyListener {
}
