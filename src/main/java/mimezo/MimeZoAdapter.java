/*
 * RecyclerView adapter that shows feedback items as icon-and-text rows and exposes row clicks as
 * an Observable. onCreateViewHolder creates a SettingViewHolder for every view type, and that
 * holder binds the theme manager, icon and text through data binding. A click pushes the bound
 * item into a PublishSubject, so subscribers receive only the clicks made after they subscribe.
 * Items come from an ObservableList handed to the base class through submitList.
 */
package mimezo;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.subjects.PublishSubject;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.IconTextBinding2;
import ua.renlalix.cb.presentation.core.recycler.adapters.ObservableListAdapter;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.ui.feedback.FeedbackListItem;

import io.reactivex.Observable;

public class MimeZoAdapter extends ObservableListAdapter<FeedbackListItem, RecyclerView.ViewHolder> {

    private final ThemeManager themeManager;
    /**
     * clicks() returns the subject through hide(), so callers can observe it but cannot push items
     * into it.
     */
    private final PublishSubject<FeedbackListItem> clickSubject =
            PublishSubject.create();

    public MimeZoAdapter(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }

    private void onItemClicked(FeedbackListItem item, View v) {
        clickSubject.onNext(item);
    }

    public Observable<FeedbackListItem> clicks() {
        return clickSubject.hide();
    }

    public void submitList(@Nullable ObservableList<FeedbackListItem> list) {
        setList(list);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder returns only SettingViewHolder, so this branch runs for every
        // position.
        if (holder instanceof SettingViewHolder) {
            final FeedbackListItem item = list.get(position);

            ((SettingViewHolder) holder).bind(item);

            // The listener is replaced on each bind, so a recycled row reports the item it
            // currently shows.
            holder.itemView.setOnClickListener(v -> onItemClicked(item, v));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SettingViewHolder(parent, themeManager);
    }

    static class SettingViewHolder extends BaseBindingViewHolder<IconTextBinding2, FeedbackListItem> {

        private final ThemeManager themeManager;

        SettingViewHolder(@NonNull ViewGroup parent, ThemeManager themeManager) {
            super(BaseBindingViewHolder.inflate(R.layout.list_item_setting, parent));

            this.themeManager = themeManager;
        }

        @Override
        public void bind(FeedbackListItem item) {
            // The theme is set on every bind, and executePendingBindings then applies all three
            // values at once, so a recycled row does not briefly show its previous icon or text.
            binding.setTm(themeManager);
            binding.setIcon(item.getIcon());
            binding.setText(item.getText());
            binding.executePendingBindings();
        }
    }
}
