// Stand-in for AppCompat's AlertParams list click listener.
package alert;

import androidx.appcompat.app.AlertController;
import android.view.View;
import android.widget.AdapterView;

public class ItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogParams params;
    public final AlertController controller;

    public ItemClickListener(DialogParams params, AlertController controller) {
        this.params = params;
        this.controller = controller;
    }

    /** Tells the item listener; a plain list closes the dialog afterwards. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Unchecked for null; AppCompat attaches this only when an item listener exists.
        params.itemListener.onClick(controller.dialog, position);
        if (!params.singleChoice) {
            controller.dialog.dismiss();
        }
    }
}
