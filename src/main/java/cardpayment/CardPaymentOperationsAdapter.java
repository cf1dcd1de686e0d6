/*
 * Adapts a list of card payment operations for a RecyclerView and groups rows under sticky
 * headers, one per calendar day of their creation date. Each row is bound by
 * CardPaymentViewHolder, which gets the theme and the four mappers. The current search text is
 * then highlighted in six fields of the row. Row clicks are pushed into a serialized subject that
 * callers subscribe to through getClickObservable. The header date format is built the first time
 * a header holder is created, and the header bind uses it.
 */
package cardpayment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.cardpayments.CardPaymentViewHolder;
import app.color.StatusColorMapper;
import app.dateutil.DateUtils;
import app.text.format.TextHighlighter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import list.item.TextListItem;

import io.reactivex.Observable;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import subjects.SerializedPublishSubject;

import theme.ThemeManager;

import ua.renlalix.cb.core.entity.CardPaymentOperationEntity;
import ua.renlalix.cb.data.network.mappers.CardEnrollmentNameMapper;
import ua.renlalix.cb.data.network.mappers.CardPaymentOperationMapper;
import ua.renlalix.cb.data.network.mappers.CardPaymentStateLabelMapper;
import ua.renlalix.cb.data.network.mappers.CardPaymentWriteOffNameMapper;
import ua.renlalix.cb.databinding.CardPaymentOperationBinding;
import ua.renlalix.cb.presentation.core.recycler.adapters.ObservableListAdapter;
import ua.renlalix.cb.presentation.core.recycler.holders.HeaderViewHolder;

public class CardPaymentOperationsAdapter
        extends ObservableListAdapter<CardPaymentOperationEntity, CardPaymentViewHolder>
        implements StickyHeaderAdapter<HeaderViewHolder> {

    private final CardPaymentStateLabelMapper mapperOne;
    private final CardPaymentOperationMapper mapperTwo;
    private final CardPaymentWriteOffNameMapper mapperThree;
    private final CardEnrollmentNameMapper mapperFour;
    private final StatusColorMapper dependencies;
    private final ThemeManager themeProvider;

    /**
     * One subject per adapter; every row click is sent to whoever subscribes through
     * getClickObservable.
     */
    private final SerializedPublishSubject<CardPaymentOperationEntity> clickSubject = SerializedPublishSubject.create();
    /**
     * A single Calendar is reused by getHeaderId to split dates into fields rather than making one
     * per call.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Null or empty until setHighlightText sets it; the value is passed to TextHighlighter on
     * every row bind.
     */
    private String highlightText;
    /**
     * Created lazily from the parent's context in onCreateHeaderViewHolder and used by
     * onBindHeaderViewHolder.
     */
    private SimpleDateFormat dateFormat;

    public CardPaymentOperationsAdapter(ThemeManager themeProvider,
                                        StatusColorMapper dependencies,
                                        CardPaymentStateLabelMapper mapperOne,
                                        CardPaymentOperationMapper mapperTwo,
                                        CardPaymentWriteOffNameMapper mapperThree,
                                        CardEnrollmentNameMapper mapperFour) {

        this.themeProvider = themeProvider;
        this.dependencies = dependencies;
        this.mapperOne = mapperOne;
        this.mapperTwo = mapperTwo;
        this.mapperThree = mapperThree;
        this.mapperFour = mapperFour;
    }

    private void onItemClick(CardPaymentOperationEntity operation, View view) {
        clickSubject.onNext(operation);
    }

    public Observable<CardPaymentOperationEntity> getClickObservable() {
        return clickSubject.asObservable();
    }

    /**
     * Rows created on the same calendar day share an id. MONTH is zero-based, so day 15 of month
     * index 2 in year Y gives Y*10000 + 215. Any exception, such as a null date or a bad position,
     * returns -1.
     */
    @Override
    public long getHeaderId(int position) {
        try {
            Date date = list.get(position).getCreateDate();
            calendar.setTime(date);
            // one id per calendar day
            return calendar.get(Calendar.YEAR) * 10000L
                    + calendar.get(Calendar.MONTH) * 100L
                    + calendar.get(Calendar.DATE);
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(CardPaymentViewHolder holder, int position) {

        CardPaymentOperationEntity item = list.get(position);
        // The listener is set again on each bind so that it captures this position's item, since
        // holders are recycled.
        holder.itemView.setOnClickListener(view -> onItemClick(item, view));

        holder.bind(item);

        // Highlighting runs after holder.bind, so it acts on the text that bind has just set in
        // each of the six fields.
        TextHighlighter.highlightWithColor(((CardPaymentOperationBinding) holder.binding).cardNumber, highlightText,
                themeProvider.getTheme().getHighlightColor());
        TextHighlighter.highlightWithColor(((CardPaymentOperationBinding) holder.binding).recipientAccount, highlightText,
                themeProvider.getTheme().getHighlightColor());
        TextHighlighter.highlightWithColor(((CardPaymentOperationBinding) holder.binding).purpose, highlightText,
                themeProvider.getTheme().getHighlightColor());
        TextHighlighter.highlightWithColor(((CardPaymentOperationBinding) holder.binding).payeeName, highlightText,
                themeProvider.getTheme().getHighlightColor());
        TextHighlighter.highlightWithColor(((CardPaymentOperationBinding) holder.binding).documentNumber, highlightText,
                themeProvider.getTheme().getHighlightColor());
        TextHighlighter.highlightWithColor(((CardPaymentOperationBinding) holder.binding).clientName, highlightText,
                themeProvider.getTheme().getHighlightColor());
    }

    @Override
    public CardPaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardPaymentViewHolder(parent, themeProvider, dependencies, mapperOne, mapperTwo,
                mapperThree, mapperFour);
    }

    /**
     * TextUtils.equals treats two nulls as equal. The whole list is rebound only when the text
     * actually changes.
     */
    public void setHighlightText(String highlightText) {
        if (!TextUtils.equals(this.highlightText, highlightText)) {
            this.highlightText = highlightText;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        final Date date = list.get(position).getCreateDate();
        final String text = dateFormat.format(date);
        holder.bindHeader(new TextListItem(text));
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // The format is built once and then reused by every header bind.
        if (dateFormat == null) {
            dateFormat = DateUtils.genitiveMonthFormat(parent.getContext());
        }
        return new HeaderViewHolder(parent, themeProvider);
    }
}
