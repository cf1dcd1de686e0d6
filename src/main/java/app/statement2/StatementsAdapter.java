/*
 * Pages Statement rows into a RecyclerView and adds one status row at the end while the network
 * state is neither null nor SUCCESS; it also supplies sticky day headers. Statement rows highlight
 * the first case-insensitive match of the current search text in the title, amount and date. Row
 * clicks go out through an event stream, and retry clicks go out through a single-fire live event.
 * Header ids and header text both come from parsing the statement's date string with one shared
 * format. headerFormat is only set once onCreateHeaderViewHolder has run, so header binding
 * depends on that call order.
 */
package app.statement2;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.dateutil.DateUtils;
import app.livedata.SingleLiveEvent;

import androidx.paging.PagedListAdapter;

import subjects.EventSubject;

import theme.ThemeManager;

import ua.renlalix.cb.databinding.StatementBinding2;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.recycler.holders.ErrorViewHolder;
import ua.renlalix.cb.presentation.core.recycler.holders.HeaderViewHolder;
import ua.renlalix.cb.presentation.core.recycler.holders.ProgressViewHolder;
import ua.renlalix.cb.presentation.databinding.ListItemRetryBinding;
import ua.renlalix.cb.utils.rest.models.Statement;

import streams.EventStream;

import list.item.TextListItem;

import statementlist.StatementViewHolder;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

public class StatementsAdapter extends PagedListAdapter<Statement, RecyclerView.ViewHolder> implements StickyHeaderAdapter<HeaderViewHolder> {
    private static final DiffUtil.ItemCallback<Statement> DIFF_CALLBACK = new DiffUtil.ItemCallback<Statement>() {
        @Override
        public boolean areItemsTheSame(Statement oldItem, Statement newItem) {
            // Two statements count as the same item when their ref and doc number match; both are
            // folded into one string, e.g. ref "A1" and number 7 give "statement:refA1num:7".
            return ("statement:ref" + oldItem.getRef() + "num:" + oldItem.getDocNum()).equals("statement:ref" + newItem.getRef() + "num:" + newItem.getDocNum());
        }

        @Override
        public boolean areContentsTheSame(Statement oldItem, Statement newItem) {
            // Contents count as unchanged only for the very same object, so any new Statement
            // instance at a row causes a rebind.
            return oldItem == newItem;
        }
    };

    private final ThemeManager themeManager;
    private final EventSubject<Statement> clickRelay = EventSubject.create();
    /**
     * Shared by getHeaderId and onBindHeaderViewHolder and reused on every call instead of being
     * created per row.
     */
    private final SimpleDateFormat statementDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US);
    private final Calendar calendar = Calendar.getInstance();
    private String filterText = "";
    private final SingleLiveEvent<Void> footerRelay = new SingleLiveEvent<>();
    /**
     * Null until the first setNetworkState call; after that it decides whether the extra last row
     * exists and which view type it takes.
     */
    private ViewState networkState;
    /**
     * Assigned in onCreateHeaderViewHolder from the parent's context and read in
     * onBindHeaderViewHolder.
     */
    private SimpleDateFormat headerFormat;

    public StatementsAdapter(ThemeManager themeManager) {
        super(DIFF_CALLBACK);
        this.themeManager = themeManager;
    }

    private boolean hasExtraRow() {
        // True for any non-null state other than SUCCESS, which means one row follows the paged
        // items.
        return this.networkState != null && this.networkState != ViewState.SUCCESS;
    }

    private void highlightText(TextView view, String filterText) {
        // Works on a copy of the text and strips every earlier CharacterStyle, so highlights from
        // a previously bound query don't pile up on recycled views.
        Spannable span = new SpannableString(view.getText());

        CharacterStyle[] styles = span.getSpans(0, span.length(), CharacterStyle.class);
        for (CharacterStyle remove : styles) {
            span.removeSpan(remove);
        }
        // Only the first match is marked: filter "pay" in "Top Pay payment" gives start 4 and end
        // 7. An empty filter gives start 0 and end 0, so zero-length spans are set.
        int start = span.toString().toLowerCase().indexOf(filterText.toLowerCase());
        int end = start + filterText.length();
        if (start != -1) {
            // On a dark theme the matched text is also forced to black, so it stands against the
            // yellow background.
            if (this.themeManager.isDarkTheme()) {
                span.setSpan(new ForegroundColorSpan(Color.BLACK), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            span.setSpan(new BackgroundColorSpan(Color.YELLOW), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(span);
        }
    }

    private void onItemClick(Statement st, View v) {
        clickRelay.emit(st);
    }

    private void onFooterClick(View v) {
        footerRelay.call();
    }

    @Override
    public long getHeaderId(int position) {
        try {
            // статьи с одинаковой датой будут иметь одинаковый id, для них будет один заголовок
            Date date = statementDateFormat.parse(getItem(position).getDateTime());
            calendar.setTime(date);
            // MONTH is zero-based and each part gets its own digits: 5 March 2023 gives
            // 2023*10000 + 2*100 + 5 = 20230205.
            return calendar.get(Calendar.YEAR) * 10000L + calendar.get(Calendar.MONTH) * 100L + calendar.get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
        }
        // Reached when parsing or the item lookup throws, so that row gets no header id.
        return RecyclerView.NO_ID;
    }

    @Override
    public int getItemCount() {
        // Adds the status row to the paged count; e.g. 20 items with a failed or in-progress state
        // give 21.
        return super.getItemCount() + (hasExtraRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasExtraRow() && position == getItemCount() - 1) {
            // The last row is type 14 (error holder) on FAILED and -1 (progress holder) for any
            // other non-success state. Every other position is type 7, a statement row, as mapped
            // in onCreateViewHolder.
            return networkState.getStatus() == ViewState.Status.FAILED ? 14 : -1;
        } else {
            return 7;
        }
    }

    public SingleLiveEvent<Void> getRetryClicks() {
        return footerRelay;
    }


    public EventStream<Statement> getItemClicks() {
        return clickRelay.asStream();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StatementViewHolder) {
            Statement st = getItem(position);
            StatementViewHolder statementHolder = (StatementViewHolder) holder;
            statementHolder.bind(st);
            // The listener is replaced on every bind, so it captures the statement now shown in
            // this recycled view.
            holder.itemView.setOnClickListener(v -> onItemClick(st, v));
            // Highlighting runs after bind so it works on the text the holder just set.
            highlightText(((StatementBinding2) statementHolder.binding).titleText, filterText);
            highlightText(((StatementBinding2) statementHolder.binding).amountText, filterText);
            highlightText(((StatementBinding2) statementHolder.binding).dateText, filterText);
            return;
        }
        if (holder instanceof ErrorViewHolder) {
            ErrorViewHolder errorHolder = (ErrorViewHolder) holder;
            // The error is bound only when a throwable is present; the retry button is wired
            // either way.
            if (networkState != null && networkState.getThrowable() != null)
                ((ErrorViewHolder) holder).bindError(networkState.getThrowable());
            ((ListItemRetryBinding) errorHolder.getBinding()).actionButton.setOnClickListener(this::onFooterClick);
            return;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 7) {
            return new StatementViewHolder(parent, themeManager);
        }
        if (viewType == 14) {
            return new ErrorViewHolder(parent, themeManager);
        }
        if (viewType == -1) {
            return new ProgressViewHolder(parent, themeManager.getStyle().getProgressStyle());
        }
        // Any view type other than 7, 14 or -1 is rejected.
        throw new IllegalArgumentException("unknown viewType");
    }

    public void setSearchQuery(String filter) {
        // A null filter never equals the stored text, so it is stored as empty.
        // notifyDataSetChanged rebinds every row so highlighting follows the new query.
        if (!filterText.equals(filter)) {
            // Если строка фильтра null, то устанавливаем пустую строку
            filterText = (filter == null) ? "" : filter;
            notifyDataSetChanged();
        }
    }

    public void setNetworkState(ViewState newNetworkState) {
        ViewState previousState = this.networkState;
        // Row presence is compared before and after the change. With 20 items, going from a
        // non-success state to SUCCESS removes the row at index 20, and the reverse inserts it
        // there.
        boolean hadExtraRow = hasExtraRow();
        this.networkState = newNetworkState;
        boolean hasExtraRow = hasExtraRow();
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow)
                notifyItemRemoved(super.getItemCount());
            else
                notifyItemInserted(super.getItemCount());
            return;
        }
        // When the row stays but the state object differs, e.g. progress to failure, the last row
        // is refreshed so its view type can switch.
        if (hasExtraRow && previousState != newNetworkState)
            notifyItemChanged(getItemCount() - 1);

    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder vh, int position) {
        // Only statement rows get header text; the status row's header holder is left as it was.
        if (getItemViewType(position) == 7) {
            Date date;
            try {
                date = statementDateFormat.parse(getItem(position).getDateTime());
            } catch (ParseException e) {
                // An unparsable date falls back to the current time, so the header still shows a
                // day.
                date = new Date(System.currentTimeMillis());
            }
            String day = headerFormat.format(date);
            vh.bindHeader(new TextListItem(day));
        }
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Built here because it needs a Context; header binding relies on this having run first.
        headerFormat = DateUtils.genitiveMonthFormat(parent.getContext());
        return new HeaderViewHolder(parent, themeManager);
    }
}
