/*
 * Shows a list of action items as cards and reports card taps through an observable. setItems
 * diffs the current list against the new one with ActionItemDiffCallback, replaces the contents,
 * then sends the computed changes to the adapter, so only changed rows are animated and rebound.
 * Every holder's click listener pushes its item into one shared subject. observeItemClicks filters
 * those events by the selectable flag as each tap arrives, so calling setSelectable takes effect
 * without resubscribing.
 */
package app.listitems;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import app.res.ColorIds;
import app.res.DimenRes;
import app.res.LayoutIds;
import theme.ThemeManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.subjects.PublishSubject;

import ua.renlalix.cb.core.entity.AppActionItem;
import ua.renlalix.cb.presentation.core.recycler.adapters.GenericListAdapter;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.databinding.CardTextBinding;

import io.reactivex.Observable;

public class ActionItemAdapter extends GenericListAdapter<ActionItemAdapter.ActionLabelViewHolder> {
    /**
     * Owned by the adapter: setItems copies the caller's entries into it instead of keeping the
     * caller's list, so later changes to that list don't reach the adapter.
     */
    private final List<AppActionItem> items = new ArrayList<>();
    /**
     * Shared by all holders; it receives every tap, and the selectable check is applied only on
     * the way out.
     */
    private final PublishSubject<AppActionItem> clickSubject = PublishSubject.create();
    private final ThemeManager themeManager;
    /**
     * Defaults to false, so taps are dropped until setSelectable(true) is called.
     */
    private boolean selectable;

    public ActionItemAdapter(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }

    /**
     * Filter predicate for tap events: the item is ignored and only the current flag is read, so
     * the check runs at emission time.
     */
    private boolean isSelectable(AppActionItem __) throws Exception {
        return selectable;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clear() {
        // Goes through the diff path, so every current item is reported as removed.
        setItems(Collections.emptyList());
    }

    // Item clicks are only passed on while items are selectable.
    public Observable<AppActionItem> observeItemClicks() {
        // hide() keeps subscribers from casting the result back to the subject and pushing events
        // of their own.
        return clickSubject.hide().filter(ActionItemAdapter.this::isSelectable);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull ActionLabelViewHolder holder, int position) {
        AppActionItem item = items.get(position);

        holder.bind(item);
    }

    @NonNull
    @Override
    public ActionLabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActionLabelViewHolder(parent);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setItems(List<AppActionItem> newItems) {
        // The diff must be computed before items is changed, because the callback keeps a
        // reference to this.items and not a copy; clearing first would make the old list look
        // empty and turn every row into an insert.
        androidx.recyclerview.widget.DiffUtil.DiffResult result =
                androidx.recyclerview.widget.DiffUtil.calculateDiff(new ActionItemDiffCallback(this.items, newItems));

        items.clear();
        items.addAll(newItems);

        // Sent only after items holds the new entries, so rebinds triggered by these notifications
        // read the new data.
        result.dispatchUpdatesTo(this);
    }

    /**
     * Inner class, not static, so it can reach the adapter's clickSubject and themeManager.
     */
    public class ActionLabelViewHolder extends BaseBindingViewHolder<CardTextBinding, AppActionItem> {

        public ActionLabelViewHolder(@NonNull ViewGroup parent) {
            super(BaseBindingViewHolder.inflate(LayoutIds.list_item_action_label, parent));
        }

        private void onItemClicked(AppActionItem item, View v) {
            clickSubject.onNext(item);
        }

        @Override
        protected void onBind(AppActionItem data) {
            binding.setTm(themeManager);
            // Pushes the theme into the views now, not on the next frame.
            binding.executePendingBindings();

            // Only a LabelActionItem gets icon and text set; any other AppActionItem still gets a
            // click listener but leaves the recycled card showing its previous content.
            if (data instanceof LabelActionItem) {
                LabelActionItem labelItem = (LabelActionItem) data;
                // A backgroundRes of 0 means none was given, and both short constructors pass 0. A
                // given drawable is used as it is, and the icon tint is cleared so the icon keeps
                // its own colours.
                if (labelItem.getBackgroundRes() != 0) {
                    binding.icon.setBackgroundResource(labelItem.getBackgroundRes());
                    ImageViewCompat.setImageTintList(this.binding.icon, null);
                } else {
                    // With no background drawable, a rounded shape filled with colorRes is built
                    // and the icon is tinted white to stand out on it.
                    Context context = this.itemView.getContext();
                    GradientDrawable background = new GradientDrawable();
                    float radius = context.getResources().getDimension(DimenRes.action_icon_round_radius);
                    background.setColor(ContextCompat.getColor(context, labelItem.getColorRes()));
                    background.setCornerRadius(radius);

                    binding.icon.setBackgroundDrawable(background);
                    ImageViewCompat.setImageTintList(this.binding.icon, ColorStateList.valueOf(ContextCompat.getColor(
                            binding.getRoot().getContext(),
                            ColorIds.white
                    )));
                }
                binding.icon.setImageResource(labelItem.getIconRes());
                binding.amount.setText(labelItem.getTitleRes());

                // The amount view holds titleRes and the title view holds subtitleRes. With a
                // subtitle, the title is limited to one line. Without one, the title may use two
                // lines and the subtitle view is removed from the layout.
                if (labelItem.getSubtitleRes() != 0) {
                    binding.amount.setMaxLines(1);
                    binding.title.setText(labelItem.getSubtitleRes());
                    binding.title.setVisibility(View.VISIBLE);
                } else {
                    binding.amount.setMaxLines(2);
                    binding.title.setVisibility(View.GONE);
                }
            }
            // Set again on every bind so that a recycled card reports the item it shows now.
            binding.card.setOnClickListener((button) -> this.onItemClicked(data, button));
        }
    }

    /**
     * Same as clear().
     */
    public void clearItems() {
        clear();
    }
}
