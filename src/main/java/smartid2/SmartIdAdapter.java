/*
 * Renders SmartIdItem rows in two layouts: a tappable card for items with an action and a plain
 * notice for those without. Taps become a stream of items. setItems replaces the whole list and
 * redraws every row. A card emits its item when tapped. Its close button first switches the item's
 * action to CANCEL and then emits, so subscribers to getClicks tell the two apart by the item's
 * action.
 */
package smartid2;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.util.Maybe;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.PublishSubject;
import theme.ThemeManager;

import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.databinding.ButtonCardRowBinding;
import ua.renlalix.cb.presentation.databinding.ShadowIconHeaderBinding;

import io.reactivex.Observable;

public class SmartIdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * setItems copies the caller's entries into this list, so later additions or removals in the
     * caller's list do not show here.
     */
    private final List<SmartIdItem> items = new ArrayList<>();
    /**
     * Both click listeners push into this subject, and subscribers get only the taps made after
     * they subscribe.
     */
    private final PublishSubject<SmartIdItem> clickSubject = PublishSubject.create();

    private final ThemeManager themeManager;

    public SmartIdAdapter(ThemeManager themeManager) {
        this.themeManager = themeManager;
        // Stable ids are not declared, since getItemId is not overridden here and RecyclerView's
        // default id would be the same for every row.
        setHasStableIds(false);
    }

    public Observable<SmartIdItem> getClicks() {
        return clickSubject.hide();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // items with an action use the action row, the others the notice row
    @Override
    public int getItemViewType(int position) {
        // View type 0 is the card and 1 the notice; onCreateViewHolder relies on the same numbers.
        return items.get(position).getAction().isPresent() ? 0 : 1;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<SmartIdItem> items) {
        // Both branches clear and redraw; an empty list just leaves the adapter with no rows.
        if (items.isEmpty()) {
            this.items.clear();
            notifyDataSetChanged();
        } else {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both holder classes extend BaseBindingViewHolder, so every holder this adapter creates
        // passes the check. The cast is raw, and both holders take SmartIdItem.
        if (holder instanceof BaseBindingViewHolder) {
            ((BaseBindingViewHolder) holder).bind(items.get(position));
        }
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new SmartIdViewHolder(parent);
        }

        return new SmartIdNoticeViewHolder(parent);
    }

    private class ActionClickListener implements View.OnClickListener {
        private SmartIdItem item;

        public void setItem(SmartIdItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // Ignores taps that arrive before the first bind.
            if (item != null) {
                clickSubject.onNext(item);
            }
        }
    }

    private class CancelClickListener implements View.OnClickListener {
        private SmartIdItem item;

        public void setItem(SmartIdItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            if (item != null) {
                // Changes the item itself, so it keeps CANCEL afterwards, and a later rebind shows
                // the CANCEL label in its subtitle.
                item.setAction(Maybe.of(SmartIdAction.CANCEL));
                clickSubject.onNext(item);
            }
        }
    }

    class SmartIdViewHolder extends BaseBindingViewHolder<ButtonCardRowBinding, SmartIdItem> {

        /**
         * One listener of each kind per holder, pointed at the bound item on every bind.
         */
        private final ActionClickListener actionListener = new ActionClickListener();
        private final CancelClickListener cancelListener = new CancelClickListener();

        public SmartIdViewHolder(@NonNull ViewGroup parent) {
            super((ButtonCardRowBinding) BaseBindingViewHolder.inflate(LayoutIds.list_item_info_smart_id, parent));

            binding.setTm(themeManager);
            binding.rootLayout.setOnClickListener(actionListener);
            binding.closeButton.setOnClickListener(cancelListener);
        }

        @Override
        protected void onBind(SmartIdItem item) {
            // Set before the action check, so the close button reports every bound item.
            cancelListener.setItem(item);

            binding.executePendingBindings();

            binding.titleText.setText(item.getText());

            if (item.getAction().isPresent()) {
                SmartIdAction action = item.getAction().get();
                // Example: code "1234" and label "Cancel" give "1234. Cancel". Both spans start at
                // 4 + 2 = 6, so "1234. " stays plain and only the label is bold and in the accent
                // colour.
                Spannable span = new SpannableString(String.format("%s. %s", item.getCode(), itemView.getContext().getString(action.getTextResId())));
                span.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), item.getCode().length() + 2, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(themeManager.getColors().getAccentColor()), item.getCode().length() + 2, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                binding.subtitleText.setText(span);

                // Only items with an action update the card listener, and view type 0 is created
                // only for such items.
                actionListener.setItem(item);
            } else {
                binding.subtitleText.setText(item.getCode());
            }
        }
    }

    /**
     * Has no listeners, so notice rows never emit clicks.
     */
    class SmartIdNoticeViewHolder extends BaseBindingViewHolder<ShadowIconHeaderBinding, SmartIdItem> {

        public SmartIdNoticeViewHolder(@NonNull ViewGroup parent) {
            super((ShadowIconHeaderBinding) BaseBindingViewHolder.inflate(LayoutIds.list_item_info_smart_id_notice, parent));

            binding.setTm(themeManager);
        }

        @Override
        protected void onBind(SmartIdItem item) {
            binding.executePendingBindings();

            binding.titleText.setText(item.getText());
            // The code string is shown as body text under the title.
            binding.bodyText.setText(item.getCode());
        }
    }
}
