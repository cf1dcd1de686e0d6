/*
 * Shows entities in a list with sticky date headers. Rows come from the observable list and are
 * bound by MelroToViewHolder; the header decoration groups neighbouring rows sharing a header id
 * computed from each entity's date, and each header shows that date in the genitive-month format.
 * The format is created on the first header holder, so headers must be created before any header
 * is bound.
 */
package app.melroto;

import android.view.ViewGroup;

import app.dateutil.DateUtils;
import app.labels.FuelLabels;
import app.statement.MelroToViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import list.item.TextListItem;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.MelroToEntity;
import ua.renlalix.cb.presentation.core.recycler.adapters.ObservableListAdapter;
import ua.renlalix.cb.presentation.core.recycler.holders.HeaderViewHolder;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

public class MelroToAdapter extends ObservableListAdapter<MelroToEntity, MelroToViewHolder> implements StickyHeaderAdapter<HeaderViewHolder> {

    /**
     * One shared Calendar reused by getHeaderId, so the method is not meant for concurrent calls.
     */
    private final Calendar calendar = Calendar.getInstance();
    private final ThemeManager themeManager;
    private final FuelLabels formatter;
    /**
     * Left null until onCreateHeaderViewHolder sets it.
     */
    private SimpleDateFormat dateFormat;

    public MelroToAdapter(ThemeManager themeManager, FuelLabels formatter) {
        this.themeManager = themeManager;
        this.formatter = formatter;
    }

    @Override
    public void onBindViewHolder(MelroToViewHolder holder, int position) {
        MelroToEntity entity = list.get(position);
        holder.bind(entity);
    }

    @Override
    public MelroToViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MelroToViewHolder(parent, themeManager, formatter);
    }

    /**
     * Rows with the same calendar day get the same id and share one header; for day 15 of the
     * third month (index 2) the id is year times 10000 plus 215.
     */
    @Override
    public long getHeaderId(int position) {
        try {
            Date date = list.get(position).getDate();
            calendar.setTime(date);
            // Fields are combined positionally (year, zero-based month, day) so each date gets a distinct id.
            return (long) calendar.get(Calendar.YEAR) * 10000L + calendar.get(Calendar.MONTH) * 100L + calendar.get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
            // Any exception, such as Calendar.setTime on a null date, gives -1 instead of crashing
            // the header decoration.
            return -1;
        }
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        Date date = list.get(position).getDate();
        // Depends on dateFormat having been set in onCreateHeaderViewHolder.
        String text = dateFormat.format(date);
        holder.bindHeader(new TextListItem(text));
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Created only once and reused by every later header holder.
        if (dateFormat == null) {
            dateFormat = DateUtils.genitiveMonthFormat(parent.getContext());
        }
        return new HeaderViewHolder(parent, themeManager);
    }

}
