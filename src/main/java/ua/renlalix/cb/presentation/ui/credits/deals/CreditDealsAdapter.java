/*
 * Renders credit deals in a RecyclerView list backed by an ObservableList that setEntities hands
 * over. Each row shows the deal's amount, currency, contract name and date, and the current search
 * text is highlighted in all three text fields using the theme's highlight color. A row click
 * pushes the bound entity onto a PublishSubject that the screen subscribes to. Changing the
 * highlight text rebinds every row, so the new highlight also reaches rows already on screen.
 */
package ua.renlalix.cb.presentation.ui.credits.deals;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableList;

import app.text.format.TextHighlighter;

import app.res.LayoutIds;

import io.reactivex.subjects.PublishSubject;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.CreditDealEntity;
import ua.renlalix.cb.presentation.core.recycler.adapters.ObservableListAdapter;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.databinding.TitleGuidelineBinding;

public class CreditDealsAdapter extends ObservableListAdapter<CreditDealEntity, CreditDealsAdapter.CreditDealViewHolder> {

    /**
     * PublishSubject does not replay, so only subscribers present at the moment of a click receive
     * that entity.
     */
    private final PublishSubject<CreditDealEntity> clickPublishSubject = PublishSubject.create();
    private final ThemeManager themeManager;
    /**
     * Null until setHighlightText is first called; whatever is stored is passed unchanged to every
     * highlight call in onBindViewHolder.
     */
    private String highlightText;

    public CreditDealsAdapter(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }

    private void onEntityClicked(CreditDealEntity contractEntity, View view) {
        clickPublishSubject.onNext(contractEntity);
    }

    public PublishSubject<CreditDealEntity> getClickPublishSubject() {
        return clickPublishSubject;
    }

    @Override
    public void onBindViewHolder(CreditDealViewHolder holder, int position) {
        CreditDealEntity contractEntity = list.get(position);
        holder.bind(contractEntity);
        // The listener is replaced on every bind, so a recycled row view reports the entity at its
        // current position rather than the one it showed before.
        holder.itemView.setOnClickListener(v -> onEntityClicked(contractEntity, v));

        // Highlighting runs after bind because it works on the text that bind has just written
        // into each view.
        TextHighlighter.highlightWithColor(holder.binding.titleText, highlightText, themeManager.getTheme().getHighlightColor());
        TextHighlighter.highlightWithColor(holder.binding.valueText, highlightText, themeManager.getTheme().getHighlightColor());
        TextHighlighter.highlightWithColor(holder.binding.subtitleText, highlightText, themeManager.getTheme().getHighlightColor());
    }

    @Override
    public CreditDealViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CreditDealViewHolder(parent);
    }

    public void setEntities(ObservableList<CreditDealEntity> entities) {
        setList(entities);
    }

    public void setHighlightText(String highlightText) {
        // TextUtils.equals treats two nulls as equal, so repeating the same query skips the full
        // notifyDataSetChanged rebind.
        if (!TextUtils.equals(this.highlightText, highlightText)) {
            this.highlightText = highlightText;
            notifyDataSetChanged();
        }
    }

    class CreditDealViewHolder extends BaseBindingViewHolder<TitleGuidelineBinding, CreditDealEntity> {

        CreditDealViewHolder(ViewGroup parent) {
            super(inflate(LayoutIds.list_item_credit_deal, parent));
        }

        @Override
        public void bind(CreditDealEntity entity) {
            binding.setTm(themeManager);
            binding.executePendingBindings();

            binding.subtitleText.setText(entity.getDate());
            binding.valueText.setText(entity.getContractName());
            // Amount and currency are joined with one space, e.g. amount 1500.00 and currency UAH
            // give "1500.00 UAH".
            binding.titleText.setText(String.format("%s %s", entity.getAmount(), entity.getCurrency()));
        }
    }
}
