/*
 * Lists actions as checkable, reorderable rows. A click on a row or its checkbox emits the item on
 * clickSubject, and a press on a row's status icon emits its view holder on touchSubject so a
 * listener can start a drag. The adapter keeps its own list; setItems replaces it and moveItem
 * reorders it, so a caller that also reorders another list must pass the same positions to both to
 * keep the two orders matched.
 */
package ua.renlalix.cb.presentation.ui.actionlabel_setup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.listitems.LabelActionItem;
import app.res.ColorIds;
import app.res.DimenRes;
import app.res.LayoutIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.subjects.PublishSubject;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.AppActionItem;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.databinding.ListItemSelectableBinding;

import io.reactivex.Observable;

public class ActionSetupAdapter extends RecyclerView.Adapter<ActionSetupAdapter.ViewHolder> {

    /**
     * Holds the same item objects as the list given to setItems, so a selection change made on an
     * item elsewhere shows here on the next bind.
     */
    private final List<AppActionItem> items = new ArrayList<>();
    private final PublishSubject<AppActionItem> clickSubject = PublishSubject.create();
    private final PublishSubject<RecyclerView.ViewHolder> touchSubject = PublishSubject.create();
    private final ThemeManager themeManager;

    public ActionSetupAdapter(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public Observable<AppActionItem> getItemClicks() {
        // hide() lets subscribers receive clicks without being able to push items into the
        // subject.
        return clickSubject.hide();
    }

    public PublishSubject<RecyclerView.ViewHolder> getTouchEvents() {
        return touchSubject;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position));
        holder.binding.statusIcon.setOnTouchListener((view, event) -> onTouch(holder, view, event));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    // pressing the handle starts dragging the row
    private boolean onTouch(ViewHolder holder, View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchSubject.onNext(holder);
        }
        // Returning false leaves the touch unconsumed, so the icon's normal touch handling still
        // runs after the drag event is emitted.
        return false;
    }

    public void moveItem(int fromPosition, int toPosition) {
        // Moves the item by adjacent swaps so the items between shift by one. For example, moving
        // from 1 to 3 on [A,B,C,D] gives [A,C,B,D] and then [A,C,D,B].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        // Only a single move is announced, so the RecyclerView animates one row instead of
        // rebinding every row.
        notifyItemMoved(fromPosition, toPosition);
    }

    public void setItems(List<AppActionItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    class ViewHolder extends BaseBindingViewHolder<ListItemSelectableBinding, AppActionItem> {

        public ViewHolder(ViewGroup parent) {
            super(inflate(LayoutIds.list_item_action_setup, parent));
        }

        private void onRowClicked(AppActionItem item, View view) {
            clickSubject.onNext(item);
            // A tap on the row does not toggle the checkbox itself, so it is flipped here to
            // match. A direct checkbox tap already flips it, which is why onCheckBoxClicked only
            // emits.
            binding.checkBox.setChecked(!binding.checkBox.isChecked());
        }

        private void onCheckBoxClicked(AppActionItem item, View view) {
            clickSubject.onNext(item);
        }

        @Override
        protected void onBind(AppActionItem item) {
            binding.setTm(themeManager);
            binding.executePendingBindings();
            if (item instanceof LabelActionItem) {
                LabelActionItem labelItem = (LabelActionItem) item;
                // A background resource is used as is, with the icon tint cleared. Otherwise a
                // rounded shape in the item's color is drawn and the icon is tinted white. Both
                // branches set background and tint, so a recycled holder keeps nothing from its
                // previous row.
                if (labelItem.getBackgroundRes() != 0) {
                    binding.colorIcon.setBackgroundResource(labelItem.getBackgroundRes());
                    ImageViewCompat.setImageTintList(binding.colorIcon, null);
                } else {
                    Context context = itemView.getContext();
                    GradientDrawable shape = new GradientDrawable();
                    float radius = context.getResources().getDimension(DimenRes.action_icon_round_radius);
                    shape.setColor(ContextCompat.getColor(context, labelItem.getColorRes()));
                    shape.setCornerRadius(radius);

                    binding.colorIcon.setBackgroundDrawable(shape);
                    ImageViewCompat.setImageTintList(binding.colorIcon, ColorStateList.valueOf(ContextCompat.getColor(binding.getRoot().getContext(), ColorIds.white)));
                }
                binding.colorIcon.setImageResource(labelItem.getIconRes());

                binding.label.setText(labelItem.getTitleRes());
                // With a subtitle the title is limited to one line; without one it may take two
                // lines and the subtitle view is hidden.
                if (labelItem.getSubtitleRes() != 0) {
                    binding.label.setMaxLines(1);
                    binding.titleText.setText(labelItem.getSubtitleRes());
                    binding.titleText.setVisibility(View.VISIBLE);
                } else {
                    binding.label.setMaxLines(2);
                    binding.titleText.setVisibility(View.GONE);
                }
            }
            // Checkbox state and click listeners are set for every item type, including items that
            // are not LabelActionItem.
            binding.checkBox.setChecked(item.isSelected());
            binding.container.setOnClickListener(v -> onRowClicked(item, v));
            binding.checkBox.setOnClickListener(v -> onCheckBoxClicked(item, v));
        }
    }
}
