/*
 * A paged RecyclerView adapter for card statement entries with sticky date headers. Rows are bound
 * by MelroToViewHolder. Header ids group consecutive items by calendar day, and each header shows
 * that day formatted with a month format. The format is created from the first header parent's
 * context. Diffing compares whole items with equals.
 */
package cardstatement;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import app.corporate.MelroToViewHolder;
import app.dateutil.DateUtils;
import list.item.TextListItem;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.CorporateCardStatementEntity;
import ua.renlalix.cb.presentation.core.recycler.holders.HeaderViewHolder;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import androidx.paging.PagedListAdapter;

public class StatementAdapter
        extends PagedListAdapter<CorporateCardStatementEntity, MelroToViewHolder>
        implements StickyHeaderAdapter<HeaderViewHolder> {

    /**
     * A single Calendar is reused for every header id to avoid allocation, so getHeaderId must
     * stay on one thread.
     */
    private final Calendar calendar = Calendar.getInstance();
    private final ThemeManager themeManager;
    /**
     * This is null until the first onCreateHeaderViewHolder, which the header binding relies on
     * having run.
     */
    private SimpleDateFormat dateFormat;

    public StatementAdapter(ThemeManager themeManager) {
        super(diffCallback);
        this.themeManager = themeManager;
    }

    /**
     * Both checks use equals, so an item whose fields change counts as a different item and is
     * removed and reinserted rather than updated in place.
     */
    private static final DiffUtil.ItemCallback<CorporateCardStatementEntity> diffCallback = new DiffUtil.ItemCallback<CorporateCardStatementEntity>() {
        @Override
        public boolean areItemsTheSame(@NonNull CorporateCardStatementEntity oldItem, @NonNull CorporateCardStatementEntity newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull CorporateCardStatementEntity oldItem, @NonNull CorporateCardStatementEntity newItem) {
            return Objects.equals(oldItem, newItem);
        }
    };

    @Override
    public long getHeaderId(int position) {
        // Calendar months are zero-based and month and day are both below 100, so the three fields
        // never overlap. For example, month index 4 and day 7 add 407 to year×10000. A null
        // placeholder item or a null date throws, so every such position shares header id -1.
        try {
            Date date = getItem(position).getDate();
            calendar.setTime(date);
            // One header per calendar day
            return calendar.get(Calendar.YEAR) * 10000L
                    + calendar.get(Calendar.MONTH) * 100L
                    + calendar.get(Calendar.DATE);
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MelroToViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public MelroToViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MelroToViewHolder(parent, themeManager);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewholder, int position) {
        // A failed lookup is only logged, and a null date leaves the header holder with whatever
        // text it last showed.
        Date date = null;
        try {
            date = getItem(position).getDate();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (date != null) {
            String dateText = dateFormat.format(date);
            viewholder.bindHeader(new TextListItem(dateText));
        }
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // The format is built once, from the context of the first parent that asks for a header.
        if (dateFormat == null) {
            dateFormat = DateUtils.genitiveMonthFormat(parent.getContext());
        }
        return new HeaderViewHolder(parent, themeManager);
    }
}
