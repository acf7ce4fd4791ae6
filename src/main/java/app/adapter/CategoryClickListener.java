/*
 * Handles a click on a category row: it moves the adapter's selection from the old row to this
 * row, tells the adapter both rows changed so they rebind, then sends a broadcast with action
 * "YearReciver" whose "year" extra is the category title.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView.AdapterDataObservable;

import android.content.Intent;
import android.view.View;

import ir.gartario.app.model.Category;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final Category category;
    public final int position;

    public CategoryClickListener(CategoryAdapter categoryAdapter, int position, Category category) {
        this.adapter = categoryAdapter;
        this.position = position;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        int previousPosition = this.adapter.selectedPosition;
        this.adapter.selectedPosition = this.position;
        AdapterDataObservable observable = this.adapter.mObservable;
        // The old row is notified first so its indicator hides and the new one shows; clicking the
        // already selected row notifies that same row twice.
        observable.notifyItemRangeChanged(previousPosition, 1);
        observable.notifyItemRangeChanged(this.adapter.selectedPosition, 1);
        Intent intent = new Intent("YearReciver");
        intent.putExtra("year", this.category.getTitle());
        this.adapter.context.sendBroadcast(intent);
    }
}
