// ir.hamsaa.persiandatepicker.f_2 (obfuscated name): the payslip row's button listener.
package ir.hamsaa.persiandatepicker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.util.Log;

import app.adapter.BriefsAdapter;

import ir.gartario.app.model.Briefs_item;

// Kind 1, which the shrinker put under a date-picker class name: it opens the payslip's file
// from its download URL.
public final class f_2 implements View.OnClickListener {
    public final BriefsAdapter adapter;
    public final int kind;
    public final Briefs_item item;

    public f_2(BriefsAdapter adapter, int kind, Briefs_item item) {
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
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(download.trim()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            adapter.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("BriefsAdapter", "No app can open " + download, e);
        }
    }
}
