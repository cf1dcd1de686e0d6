/*
 * Lists deposit orders in a recycler view with sticky date headers and exposes row taps as an
 * event stream. The base adapter supplies the observable list. Each row is filled by the nested
 * holder from labels, a formatted amount and rate, and a status colour mapped in two steps. Header
 * ids group rows by start day. The header binder formats that same start date with a month format
 * that is created when the first header holder is made.
 */
package app.deposits;

import app.color.StatusColorMapper;
import app.dateutil.DateUtils;
import app.labels.DepositLabels;
import app.text.format.AmountFormat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import list.item.TextListItem;

import subjects.EventSubject;
import theme.ThemeManager;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.entity.DepositOrderEntity;
import ua.renlalix.cb.core.entity.StatusColor;
import ua.renlalix.cb.data.network.mappers.DepositStatusColorMapper;
import ua.renlalix.cb.databinding.BarrierTextBinding;
import ua.renlalix.cb.presentation.core.recycler.adapters.ObservableListAdapter;
import ua.renlalix.cb.presentation.core.recycler.holders.HeaderViewHolder;

import streams.EventStream;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

public class DepositOrdersAdapter extends ObservableListAdapter<DepositOrderEntity, DepositOrdersAdapter.OrderViewHolder> implements StickyHeaderAdapter<HeaderViewHolder> {

    /**
     * Receives each tapped order; outside code only sees it as the stream returned by getClicks.
     */
    private final EventSubject<DepositOrderEntity> clicks = EventSubject.create();
    private final ThemeManager theme;
    private final DepositLabels formatter;
    private final DepositStatusColorMapper mapper;
    private final StatusColorMapper colorMapper;
    /**
     * Stays null until onCreateHeaderViewHolder runs, because building it needs a context;
     * onBindHeaderViewHolder relies on that call having come first.
     */
    private SimpleDateFormat dateFormat;
    /**
     * One calendar is reused by every getHeaderId call and reset by setTime each time, so it keeps
     * no useful state between calls.
     */
    private final Calendar calendar = Calendar.getInstance();


    public DepositOrdersAdapter(ObservableList<DepositOrderEntity> deposits, ThemeManager theme, DepositLabels formatter, DepositStatusColorMapper mapper, StatusColorMapper colorMapper) {
        super(deposits);
        this.theme = theme;
        this.formatter = formatter;
        this.mapper = mapper;
        this.colorMapper = colorMapper;
    }


    private void onItemClick(DepositOrderEntity item, View view) {
        clicks.emit(item);
    }

    public EventStream<DepositOrderEntity> getClicks() {
        return clicks.asStream();
    }

    // Orders starting on the same day share a header
    @Override
    public long getHeaderId(int position) {
        // Month is at most 11 and day at most 31, so they fit in two digits each and two different
        // days never share an id.
        try {
            Date date = list.get(position).getStartDate();
            calendar.setTime(date);
            // Each field gets its own digits with a zero-based month, e.g. 2024, 0, 15 gives
            // 20240015.
            return calendar.get(Calendar.YEAR) * 10000L + calendar.get(Calendar.MONTH) * 100L + calendar.get(Calendar.DATE);
        } catch (Exception e) {
            // Any failure, such as a null start date making setTime throw, gives -1, so all such
            // rows get the same header id.
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        final DepositOrderEntity item = list.get(position);
        holder.bind(item);
        // The listener is replaced on every bind so it captures this position's item, not the one
        // from the holder's earlier use.
        holder.itemView.setOnClickListener(view -> onItemClick(item, view));
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching to the parent, leaving RecyclerView to add it when
        // it places the holder.
        BarrierTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_deposit_order, parent, false);
        return new OrderViewHolder(binding, theme, formatter, mapper, colorMapper);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        // Formats the start date of the given row; rows sharing a header id start on the same day,
        // so any of them gives the same header text.
        Date date = list.get(position).getStartDate();
        String formattedDate = dateFormat.format(date);
        TextListItem item = new TextListItem(formattedDate);
        holder.bindHeader(item);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Built once from the parent's context and then kept for every later header bind.
        if (dateFormat == null) {
            dateFormat = DateUtils.genitiveMonthFormat(parent.getContext());
        }
        return new HeaderViewHolder(parent, theme);
    }


    /**
     * Holds a row binding and the helpers that fill it. Each bind rewrites every text field and
     * the hint colour, so a reused row shows only the current order.
     */
    public static class OrderViewHolder extends RecyclerView.ViewHolder {

        private final BarrierTextBinding binding;
        private final ThemeManager theme;
        private final DepositLabels formatter;
        private final DepositStatusColorMapper mapper;
        private final StatusColorMapper colorMapper;

        OrderViewHolder(BarrierTextBinding binding, ThemeManager theme, DepositLabels formatter, DepositStatusColorMapper mapper, StatusColorMapper colorMapper) {
            super(binding.getRoot());
            this.binding = binding;
            this.theme = theme;
            this.formatter = formatter;
            this.mapper = mapper;
            this.colorMapper = colorMapper;
        }

        public void bind(DepositOrderEntity depositEntity) {
            Context context = itemView.getContext();
            binding.setTm(theme);
            // Applies the theme binding at once rather than on the next frame, so it is in place
            // before the explicit setters below run.
            binding.executePendingBindings();

            String typeName = formatter.getTypeLabel(depositEntity.getDepositTypeEntity());
            String hintText = formatter.getStatusLabel(depositEntity);
            String type = formatter.getOrderTypeLabel(depositEntity.getType());

            binding.footerText.setText(type);
            binding.noteText.setText(depositEntity.getFullName());
            // The format codes are plain %s with widths 1 and 2, so the amount text and currency
            // are only padded when shorter than that. For example, amount text "10.00" with
            // currency UAH gives "10.00 UAH".
            binding.valueText.setText(String.format("%1s %2s", AmountFormat.formatFloat(depositEntity.getAmount(), 2), depositEntity.getCurrencyEntity()));
            // The title joins the deposit type label and the rate formatted by the percents string
            // resource.
            binding.titleText.setText(String.format("%1s, %2s", typeName, context.getString(R.string.percents, depositEntity.getRate())));
            binding.hintText.setText(hintText);
            binding.hintText.setTextColor(statusColor(context, depositEntity.getStatus()));
        }

        @ColorInt
        public int statusColor(Context context, DepositOrderEntity.Status status) {
            // The status maps first to a status colour, then to a colour resource, which is
            // resolved to a colour int through the row's context.
            StatusColor color = mapper.map(status);
            return ContextCompat.getColor(context, colorMapper.map(color));
        }



    }

}
