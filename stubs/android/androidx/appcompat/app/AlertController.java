// Stand-in for AppCompat's AlertController: the parts of an alert dialog, and its list view type.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class AlertController {
    public final DialogInterface dialog;
    public final Window titleControl;
    /** Message 1 dismisses the dialog in its obj, as AppCompat's button handler does. */
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        // Button click messages, which AppCompat's handler passes to the click listener held in
        // obj, are swallowed here; only message 1 does anything.
        if (message.what == 1) {
            ((DialogInterface) message.obj).dismiss();
        }
        return true;
    });
    public Button button;
    public View customView;
    public CharSequence title;
    public TextView titleView;
    public Drawable icon;
    public ImageView iconView;
    public int listLayout = android.R.layout.select_dialog_item;
    public int multiChoiceLayout = android.R.layout.select_dialog_multichoice;
    public int singleChoiceLayout = android.R.layout.select_dialog_singlechoice;
    public ListAdapter adapter;
    public int checkedItem = -1;
    public ListView listView;
    public View footer;
    public boolean footerFlag;

    public AlertController(DialogInterface dialog, Window window) {
        this.dialog = dialog;
        this.titleControl = window;
    }

    public static class RecycleListView extends ListView {
        public RecycleListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
