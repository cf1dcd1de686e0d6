/*
 * Shows charity programs as rows of text and turns row taps into a stream of the tapped program.
 * setItems replaces the adapter's own list and redraws every row. onBindViewHolder ties each row's
 * click to the item at that position, and those clicks go into a PublishSubject that callers reach
 * through itemClicks. Each row applies the ThemeManager to its binding once, when it is created,
 * and on each bind only sets the text from getNameUa.
 */
package ua.renlalix.cb.ui.good_dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.PublishSubject;

import theme.ThemeManager;

import app.config.SessionData;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.CharityProgramEntity;
import ua.renlalix.cb.databinding.TextViewBinding;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;

import io.reactivex.Observable;

public class CharityProgramsAdapter extends RecyclerView.Adapter<CharityProgramsAdapter.CharityProgramViewHolder> {

    private final ThemeManager tm;
    private final SessionData sessionData;
    /**
     * A PublishSubject is hot: a subscriber receives only the clicks made after it subscribes, and
     * earlier taps are lost.
     */
    private final PublishSubject<CharityProgramEntity> clicks = PublishSubject.create();
    private final List<CharityProgramEntity> entities = new ArrayList<>();

    public CharityProgramsAdapter(ThemeManager tm, SessionData sessionData) {
        this.tm = tm;
        this.sessionData = sessionData;
    }

    private void onItemClick(CharityProgramEntity item, View view) {
        clicks.onNext(item);
    }

    public Observable<CharityProgramEntity> itemClicks() {
        // hide() returns a plain Observable, so callers cannot push values into the subject
        // themselves.
        return clicks.hide();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(CharityProgramViewHolder holder, int position) {
        CharityProgramEntity item = entities.get(position);
        // The listener is replaced on every bind and captures this position's item, so a recycled
        // row reports the program it currently shows.
        holder.itemView.setOnClickListener(v -> onItemClick(item, v));
        holder.bind(item);
    }

    @Override
    public CharityProgramViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CharityProgramViewHolder(parent);
    }

    public void setItems(List<CharityProgramEntity> items) {
        this.entities.clear();
        // Items are copied into the adapter's own list, so later changes to the caller's list
        // reach the adapter only through another setItems call.
        this.entities.addAll(items);
        notifyDataSetChanged();
    }

    class CharityProgramViewHolder extends BaseBindingViewHolder<TextViewBinding, CharityProgramEntity> {

        public CharityProgramViewHolder(ViewGroup parent) {
            super(BaseBindingViewHolder.inflate(R.layout.list_item_charity, parent));
            binding.setTm(tm);
        }

        @Override
        protected void onBind(CharityProgramEntity item) {
            // Pending bindings, such as the theme set in the constructor, are applied before the
            // text is set.
            binding.executePendingBindings();
            binding.textView.setText(item.getNameUa());
        }
    }
}
