/*
 * Shows NotBlockCardModel items from the base adapter's list in CorpCardNotBlockViewHolder rows,
 * turning taps on three views of each row into emissions on three PublishSubjects that callers
 * observe through the public click methods. A single showActions flag decides for every row
 * whether the close button is shown.
 */
package app.cards;

import android.view.View;
import android.view.ViewGroup;

import app.raltatia.CorpCardNotBlockViewHolder;
import theme.ThemeManager;

import ua.renlalix.cb.presentation.core.recycler.adapters.ObservableListAdapter;
import ua.renlalix.cb.ui.corp_cards.not_block_card.NotBlockCardModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class NotBlockCardAdapter extends ObservableListAdapter<NotBlockCardModel, CorpCardNotBlockViewHolder> {

    /**
     * PublishSubject keeps no history: a tap reaches only observers subscribed at that moment, and
     * taps made before anyone subscribes are dropped.
     */
    private final PublishSubject<NotBlockCardModel> blockSubject = PublishSubject.create();
    private final PublishSubject<NotBlockCardModel> unblockSubject = PublishSubject.create();
    private final PublishSubject<NotBlockCardModel> detailsSubject = PublishSubject.create();

    private final ThemeManager themeManager;
    private boolean showActions;

    public NotBlockCardAdapter(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }

    private void onBlockClick(NotBlockCardModel model, View v) {
        blockSubject.onNext(model);
    }

    private void onUnblockClick(NotBlockCardModel model, View v) {
        unblockSubject.onNext(model);
    }

    private void onDetailsClick(NotBlockCardModel model, View v) {
        detailsSubject.onNext(model);
    }

    @Override
    public void onBindViewHolder(CorpCardNotBlockViewHolder holder, int position) {
        NotBlockCardModel item = list.get(position);
        holder.bind(item);
        // Listeners are set again on every bind because rows are recycled; each lambda captures
        // this position's item, so a tap reports the model last bound to the row.
        holder.binding.closeButton.setOnClickListener(v -> onBlockClick(item, v));
        holder.binding.hintFirst.setOnClickListener(v -> onUnblockClick(item, v));
        holder.binding.hintSecond.setOnClickListener(v -> onDetailsClick(item, v));
        // Visibility is set in both branches since a recycled holder keeps whatever state its
        // previous item left.
        if (showActions) {
            holder.binding.closeButton.setVisibility(View.VISIBLE);
        } else {
            holder.binding.closeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public CorpCardNotBlockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CorpCardNotBlockViewHolder(parent, themeManager);
    }

    public void setShowActions(boolean show) {
        // Every row is rebound only when the flag really changes; passing the current value does
        // nothing.
        if (showActions != show) {
            showActions = show;
            notifyDataSetChanged();
        }
    }

    public Observable<NotBlockCardModel> blockClicks() {
        return unblockSubject.hide();
    }

    public Observable<NotBlockCardModel> unblockClicks() {
        return detailsSubject.hide();
    }

    public Observable<NotBlockCardModel> detailsClicks() {
        return blockSubject.hide();
    }
}
