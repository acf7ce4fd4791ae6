// Stand-in for AppCompat's AlertController.AlertParams.
package alert;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

import app.dialog.MenuKeyHandler;

/**
 * Holds only a few of AlertParams' fields; the message and button fields are absent.
 */
public class DialogParams {
    public final Context context;
    public final LayoutInflater inflater;
    public View customView;
    public CharSequence title;
    public Drawable icon;
    public ListAdapter adapter;
    public boolean singleChoice;
    public int checkedItem = -1;
    public DialogInterface.OnClickListener itemListener;
    public View footerView;
    public boolean cancelable = true;
    public MenuKeyHandler onKey;

    public DialogParams(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
}
