/*
 * Shows a further block of matching agents under a header titled with the other_coincidences
 * string, and shows nothing at all when there are none. The header takes position 0 and agent rows
 * follow, so each list index is the position minus one. Every agent row shares one PublishSubject,
 * exposed read-only through getSelectionStream, and each change to the agents or the query redraws
 * the whole list.
 */
package app.payment.recipient;

import app.text.format.TextHighlighter;

import agent.AgentViewHolder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.payment.model.AgentFocus;

import io.reactivex.subjects.PublishSubject;

import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.AgentEntity;
import ua.renlalix.cb.databinding.ListItemAgentHeaderBinding;

import ua.renlalix.cb.presentation.core.recycler.holders.BindingViewHolder;

import io.reactivex.Observable;

public class CoincidenceListAdapter extends RecyclerView.Adapter<BindingViewHolder<?, ?>> {
    private final PublishSubject<AgentEntity> agentSubject = PublishSubject.create();
    private final List<AgentEntity> agents = new ArrayList();
    private String highlightText;
    private final ThemeManager themeManager;
    private final AgentFocus searchMode;
    private final int viewTypeHeader = 1;
    private final int viewTypeItem = 2;

    /**
     * Header row on the shared agent header layout, with a fixed title and the subtitle hidden. It
     * holds no data, so it binds null.
     */
    static class CoincidenceHeaderHolder extends BindingViewHolder<ListItemAgentHeaderBinding, Void> {
        private final ThemeManager tmProvider;

        CoincidenceHeaderHolder(ViewGroup parent, ThemeManager tmProvider) {
            super(inflate(R.layout.list_item_agent_header, parent));
            this.tmProvider = tmProvider;
        }

        public void bindCoincidenceHeader(Void data) {
            super.bind(data);
            // Flushes the theme binding right away so styling is in place before the title is set
            // by hand.
            this.binding.setTm(this.tmProvider);
            this.binding.executePendingBindings();
            this.binding.titleText.setText(R.string.other_coincidences);
            this.binding.subtitleText.setVisibility(View.GONE);
        }
    }

    public CoincidenceListAdapter(ThemeManager themeManager, AgentFocus searchMode) {
        this.themeManager = themeManager;
        this.searchMode = searchMode;
    }

    public void clearAgents() {
        this.agents.clear();
        notifyDataSetChanged();
    }

    public Observable<AgentEntity> getSelectionStream() {
        return this.agentSubject.hide();
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<?, ?> holder, int position) {
        // Holders are told apart by class, and only agent rows read from the list.
        if (holder instanceof CoincidenceHeaderHolder) {
            ((CoincidenceHeaderHolder) holder).bindCoincidenceHeader(null);
        } else if (holder instanceof AgentViewHolder) {
            // Position 0 is taken by the header row
            AgentEntity agent = this.agents.get(position - 1);
            AgentViewHolder itemHolder = (AgentViewHolder) holder;
            itemHolder.bind(agent);
            // NAME mode highlights the query in the trailing text, and EDRPOU and ACCOUNT
            // highlight it in the title. Any other mode leaves the row unhighlighted.
            if (this.searchMode == AgentFocus.NAME) {
                TextHighlighter.highlightWithColor(itemHolder.binding.trailingText, this.highlightText, this.themeManager.getPalette().getHighlightColor());
            } else if (this.searchMode == AgentFocus.EDRPOU || this.searchMode == AgentFocus.ACCOUNT) {
                TextHighlighter.highlightWithColor(itemHolder.binding.titleText, this.highlightText, this.themeManager.getPalette().getHighlightColor());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Unlike the other two adapters, an empty list yields zero rows, so neither a header nor a
        // placeholder is shown. Three agents give 4 rows.
        if (this.agents.isEmpty()) {
            return 0;
        }
        return 1 + this.agents.size();
    }

    @Override
    public int getItemViewType(int position) {
        // No empty check is needed here: with no agents the count is 0 and no view type is asked
        // for. Once agents exist, position 0 is always the header.
        if (position == 0) {
            return this.viewTypeHeader;
        }
        return this.viewTypeItem;
    }

    @Override
    public BindingViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == this.viewTypeHeader) {
            return new CoincidenceHeaderHolder(parent, this.themeManager);
        }
        if (viewType == this.viewTypeItem) {
            return new AgentViewHolder(parent, this.themeManager, this.searchMode, this.agentSubject);
        }
        throw new IllegalArgumentException("Invalid viewType: " + viewType);
    }

    public void addAgents(List<AgentEntity> items) {
        // Appends, so clearAgents must run first to replace the set. The full refresh makes the
        // header appear when the first agents arrive and vanish when the list is cleared.
        this.agents.addAll(items);
        notifyDataSetChanged();
    }

    public void setHighlightText(String query) {
        this.highlightText = query;
        notifyDataSetChanged();
    }
}
