/*
 * Shows a single "what's new" banner whose visibility is toggled from outside, and reports taps on
 * its close and confirm buttons as two streams. The holder themes the banner when created and
 * fills its HTML text on each bind.
 */
package ui.company;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.subjects.PublishSubject;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.core.recycler.adapters.SingleItemAdapter;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.databinding.WatsNewBinding;

import io.reactivex.Observable;

public class WatsNewAdapter extends SingleItemAdapter<WatsNewAdapter.WatsNewViewHolder> {

    private final ThemeManager tm;

    /**
     * Both subjects only ever emit TRUE; the value carries no meaning beyond "clicked".
     */
    private final PublishSubject<Boolean> closeSubject = PublishSubject.create();
    private final PublishSubject<Boolean> confirmSubject = PublishSubject.create();

    public WatsNewAdapter(ThemeManager tm) {
        this.tm = tm;
    }

    private void onCloseClick(View view) {
        closeSubject.onNext(Boolean.TRUE);
    }

    private void onConfirmClick(View view) {
        confirmSubject.onNext(Boolean.TRUE);
    }

    public Observable<Boolean> getConfirmClicks() {
        return confirmSubject.hide();
    }

    /**
     * The confirm button opens what's new.
     */
    public Observable<Boolean> getOpenClicks() {
        return getConfirmClicks();
    }

    public void setVisible(boolean visible) {
        // Whether the one row is shown is left to the base single-item adapter.
        setItemVisible(visible);
    }

    public Observable<Boolean> getCloseClicks() {
        return closeSubject.hide();
    }

    @Override
    public void onBindViewHolder(WatsNewViewHolder holder, int position) {
        // The banner has no data, so it binds null and the listeners are set again on each bind.
        holder.bind(null);
        ((WatsNewBinding) holder.getBinding()).closeButton.setOnClickListener(this::onCloseClick);
        ((WatsNewBinding) holder.getBinding()).confirmButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public WatsNewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WatsNewViewHolder(parent);
    }

    class WatsNewViewHolder extends BaseBindingViewHolder<WatsNewBinding, Void> {

        public WatsNewViewHolder(ViewGroup parent) {
            super(BaseBindingViewHolder.inflate(R.layout.list_item_wats_new, parent));
            // Set once at creation, since the theme does not depend on the bound item.
            binding.setTm(tm);
        }

        @Override
        protected void onBind(Void item) {
            binding.executePendingBindings();
            // The message string holds HTML markup, so it is parsed into styled text rather than
            // shown raw.
            binding.messageText.setText(Html.fromHtml(binding.getRoot().getContext().getString(R.string.new_offline_mode_feature_banner_text)));
        }
    }
}
