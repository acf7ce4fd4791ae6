/*
 * Shows Category rows with a single selection tracked in selectedPosition. onCreateViewHolder
 * checks that the item_category layout holds every required view and packs four of them into a
 * RowBinding on a CategoryViewHolder. onBindViewHolder draws placeholder rows dimmed, titled "---"
 * and unclickable, and other rows at full opacity, with the indicator shown and spun once only on
 * the selected row. A click goes to CategoryClickListener, which moves selectedPosition and asks
 * both affected rows to rebind, so selection is drawn only through binding. DiffCallback reads
 * categories as its old list.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import ir.gartario.app.R;
import ir.gartario.app.model.Category;

import java.util.ArrayList;

public final class CategoryAdapter extends Adapter {
    public final ArrayList categories;
    public final Context context;
    /**
     * -1 matches no position, so no row shows the indicator until the first click sets this.
     */
    public int selectedPosition = -1;

    public CategoryAdapter(Context context, ArrayList categories) {
        this.context = context;
        // A copy, so edits to the caller's list never change the rows shown.
        this.categories = new ArrayList(categories);
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        Category category = (Category) this.categories.get(position);
        RowBinding binding = categoryViewHolder.binding;
        ((TextView) binding.titleView).setText(category.getTitle());
        Drawable drawable = this.context.getDrawable(category.getPic());
        ImageView imageView = (ImageView) binding.imageView;
        imageView.setImageDrawable(drawable);
        // The title set above is overwritten with "---", the indicator is GONE rather than
        // INVISIBLE, and the early return skips the selection branch, so a placeholder at
        // selectedPosition shows no indicator.
        if (category.isPlaceholder()) {
            ((ConstraintLayout) binding.clickableView).setAlpha(0.4f);
            ((TextView) binding.titleView).setText("---");
            ((View) binding.extraView).setVisibility(View.GONE);
            categoryViewHolder.itemView.setOnClickListener(null);
            categoryViewHolder.itemView.setClickable(false);
            return;
        }
        ((ConstraintLayout) binding.clickableView).setAlpha(1.0f);
        categoryViewHolder.itemView.setClickable(true);
        // The selected row's indicator turns 0 to 360 degrees around its own centre (0.5, 0.5
        // relative to itself) in 1200 ms, once, at constant speed; other rows keep the indicator's
        // space but hide it and clear any animation a recycled view still carries.
        if (position == this.selectedPosition) {
            ((View) binding.extraView).setVisibility(View.VISIBLE);
            RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(1200L);
            rotateAnimation.setRepeatCount(0);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            ((View) binding.extraView).startAnimation(rotateAnimation);
        } else {
            ((View) binding.extraView).setVisibility(View.INVISIBLE);
            ((View) binding.extraView).clearAnimation();
        }
        // The listener keeps the bind-time row position, which becomes selectedPosition on click.
        categoryViewHolder.itemView.setOnClickListener(new CategoryClickListener(this, position, category));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_category, parent, false);
        // id follows the ID being checked, so the exception names the first missing view.
        int id = R.id.category_inner;
        // category_inner and category_card are only checked for presence; the binding keeps
        // neither.
        if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.category_inner)) != null) {
            id = R.id.category_card;
            if (((MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.category_card)) != null) {
                // The root must be a ConstraintLayout; it serves both as clickableView, whose
                // alpha marks placeholders, and as the itemView that takes the click listener.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = R.id.category_image;
                ImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.category_image);
                if (imageView != null) {
                    id = R.id.item_title;
                    TextView textView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.item_title);
                    if (textView != null) {
                        id = R.id.selected_indicator;
                        View indicatorView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.selected_indicator);
                        if (indicatorView != null) {
                            id = R.id.indicator_frame;
                            // indicator_frame is likewise only checked; indicatorView inside it is
                            // what binding shows, hides and spins.
                            if (((FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.indicator_frame)) != null) {
                                RowBinding binding = new RowBinding();
                                binding.clickableView = constraintLayout;
                                binding.imageView = imageView;
                                binding.titleView = textView;
                                binding.extraView = indicatorView;
                                CategoryViewHolder categoryViewHolder = new CategoryViewHolder(constraintLayout);
                                categoryViewHolder.binding = binding;
                                return categoryViewHolder;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
