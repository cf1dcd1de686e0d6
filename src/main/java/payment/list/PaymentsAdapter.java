/*
 * Shows a paged list of payments grouped by day under sticky date headers, with one extra status
 * row at the end while loading or after a failed load. Paging supplies the payment items,
 * setNetworkState decides whether the trailing row exists and which type it has, and taps, icon
 * taps and long presses leave as streams that callers subscribe to. The adapter is its own
 * lifecycle owner, moved to STARTED on attach and DESTROYED on detach, and it hands itself to each
 * payment holder. The header date format is made only when the first header holder is created.
 */
package payment.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.color.StatusColorMapper;
import app.dateutil.DateUtils;
import app.payments.holders.PaymentViewHolder;
import app.resources.ResourceProvider;
import app.text.format.TextHighlighter;
import list.item.TextListItem;
import io.reactivex.subjects.PublishSubject;
import theme.ThemeManager;

import ua.renlalix.cb.databinding.PaymentPayerBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.recycler.holders.ErrorViewHolder;
import ua.renlalix.cb.presentation.core.recycler.holders.HeaderViewHolder;
import ua.renlalix.cb.presentation.core.recycler.holders.ProgressViewHolder;
import ua.renlalix.cb.presentation.databinding.ListItemRetryBinding;
import ua.renlalix.cb.ui.payment.PaymentPayerViewModel;
import ua.renlalix.cb.ui.payments.PaymentsViewModel;
import ua.renlalix.cb.utils.rest.models.Payment;

import io.reactivex.Observable;

import app.livedata.SingleLiveEvent;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import androidx.paging.PagedListAdapter;

public class PaymentsAdapter extends PagedListAdapter<Payment, RecyclerView.ViewHolder> implements StickyHeaderAdapter<HeaderViewHolder>, LifecycleOwner {

    /**
     * View type codes whose values only need to be distinct. TYPE_NO_INFO is the trailing row
     * while loading and gets a progress holder; TYPE_RETRY is the trailing row after a failure.
     */
    private static final int TYPE_NO_INFO = -1;
    private static final int TYPE_PAYMENT = 6;
    private static final int TYPE_RETRY = 14;

    private static final DiffUtil.ItemCallback<Payment> DIFF_CALLBACK = new DiffUtil.ItemCallback<Payment>() {
        @Override
        public boolean areItemsTheSame(Payment oldItem, Payment newItem) {
            // Items match when their payment_ref values are equal; a null ref becomes the text
            // null before the comparison.
            return ("payment:" + oldItem.getPayment_ref()).equals("payment:" + newItem.getPayment_ref());
        }

        @Override
        public boolean areContentsTheSame(Payment oldItem, Payment newItem) {
            // Contents count as unchanged only when both references point to the very same object.
            return oldItem == newItem;
        }
    };
    private final ThemeManager themeManager;
    private final StatusColorMapper helper;
    /**
     * Returned by getLifecycle; it starts INITIALIZED and is moved by the attach and detach
     * callbacks.
     */
    private final LifecycleRegistry lifecycleRegistry;
    private PaymentsViewModel paymentsViewModel;
    private PaymentPayerViewModel payerViewModel;

    /**
     * Text to emphasize in the name, phone, email and title fields, applied at bind time.
     */
    private String highlightText;
    /**
     * Null or SUCCESS means no trailing status row; any other state adds one.
     */
    private ViewState networkState;
    /**
     * Null until onCreateHeaderViewHolder runs, because building it needs a Context.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Reused by every getHeaderId call instead of creating one per row.
     */
    private final Calendar calendar = Calendar.getInstance();

    /**
     * Subjects behind the click streams; the getters return hidden views of them so subscribers
     * cannot emit.
     */
    private final PublishSubject<Payment> paymentClicks = PublishSubject.create();
    private final PublishSubject<Payment> paymentLongClicks = PublishSubject.create();
    /**
     * Receives a null value each time the retry button is tapped.
     */
    private final SingleLiveEvent<Void> retrySubject = new SingleLiveEvent<>();

    private final ResourceProvider provider;

    public PaymentsAdapter(ThemeManager themeManager, ResourceProvider provider, StatusColorMapper helper) {
        super(DIFF_CALLBACK);
        lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleRegistry.setCurrentState(Lifecycle.State.INITIALIZED);
        this.themeManager = themeManager;
        this.provider = provider;
        this.helper = helper;
    }

    /**
     * True only when a status row follows the paged items. Example: 20 loaded payments and a
     * non-SUCCESS state make getItemCount 21.
     */
    private boolean hasExtraRow() {
        return networkState != null && networkState != ViewState.SUCCESS;
    }

    private void onPaymentClick(Payment payment, View view) {
        paymentClicks.onNext(payment);
    }

    /**
     * Icon taps go to the same stream as long presses, not to the open stream.
     */
    private void onPaymentInfoClick(Payment payment, View view) {
        paymentLongClicks.onNext(payment);
    }

    /**
     * Returning true consumes the long press, so the view does not also report a plain click.
     */
    private boolean onPaymentLongClick(Payment payment, View view) {
        paymentLongClicks.onNext(payment);
        return true;
    }


    @Override
    public long getHeaderId(int position) {
        // The literal 6 is TYPE_PAYMENT. The service time is in Unix seconds, so it is multiplied
        // by 1000 for Date; rows from one calendar day share an ID and so sit under one header.
        if (getItemViewType(position) == 6) {
            Payment payment = getItem(position);
            try {
                calendar.setTime(new Date(Long.parseLong(payment.getServiceUpdateUnixTime()) * 1000L));
                // Each part gets its own digits, and MONTH is zero based; 2023, month 0, day 15
                // gives 20230015.
                return calendar.get(Calendar.YEAR) * 10000L + calendar.get(Calendar.MONTH) * 100L + calendar.get(Calendar.DAY_OF_MONTH);
            } catch (Exception e) {
                /* date parsing exception ignored */
            }
        }
        // Status rows and payments whose time cannot be read, for instance a non-numeric value,
        // all share the ID -1.
        return -1;
    }

    @Override
    public int getItemCount() {
        // Adds one to the paged count while the trailing status row is shown.
        return super.getItemCount() + (hasExtraRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasExtraRow() && position == getItemCount() - 1) {
            // A FAILED status yields a retry row showing the error; any other non-SUCCESS state
            // yields a progress row.
            return networkState.getStatus() == ViewState.Status.FAILED ? TYPE_RETRY : TYPE_NO_INFO;
        } else {
            return TYPE_PAYMENT;
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public SingleLiveEvent<Void> getRetrySubject() {
        return retrySubject;
    }

    public Observable<Payment> getPaymentClicks() {
        // hide() exposes the subject only as an Observable, so callers can subscribe but not push
        // values.
        return paymentClicks.hide();
    }

    public Observable<Payment> getPaymentLongClicks() {
        return paymentLongClicks.hide();
    }

    /** Taps on the item open the payment. */
    public Observable<Payment> getOpenEvents() {
        return getPaymentClicks();
    }

    /** Long presses and taps on the icon select the payment. */
    public Observable<Payment> getSelectEvents() {
        return getPaymentLongClicks();
    }

    public SingleLiveEvent<Void> getRetryEvent() {
        return retrySubject;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // LiveData observers registered with this owner become active once it reaches STARTED.
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Listeners are set on every bind because holders are recycled and each lambda must
        // capture the payment now at this position. The item view opens the payment; the icon and
        // a long press select it.
        if (getItemViewType(position) == TYPE_PAYMENT) {
            PaymentViewHolder pay = (PaymentViewHolder) holder;
            Payment payment = getItem(position);
            pay.itemView.setOnClickListener(v -> onPaymentClick(payment, v));
            ((PaymentPayerBinding) pay.binding).iconView.setOnClickListener(v -> onPaymentInfoClick(payment, v));
            pay.itemView.setOnLongClickListener(v -> onPaymentLongClick(payment, v));
            pay.bind(payment);
            // Highlighting runs after bind so it acts on the text bind has just written; the theme
            // color is read on each bind, so a theme change shows on the next rebind.
            TextHighlighter.highlightWithColor(((PaymentPayerBinding) pay.binding).nameText, highlightText, themeManager.getTheme().getHighlightColor());
            TextHighlighter.highlightWithColor(((PaymentPayerBinding) pay.binding).phoneText, highlightText, themeManager.getTheme().getHighlightColor());
            TextHighlighter.highlightWithColor(((PaymentPayerBinding) pay.binding).emailText, highlightText, themeManager.getTheme().getHighlightColor());
            TextHighlighter.highlightWithColor(((PaymentPayerBinding) pay.binding).titleText, highlightText, themeManager.getTheme().getHighlightColor());
        } else if (getItemViewType(position) == TYPE_RETRY) {
            ErrorViewHolder retry = (ErrorViewHolder) holder;
            // The error is bound only when the state carries a throwable; the retry button is
            // wired either way.
            if (networkState != null && networkState.getThrowable() != null) {
                retry.bindError(networkState.getThrowable());
            }
            ((ListItemRetryBinding) retry.getBinding()).retryButton.setOnClickListener(v -> retrySubject.postValue(null));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_PAYMENT:
                // Holders receive the view models set at creation time, so setPaymentsViewModel
                // and setPayerViewModel must be called before rows are created; later calls do not
                // reach holders that already exist.
                return new PaymentViewHolder(parent, themeManager, provider, paymentsViewModel, payerViewModel, helper, this);
            case TYPE_RETRY:
                return new ErrorViewHolder(parent, themeManager);
            case TYPE_NO_INFO:
                return new ProgressViewHolder(parent, themeManager.getTheme().getProgressColor());
        }
        // Reached for any view type other than the three above.
        throw new IllegalStateException("unknown type");
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Moving to DESTROYED makes LiveData remove observers that were registered with this
        // owner.
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    public void setPaymentsViewModel(PaymentsViewModel paymentsViewModel) {
        this.paymentsViewModel = paymentsViewModel;
    }

    public void setHighlightText(String highlightText) {
        this.highlightText = highlightText;
        // Full refresh, since the highlight affects every visible payment row.
        notifyDataSetChanged();
    }

    public void setNetworkState(ViewState newNetworkState) {
        // The old state and row flag are read before the assignment because hasExtraRow depends on
        // the field.
        ViewState previousState = this.networkState;
        boolean previousExtraRow = hasExtraRow();
        this.networkState = newNetworkState;
        boolean newExtraRow = hasExtraRow();
        if (previousExtraRow != newExtraRow) {
            if (previousExtraRow) {
                // The status row sits right after the paged items, so its index equals the paged
                // count. Example: with 20 payments, going from null to a loading state inserts at
                // 20, and returning to SUCCESS removes at 20.
                super.notifyItemRemoved(super.getItemCount());
            } else {
                super.notifyItemInserted(super.getItemCount());
            }
        } else if (newExtraRow && previousState != newNetworkState) {
            // The row stays but the state object changed, for example loading to FAILED, so it is
            // rebound and can switch between progress and retry types.
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public void setPayerViewModel(PaymentPayerViewModel payerViewModel) {
        this.payerViewModel = payerViewModel;
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder headerViewHolder, int position) {
        if (getItemViewType(position) == TYPE_PAYMENT) {
            Payment payment = getItem(position);
            Date date;
            try {
                // Same seconds-to-milliseconds conversion as getHeaderId, but when parsing fails
                // the header shows the current date.
                date = new Date(Long.parseLong(payment.getServiceUpdateUnixTime()) * 1000L);
            } catch (Exception e) {
                date = new Date(System.currentTimeMillis());
            }
            // Relies on dateFormat having been set by onCreateHeaderViewHolder, which must run
            // first.
            String headerDateString = dateFormat.format(date);
            headerViewHolder.bindHeader(new TextListItem(headerDateString));
        }
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        if (dateFormat == null) {
            // Built once, from the first parent's Context, and reused for every header after that.
            dateFormat = DateUtils.genitiveMonthFormat(parent.getContext());
        }
        return new HeaderViewHolder(parent, themeManager);
    }
}
