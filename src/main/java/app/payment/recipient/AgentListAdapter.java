/*
 * Shows a list of recipient agents with a header row on top, or a single placeholder row when
 * there are no agents. getItemCount and getItemViewType derive the row layout from the agent list.
 * onCreateViewHolder picks a holder from the view type and the search mode, and onBindViewHolder
 * fills it, highlighting the query in the field that the mode searches. Every item holder gets the
 * adapter's one PublishSubject, so agents emitted by any row reach callers through
 * getSelectionStream. addAgents, clearAgents and setHighlightText change state and then redraw the
 * whole list.
 */
package app.payment.recipient;

import app.text.format.TextHighlighter;

import agent.AgentViewHolder;

import agent.EmptyAgentViewHolder;

import android.content.Context;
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

public class AgentListAdapter extends RecyclerView.Adapter<BindingViewHolder<?, ?>> {
    /**
     * View type ids are 1 for the header at position 0, 2 for the lone row of an empty list, and 3
     * for agent rows.
     */
    private final int viewTypeEmpty = 2;
    private final int viewTypeHeader = 1;
    private final int viewTypeItem = 3;
    private final PublishSubject<AgentEntity> agentSubject = PublishSubject.create();
    private final List<AgentEntity> agents = new ArrayList();
    private String highlightText;
    private final boolean legalEntity;
    private final ThemeManager themeManager;
    /**
     * Chooses the header and empty-row texts, the empty-row holder and which text view is
     * highlighted.
     */
    private final AgentFocus searchMode;

    static class AgentListHeaderHolder extends BindingViewHolder<ListItemAgentHeaderBinding, Void> {
        private final AgentFocus headerMode;
        private final ThemeManager tmProvider;

        AgentListHeaderHolder(ViewGroup parent, ThemeManager tmProvider, AgentFocus headerMode) {
            super(inflate(R.layout.list_item_agent_header, parent));
            this.tmProvider = tmProvider;
            this.headerMode = headerMode;
        }

        public void bindAgentHeader(Void data) {
            super.bind(data);
            // Flushes the theme binding at once so the header is styled before its texts are set
            // by hand below.
            this.binding.setTm(this.tmProvider);
            this.binding.executePendingBindings();
            Context context = itemView.getContext();
            if (this.headerMode == AgentFocus.ACCOUNT) {
                this.binding.titleText.setText(context.getString(R.string.select_account));
            } else {
                this.binding.titleText.setText(R.string.recent);
            }
            this.binding.subtitleText.setVisibility(View.GONE);
        }
    }

    /**
     * Row shown in place of the list when there are no agents, in any mode except ACCOUNT. It
     * reuses the header layout with the recent title and a visible subtitle notice.
     */
    static class RecentNoticeHeaderHolder extends BindingViewHolder<ListItemAgentHeaderBinding, Void> {
        private final boolean legalEntity;
        private final AgentFocus noticeMode;
        private final ThemeManager tmProvider;

        RecentNoticeHeaderHolder(ViewGroup parent, ThemeManager tmProvider, AgentFocus noticeMode, boolean legalEntity) {
            super(inflate(R.layout.list_item_agent_header, parent));
            this.tmProvider = tmProvider;
            this.noticeMode = noticeMode;
            this.legalEntity = legalEntity;
        }

        public void bindRecentNotice(Void data) {
            super.bind(data);
            this.binding.setTm(this.tmProvider);
            this.binding.executePendingBindings();
            Context context = itemView.getContext();
            this.binding.titleText.setText(R.string.recent);
            this.binding.subtitleText.setVisibility(View.VISIBLE);
            if (this.noticeMode == AgentFocus.NAME) {
                this.binding.subtitleText.setText(context.getString(R.string.recent_recipients_will_be_displayed_here_notice));
            } else if (this.noticeMode == AgentFocus.EDRPOU) {
                // In EDRPOU mode the notice is formatted with one of two code labels: a legal
                // entity gets the erdpou string, anyone else the erdpou_inn string.
                String inn = this.legalEntity ? context.getString(R.string.erdpou) : context.getString(R.string.erdpou_inn);
                this.binding.subtitleText.setText(context.getString(R.string.recent_edrpou_inn_notice, inn));
            }
        }
    }

    public AgentListAdapter(ThemeManager themeManager, AgentFocus searchMode, boolean legalEntity) {
        this.themeManager = themeManager;
        this.searchMode = searchMode;
        this.legalEntity = legalEntity;
    }

    public void clearAgents() {
        this.agents.clear();
        notifyDataSetChanged();
    }

    public Observable<AgentEntity> getSelectionStream() {
        // hide() returns a view of the subject that cannot be cast back and emitted into, so only
        // the item holders can push selections.
        return this.agentSubject.hide();
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<?, ?> holder, int position) {
        // Holders are told apart by class, not by position. The header and empty-row holders bind
        // null because they carry no data.
        if (holder instanceof AgentListHeaderHolder) {
            ((AgentListHeaderHolder) holder).bindAgentHeader(null);
        } else if (holder instanceof RecentNoticeHeaderHolder) {
            ((RecentNoticeHeaderHolder) holder).bindRecentNotice(null);
        } else if (holder instanceof EmptyAgentViewHolder) {
            ((EmptyAgentViewHolder) holder).bind(null);
        } else if (holder instanceof AgentViewHolder) {
            // Position 0 is taken by the header row
            AgentEntity agent = this.agents.get(position - 1);
            AgentViewHolder itemHolder = (AgentViewHolder) holder;
            itemHolder.bind(agent);
            // NAME mode marks the query in the trailing text, while EDRPOU and ACCOUNT mark it in
            // the title. Any other mode gets no highlight.
            if (this.searchMode == AgentFocus.NAME) {
                TextHighlighter.highlightWithColor(itemHolder.binding.trailingText, this.highlightText, this.themeManager.getPalette().getHighlightColor());
            } else if (this.searchMode == AgentFocus.EDRPOU || this.searchMode == AgentFocus.ACCOUNT) {
                TextHighlighter.highlightWithColor(itemHolder.binding.titleText, this.highlightText, this.themeManager.getPalette().getHighlightColor());
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, three agents give 4 rows: the header at 0 and list entries 0 to 2 at
        // positions 1 to 3. No agents give 1 row, the empty row.
        if (this.agents.isEmpty()) {
            return 1;
        }
        return 1 + this.agents.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The empty check runs before the position check, so the single row of an empty list gets
        // the empty type, not the header type.
        if (this.agents.isEmpty()) {
            return this.viewTypeEmpty;
        }
        if (position == 0) {
            return this.viewTypeHeader;
        }
        return this.viewTypeItem;
    }

    @Override
    public BindingViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == this.viewTypeHeader) {
            return new AgentListHeaderHolder(parent, this.themeManager, this.searchMode);
        }
        if (viewType == this.viewTypeEmpty) {
            // In ACCOUNT mode the empty row is an EmptyAgentViewHolder; in every other mode it is
            // a RecentNoticeHeaderHolder.
            if (this.searchMode == AgentFocus.ACCOUNT) {
                return new EmptyAgentViewHolder(parent, this.themeManager);
            }
            return new RecentNoticeHeaderHolder(parent, this.themeManager, this.searchMode, this.legalEntity);
        } else if (viewType == this.viewTypeItem) {
            return new AgentViewHolder(parent, this.themeManager, this.searchMode, this.agentSubject);
        } else {
            throw new IllegalArgumentException("Invalid viewType: " + viewType);
        }
    }

    /**
     * Appends to the current agents rather than replacing them, so clearAgents must run first to
     * swap in a new set. The full refresh also lets the empty row turn into the header once the
     * first agents arrive.
     */
    public void addAgents(List<AgentEntity> items) {
        this.agents.addAll(items);
        notifyDataSetChanged();
    }

    public void setHighlightText(String query) {
        // Redraws all rows so the visible items are highlighted again with the new query.
        this.highlightText = query;
        notifyDataSetChanged();
    }
}
