// Stand-in for AppCompat's menu dialog key listener (library internal under an invented name).
package app.dialog;

import android.content.DialogInterface;

public interface MenuKeyHandler extends DialogInterface.OnKeyListener {
}
