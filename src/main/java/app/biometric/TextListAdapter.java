/*
 * Shows a list of text rows in a RecyclerView, using one row layout chosen at construction by
 * viewType. Values 0, 1 and 2 pick the first, second and third layouts, and any other value picks
 * the fourth. onCreateViewHolder inflates that layout into the matching holder and looks up its
 * label, and onBindViewHolder casts the holder back and sets the item's text. The viewType that
 * RecyclerView passes to onCreateViewHolder is not read here, so every row follows the field.
 */
package app.biometric;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.gartario.app.R;

import java.util.ArrayList;

public final class TextListAdapter extends Adapter {
    /**
     * Fixed for the adapter's life; it picks both the layout and the holder class for every row.
     */
    public final int viewType;
    /**
     * The caller's list is kept as is, so changes to it show only after the adapter is notified.
     */
    public final ArrayList items;

    public TextListAdapter(ArrayList items, int viewType) {
        this.viewType = viewType;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the list size, so the count does not depend on viewType, and an
        // empty list shows no rows.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Binds the item at that position into the row's label. Each item must be a CharSequence or the
     * cast fails.
     */
    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // Each holder is cast to the class that onCreateViewHolder() creates for the same viewType, so both
        // switches must keep the same cases.
        switch (this.viewType) {
            case 0:
                ((FirstTextHolder) holder).label.setText((CharSequence) this.items.get(position));
                break;
            case 1:
                ((SecondTextHolder) holder).label.setText((CharSequence) this.items.get(position));
                break;
            case 2:
                ((ThirdTextHolder) holder).label.setText((CharSequence) this.items.get(position));
                break;
            default:
                ((FourthTextHolder) holder).label.setText((CharSequence) this.items.get(position));
                break;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.viewType) {
            case 0: {
                // Inflating against the parent with attachToRoot false gives the row the parent's
                // layout params and leaves attaching it to RecyclerView.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.biometric_item_first_text, viewGroup, false);
                FirstTextHolder firstTextHolder = new FirstTextHolder(view);
                // The label id must exist in this layout; otherwise label is null and binding
                // throws.
                firstTextHolder.label = (TextView) view.findViewById(R.id.biometric_first_text);
                return firstTextHolder;
            }
            case 1: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.biometric_item_second_text, viewGroup, false);
                SecondTextHolder secondTextHolder = new SecondTextHolder(view);
                secondTextHolder.label = (TextView) view.findViewById(R.id.biometric_second_text);
                return secondTextHolder;
            }
            case 2: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.biometric_item_third_text, viewGroup, false);
                ThirdTextHolder thirdTextHolder = new ThirdTextHolder(view);
                thirdTextHolder.label = (TextView) view.findViewById(R.id.biometric_third_text);
                return thirdTextHolder;
            }
            default: {
                // Any viewType outside 0 to 2 lands here, so 5 or -1 both give the fourth layout.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.biometric_item_fourth_text, viewGroup, false);
                FourthTextHolder fourthTextHolder = new FourthTextHolder(view);
                fourthTextHolder.label = (TextView) view.findViewById(R.id.biometric_second_text);
                return fourthTextHolder;
            }
        }
    }
}
