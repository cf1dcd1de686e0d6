/*
 * Shows a single row whose text comes from setInfo and reports taps on it as true values on an
 * RxJava stream. getItemCount is fixed at 1, so setInfo replaces the item and refreshes position
 * 0, the only position. Observers subscribe through observeClicks.
 */
package ua.renlalix.cb.ui.company_select;

import io.reactivex.subjects.PublishSubject;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.databinding.IconTextBinding;

import io.reactivex.Observable;

public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.InfoViewHolder> {

    /**
     * A PublishSubject delivers each click only to subscribers present at that moment; earlier
     * clicks are not replayed.
     */
    private final PublishSubject<Boolean> offlineClicks = PublishSubject.create();

    private final ThemeManager tm;

    private InfoItem info;

    public InfoAdapter(ThemeManager tm) {
        this.tm = tm;
        setHasStableIds(true);
    }

    class InfoViewHolder extends BaseBindingViewHolder<IconTextBinding, InfoItem> {

        public InfoViewHolder(ViewGroup parent) {
            super(inflate(R.layout.list_item_info_offline_mode, parent));
            binding.setTm(tm);
        }

        @Override
        protected void onBind(InfoItem infoItem) {
            binding.executePendingBindings();
            binding.textLabel.setText(infoItem.getText());
        }

    }

    private void onOfflineClick(View v) {
        offlineClicks.onNext(true);
    }

    public Observable<Boolean> observeClicks() {
        // hide() exposes the subject as a plain Observable, so callers cannot push values into it.
        return offlineClicks.hide();
    }

    @Override
    public void onBindViewHolder(InfoViewHolder holder, int position) {
        holder.bind(info);
        // The listener is set on the whole row on every bind, replacing any earlier one.
        holder.itemView.setOnClickListener(this::onOfflineClick);
    }

    @Override
    public InfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InfoViewHolder(parent);
    }

    public void setInfo(InfoItem info) {
        this.info = info;
        // Position 0 is the only row, so this rebinds it with the new text.
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public static class InfoItem {

        private final CharSequence text;

        public InfoItem(CharSequence text) {
            this.text = text;
        }

        public CharSequence getText() {
            return text;
        }
    }
}
