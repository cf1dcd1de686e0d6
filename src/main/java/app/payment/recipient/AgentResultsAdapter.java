/*
 * Shows agent search results with no header: one row per agent, or a single placeholder row when
 * there are none. The view type depends only on whether the list is empty, so positions map
 * straight to list indexes. Item holders share the adapter's PublishSubject, exposed read-only
 * through getSelectionStream, and each state change redraws the whole list.
 */
package app.payment.recipient;

import app.text.format.TextHighlighter;

import agent.AgentViewHolder;

import agent.EmptyRecipientViewHolder;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.payment.model.AgentFocus;

import io.reactivex.subjects.PublishSubject;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.AgentEntity;

import ua.renlalix.cb.presentation.core.recycler.holders.BindingViewHolder;

import io.reactivex.Observable;

public class AgentResultsAdapter extends RecyclerView.Adapter<BindingViewHolder<?, ?>> {
    private final PublishSubject<AgentEntity> agentSubject = PublishSubject.create();
    private final List<AgentEntity> agents = new ArrayList();
    private String highlightText;
    private final ThemeManager themeManager;
    private final AgentFocus searchMode;
    private final int viewTypeEmpty = 1;
    private final int viewTypeItem = 2;

    public AgentResultsAdapter(ThemeManager themeManager, AgentFocus searchMode) {
        this.themeManager = themeManager;
        this.searchMode = searchMode;
    }

    public void clearAgents() {
        this.agents.clear();
        notifyDataSetChanged();
    }

    /**
     * Override point for the empty row; the default builds an EmptyRecipientViewHolder for the
     * theme and search mode. onBindViewHolder only binds an EmptyRecipientViewHolder or an
     * AgentViewHolder, so any other holder returned here is left as created.
     */
    protected BindingViewHolder<? extends ViewDataBinding, Void> createEmptyHolder(ViewGroup parent, ThemeManager themeManager, AgentFocus searchMode) {
        return new EmptyRecipientViewHolder(parent, themeManager, searchMode);
    }

    public Observable<AgentEntity> getSelectionStream() {
        return this.agentSubject.hide();
    }

    @Override
    public int getItemCount() {
        // An empty list still shows a single placeholder row
        if (this.agents.isEmpty()) {
            return 1;
        }
        // With no header row, the count equals the list size; for example, two agents give 2 rows
        // at positions 0 and 1.
        return this.agents.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (this.agents.isEmpty()) {
            return this.viewTypeEmpty;
        }
        return this.viewTypeItem;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<?, ?> holder, int position) {
        if (holder instanceof AgentViewHolder) {
            // The position is used as the list index as is, unlike the header-based adapters that
            // subtract one.
            AgentEntity agent = this.agents.get(position);
            AgentViewHolder itemHolder = (AgentViewHolder) holder;
            itemHolder.bind(agent);
            // NAME mode highlights the trailing text, and EDRPOU and ACCOUNT highlight the title.
            // Any other mode leaves the row unhighlighted.
            if (this.searchMode == AgentFocus.NAME) {
                TextHighlighter.highlightWithColor(itemHolder.binding.trailingText, this.highlightText, this.themeManager.getPalette().getHighlightColor());
            } else if (this.searchMode == AgentFocus.EDRPOU || this.searchMode == AgentFocus.ACCOUNT) {
                TextHighlighter.highlightWithColor(itemHolder.binding.titleText, this.highlightText, this.themeManager.getPalette().getHighlightColor());
            }
        } else if (holder instanceof EmptyRecipientViewHolder) {
            ((EmptyRecipientViewHolder) holder).bind(null);
        }
    }

    @Override
    public BindingViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == this.viewTypeItem) {
            return new AgentViewHolder(parent, this.themeManager, this.searchMode, this.agentSubject);
        }
        if (viewType == this.viewTypeEmpty) {
            return createEmptyHolder(parent, this.themeManager, this.searchMode);
        }
        throw new IllegalArgumentException("Invalid viewType: " + viewType);
    }

    public void addAgents(List<AgentEntity> items) {
        // Appends to the results, so clearAgents must run first to replace them. The full refresh
        // is needed because the placeholder row has to switch to the item type once agents arrive.
        this.agents.addAll(items);
        notifyDataSetChanged();
    }

    public void setHighlightText(String query) {
        this.highlightText = query;
        notifyDataSetChanged();
    }
}
