/*
 * Supplies DiffUtil with comparisons between an adapter's current list and newItems, for either
 * CategoryAdapter or BriefsAdapter as picked by kind. Item identity is looser than content
 * equality, so an item whose identifying fields stay the same but whose other fields differ is
 * reported as changed rather than removed and inserted. The old list is read from the adapter on
 * every call, so the adapter must keep its old items until the diff is computed.
 */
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

    public DiffCallback(Adapter adapter, ArrayList newItems, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.newItems = newItems;
    }

    /**
     * oldItemPosition indexes the adapter's current list and newItemPosition indexes newItems. Categories match only when
     * title, pic and placeholder flag agree; briefs need title, description and download.
     * Objects.equals lets two null fields match.
     */
    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        switch (this.kind) {
            case 0:
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.adapter;
                String title = ((Category) categoryAdapter.categories.get(oldItemPosition)).getTitle();
                ArrayList newItems = this.newItems;
                // Any one of title, pic or placeholder flag differing makes the contents differ;
                // pic is compared with !=.
                if (!Objects.equals(title, ((Category) newItems.get(newItemPosition)).getTitle()) || ((Category) categoryAdapter.categories.get(oldItemPosition)).getPic() != ((Category) newItems.get(newItemPosition)).getPic() || ((Category) categoryAdapter.categories.get(oldItemPosition)).isPlaceholder() != ((Category) newItems.get(newItemPosition)).isPlaceholder()) {
                    return false;
                }
                break;
            default:
                Briefs_item oldBrief = (Briefs_item) ((BriefsAdapter) this.adapter).items.get(oldItemPosition);
                Briefs_item newBrief = (Briefs_item) this.newItems.get(newItemPosition);
                if (!Objects.equals(oldBrief.getTitle(), newBrief.getTitle()) || !Objects.equals(oldBrief.getDiscreption(), newBrief.getDiscreption()) || !Objects.equals(oldBrief.getDownload(), newBrief.getDownload())) {
                    return false;
                }
                break;
        }
        return true;
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        switch (this.kind) {
            case 0:
                // Categories are the same item on title alone, so two categories sharing a title
                // pair up and only areContentsTheSame tells them apart.
                return Objects.equals(((Category) ((CategoryAdapter) this.adapter).categories.get(oldItemPosition)).getTitle(), ((Category) this.newItems.get(newItemPosition)).getTitle());
            default:
                Briefs_item oldBrief = (Briefs_item) ((BriefsAdapter) this.adapter).items.get(oldItemPosition);
                Briefs_item newBrief = (Briefs_item) this.newItems.get(newItemPosition);
                // Briefs match on title and description; with both equal but download changed from
                // "a.pdf" to "b.pdf", the item is the same but areContentsTheSame returns false,
                // so the row is rebound in place.
                return Objects.equals(oldBrief.getTitle(), newBrief.getTitle()) && Objects.equals(oldBrief.getDiscreption(), newBrief.getDiscreption());
        }
    }

    @Override
    public final int getNewListSize() {
        switch (this.kind) {
            case 0:
                // Both branches return the same size, since newItems holds the new list in either
                // mode.
                return this.newItems.size();
            default:
                return this.newItems.size();
        }
    }

    /**
     * Counts the adapter's current list, which oldItemPosition in the two comparisons indexes; getNewListSize counts newItems, which newItemPosition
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
