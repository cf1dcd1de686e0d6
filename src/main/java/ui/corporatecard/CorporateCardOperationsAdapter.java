/*
 * Recycler adapter listing corporate card operations under sticky date headers. Rows are built by
 * CorporateCardOperationViewHolder from the inherited list, and header ids group operations by
 * calendar day. Each header shows that day's date, formatted with DateUtils.genitiveMonthFormat.
 * The format is created lazily in onCreateHeaderViewHolder and reused by onBindHeaderViewHolder,
 * so a header must be created before one is bound.
 */
package ui.corporatecard;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.color.StatusColorMapper;
import app.dateutil.DateUtils;

import adapters.corpcard.CorporateCardOperationViewHolder;

import list.item.TextListItem;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.CorporateCardOperationEntity;
import ua.renlalix.cb.data.network.mappers.CorporateCardStatusMapper;
import ua.renlalix.cb.data.network.mappers.OperationEntityMapper;
import ua.renlalix.cb.presentation.core.recycler.adapters.ObservableListAdapter;
import ua.renlalix.cb.presentation.core.recycler.holders.HeaderViewHolder;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

public class CorporateCardOperationsAdapter extends ObservableListAdapter<CorporateCardOperationEntity, CorporateCardOperationViewHolder> implements StickyHeaderAdapter<HeaderViewHolder> {
    private final ThemeManager theme;
    private final StatusColorMapper statusColorMapper;
    private final CorporateCardStatusMapper operationMapper;
    private final OperationEntityMapper entityMapper;
    /**
     * Null until the first header view holder is created, because building it needs a Context and
     * the adapter only gets one from the parent.
     */
    private SimpleDateFormat dateFormat;
    /**
     * One Calendar shared by every getHeaderId call; its time is overwritten on each call.
     */
    private final Calendar calendar = Calendar.getInstance();

    public CorporateCardOperationsAdapter(ThemeManager themeManager, StatusColorMapper statusColorMapper, CorporateCardStatusMapper operationMapper, OperationEntityMapper entityMapper) {
        this.theme = themeManager;
        this.statusColorMapper = statusColorMapper;
        this.operationMapper = operationMapper;
        this.entityMapper = entityMapper;
    }

    @Override
    public void onBindViewHolder(@NonNull CorporateCardOperationViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @NonNull
    @Override
    public CorporateCardOperationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row holder gets the theme and the three mappers it needs to render an operation.
        return new CorporateCardOperationViewHolder(parent, theme, statusColorMapper, operationMapper, entityMapper);
    }

    /**
     * Operations on the same day share an id, and the sticky header decoration uses that id to put
     * them under one header. Different days always differ, because the month (0..11) and the day
     * (1..31) each fit in two digits.
     */
    @Override
    public long getHeaderId(int position) {
        try {
            Date date = list.get(position).getDate();
            calendar.setTime(date);
            // Each part gets its own digits with a zero-based month, e.g. 2023, 0, 15 gives 20230015.
            return calendar.get(Calendar.YEAR) * 10000L + calendar.get(Calendar.MONTH) * 100L + calendar.get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
            // Any failure, such as a null date making setTime throw, gives -1 as the header id.
            return -1;
        }
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int pos) {
        CorporateCardOperationEntity operation = list.get(pos);
        Date date = operation.getDate();
        String dateFormatted = dateFormat.format(date);
        holder.bindHeader(new TextListItem(dateFormatted));
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        if (dateFormat == null) {
            dateFormat = DateUtils.genitiveMonthFormat(parent.getContext());
        }
        return new HeaderViewHolder(parent, theme);
    }
}
