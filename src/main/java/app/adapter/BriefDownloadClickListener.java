// The payslip row's button listener.
package app.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.util.Log;

import ir.gartario.app.model.Briefs_item;

// Opens the payslip's file from its download URL; BriefsAdapter gives it kind 1.
public final class BriefDownloadClickListener implements View.OnClickListener {
    public final BriefsAdapter adapter;
    public final int kind;
    public final Briefs_item item;

    public BriefDownloadClickListener(BriefsAdapter adapter, int kind, Briefs_item item) {
        this.adapter = adapter;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        String download = item.getDownload();
        // A payslip without a file has nothing to open.
        if (download == null || download.trim().isEmpty()) {
            return;
        }
        // The trimmed text is parsed, so spaces around a stored URL never reach Uri.parse.
        // ACTION_VIEW lets any installed app that handles that scheme open it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(download.trim()));
        // adapter.context need not be an Activity, and starting an activity from another kind of
        // context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no app can view the URL, the exception is logged and the tap does nothing visible
        // instead of crashing the list.
        try {
            adapter.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("BriefsAdapter", "No app can open " + download, e);
        }
    }
}
