package app.adapter;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.DiffUtil.Callback;

import ir.gartario.app.model.Briefs_item;
import ir.gartario.app.model.Category;

import java.util.ArrayList;
import java.util.Objects;

public final class DiffCallback extends Callback {

    // 0 compares CategoryAdapter items, anything else compares BriefsAdapter items
    public final int kind;
    public final Adapter adapter;
    public final ArrayList newItems;

    /**
     * kind must match the adapter's class: 0 needs a CategoryAdapter, anything else a
     * BriefsAdapter, or the casts below throw ClassCastException.
     */
    public DiffCallback(Adapter adapter, ArrayList arrayList, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.newItems = arrayList;
    }

    /**
     * i indexes the adapter's current list and i2 indexes newItems. Categories match only when
     * title, pic and placeholder flag agree; briefs need title, description and download.
     * Objects.equals lets two null fields match.
     */
    @Override
    public final boolean areContentsTheSame(int i, int i2) {
        switch (this.kind) {
            case 0:
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.adapter;
                String title = ((Category) categoryAdapter.categories.get(i)).getTitle();
                ArrayList arrayList = this.newItems;
                if (!Objects.equals(title, ((Category) arrayList.get(i2)).getTitle()) || ((Category) categoryAdapter.categories.get(i)).getPic() != ((Category) arrayList.get(i2)).getPic() || ((Category) categoryAdapter.categories.get(i)).isPlaceholder() != ((Category) arrayList.get(i2)).isPlaceholder()) {
                    return false;
                }
                break;
            default:
                Briefs_item briefs_item = (Briefs_item) ((BriefsAdapter) this.adapter).items.get(i);
                Briefs_item briefs_item2 = (Briefs_item) this.newItems.get(i2);
                if (!Objects.equals(briefs_item.getTitle(), briefs_item2.getTitle()) || !Objects.equals(briefs_item.getDiscreption(), briefs_item2.getDiscreption()) || !Objects.equals(briefs_item.getDownload(), briefs_item2.getDownload())) {
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * Categories are matched on title alone and briefs on title plus description, so a changed
     * download still counts as the same item.
     */
    @Override
    public final boolean areItemsTheSame(int i, int i2) {
        switch (this.kind) {
            case 0:
                return Objects.equals(((Category) ((CategoryAdapter) this.adapter).categories.get(i)).getTitle(), ((Category) this.newItems.get(i2)).getTitle());
            default:
                Briefs_item briefs_item = (Briefs_item) ((BriefsAdapter) this.adapter).items.get(i);
                Briefs_item briefs_item2 = (Briefs_item) this.newItems.get(i2);
                return Objects.equals(briefs_item.getTitle(), briefs_item2.getTitle()) && Objects.equals(briefs_item.getDiscreption(), briefs_item2.getDiscreption());
        }
    }

    @Override
    public final int getNewListSize() {
        switch (this.kind) {
            case 0:
                return this.newItems.size();
            default:
                return this.newItems.size();
        }
    }

    /**
     * Counts the adapter's current list, which i in the two comparisons indexes; getNewListSize counts newItems, which i2
     * indexes.
     */
    @Override
    public final int getOldListSize() {
        switch (this.kind) {
            case 0:
                return ((CategoryAdapter) this.adapter).categories.size();
            default:
                return ((BriefsAdapter) this.adapter).items.size();
        }
    }
}
