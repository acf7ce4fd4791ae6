// Stand-in for AppCompat's AlertController.CheckedItemAdapter.
package alert;

import android.content.Context;
import android.widget.ArrayAdapter;

public class ChoiceAdapter extends ArrayAdapter<CharSequence> {
    public ChoiceAdapter(Context context, int resource, int textViewResourceId, CharSequence[] items) {
        // Null items become an empty list; in AppCompat, ArrayAdapter would throw.
        super(context, resource, textViewResourceId, items != null ? items : new CharSequence[0]);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
