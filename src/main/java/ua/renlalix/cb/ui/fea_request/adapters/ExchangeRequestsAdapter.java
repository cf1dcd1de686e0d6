/*
 * Lists exchange requests under sticky day headers, with one optional trailing status row that
 * shows progress or an error, depending on networkState. Row clicks leave through
 * SingleLiveEvents, while long presses and type-icon taps share one PublishSubject exposed as an
 * Observable. The adapter is its own LifecycleOwner: it is INITIALIZED when built, STARTED when
 * attached to a RecyclerView and DESTROYED when detached, and row bindings observe with that
 * lifecycle. setFeaRequestsViewModel supplies both the backing list and the view model handed to
 * each row binding. setNetworkState and setHighlightText issue the notify calls needed after a
 * change.
 */
package ua.renlalix.cb.ui.fea_request.adapters;

import app.color.StatusColorMapper;
import app.context.AppContextProvider;
import app.dateutil.DateUtils;
import app.livedata.SingleLiveEvent;
import app.text.format.TextHighlighter;

import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.reactivex.subjects.PublishSubject;
import theme.ThemeManager;
import io.reactivex.Observable;
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;
import list.item.TextListItem;

import ua.renlalix.cb.R;
import ua.renlalix.cb.databinding.ListItemFeaExchangeRequestBinding;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.recycler.adapters.ObservableListAdapter;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.core.recycler.holders.ErrorViewHolder;
import ua.renlalix.cb.presentation.core.recycler.holders.HeaderViewHolder;
import ua.renlalix.cb.presentation.core.recycler.holders.ProgressViewHolder;
import ua.renlalix.cb.presentation.databinding.ListItemRetryBinding;
import ua.renlalix.cb.ui.fea_request.ExchangeRequestStateMapper;
import ua.renlalix.cb.ui.fea_request.ExchangeRequestFormatter;
import ua.renlalix.cb.ui.fea_requests.FeaRequestsViewModel;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;

public class ExchangeRequestsAdapter extends ObservableListAdapter<ExchangeRequest, RecyclerView.ViewHolder> implements StickyHeaderAdapter<HeaderViewHolder>, LifecycleOwner {
    /**
     * The registry is tied to this adapter and is moved by the constructor,
     * onAttachedToRecyclerView and onDetachedFromRecyclerView.
     */
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final SingleLiveEvent<ExchangeRequest> clickExchangeRequestEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> onClickReloadLiveEvent = new SingleLiveEvent<>();
    /**
     * One Calendar is reused by every getHeaderId call, so its time is overwritten each time.
     */
    private final Calendar calendar = Calendar.getInstance();

    /**
     * Both the long-press and the type-icon tap feed this subject.
     */
    private final PublishSubject<ExchangeRequest> onLongClickRequest = PublishSubject.create();


    private final ThemeManager themeManager;
    private final StatusColorMapper statusColorMapper;
    private final SimpleDateFormat outputDateFormat;
    private final ExchangeRequestStateMapper stateMapper;

    /**
     * A null value or SUCCESS means there is no status row; any other state adds one row after the
     * list.
     */
    private ViewState networkState;
    /**
     * This text is highlighted inside each row's destination field.
     */
    private String highlightText;

    private FeaRequestsViewModel feaRequestsViewModel;

    public ExchangeRequestsAdapter(
            AppContextProvider appProvider,
            ThemeManager themeManager,
            StatusColorMapper statusColorMapper,
            ExchangeRequestStateMapper stateMapper) {

        lifecycleRegistry.setCurrentState(Lifecycle.State.INITIALIZED);
        this.themeManager = themeManager;
        this.statusColorMapper = statusColorMapper;
        this.outputDateFormat = DateUtils.genitiveMonthFormat(appProvider.getContext());
        this.stateMapper = stateMapper;
        // Ids come from getItemId: the request's hashCode, or -1 for the status row.
        setHasStableIds(true);
    }


    private boolean hasExtraRow() {
        return networkState != null && networkState != ViewState.SUCCESS;
    }

    public SingleLiveEvent<ExchangeRequest> getClickExchangeRequestEvent() {
        return clickExchangeRequestEvent;
    }

    @Override
    public long getHeaderId(int position) {
        // Only request rows get a date header; the status row returns -1.
        if (getItemViewType(position) != 0) return -1;
        ExchangeRequest request = list.get(position);
        try {
            // Requests edited on the same day share one header
            calendar.setTime(new Date(request.getPayment().getEditDate()));
            // Year, zero-based month and day in fixed places, so each day gets its own id.
            return calendar.get(Calendar.YEAR) * 10000L + calendar.get(Calendar.MONTH) * 100L + calendar.get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
            // A missing payment or any other failure while reading the date gives -1 instead of
            // throwing.
            return -1;
        }
    }

    @Override
    public int getItemCount() {
        // With 10 requests and a non-SUCCESS state, the count is 11.
        return super.getItemCount() + (hasExtraRow() ? 1 : 0);
    }

    @Override
    public long getItemId(int position) {
        // The status row sits at list.size() and has no request behind it.
        if (position >= list.size()) {
            return -1;
        }
        try {
            // Requests with equal hashCodes share an id, and a request whose hashCode changes gets
            // a new id.
            return list.get(position).hashCode();
        } catch (Exception e) {
            return -1;
        }
    }

    // 0: request row, 14: error row, -1: progress row
    @Override
    public int getItemViewType(int position) {
        // Only the last position can be a status row, and only while hasExtraRow is true. That
        // also means networkState is non-null here. For example, with 5 requests and a loading
        // state, position 5 gives -1, or 14 if the status is FAILED.
        return (hasExtraRow() && position == getItemCount() - 1) ? (networkState.getStatus() == ViewState.Status.FAILED ? 14 : -1) : 0;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * This returns the same list object the adapter indexes, not a copy.
     */
    public List<ExchangeRequest> getList() {
        return list;
    }

    public LiveData<Void> getOnClickReloadLiveEvent() {
        return onClickReloadLiveEvent;
    }

    public Observable<ExchangeRequest> getOnLongClickRequestObservable() {
        // hide() stops callers from casting back to the subject and pushing their own events.
        return onLongClickRequest.hide();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // STARTED makes LiveData used in row bindings deliver updates.
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only request rows use ViewHolder; everything else is the trailing status row.
        if (holder instanceof ViewHolder) {
            final ExchangeRequest request = list.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            ListItemFeaExchangeRequestBinding binding = (ListItemFeaExchangeRequestBinding) viewHolder.binding;
            viewHolder.bind(request);

            // Each listener captures the request at bind time, and rebinding a recycled row
            // replaces it.
            holder.itemView.setOnClickListener(v -> clickExchangeRequestEvent.postValue(request));
            binding.typeIcon.setOnClickListener(v -> onLongClickRequest.onNext(request));
            holder.itemView.setOnLongClickListener(v -> {
                        onLongClickRequest.onNext(request);
                        // Returning true consumes the long press, so the plain click listener does
                        // not also fire.
                        return true;
                    }
            );
            // This runs on every bind, so setHighlightText's full refresh re-highlights every
            // visible row.
            TextHighlighter.highlightWithColor(binding.destination, highlightText, themeManager.getColors().getHighlightColor());
        } else {
            // A progress row (type -1) needs no binding.
            if (getItemViewType(position) == 14) {
                ErrorViewHolder errorViewHolder = (ErrorViewHolder) holder;
                if (networkState != null) {
                    // The error text is bound only when the state carries a throwable; the retry
                    // button is wired either way.
                    if (networkState.getThrowable() != null) {
                        errorViewHolder.bindError(networkState.getThrowable());
                    }
                }
                ListItemRetryBinding binding = (ListItemRetryBinding) errorViewHolder.getBinding();
                binding.retryButton.setOnClickListener(v -> {
                    // The event has a Void payload, so null is the only value posted.
                    onClickReloadLiveEvent.postValue(null);
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                // The adapter itself is passed as the LifecycleOwner for the row binding.
                return new ExchangeRequestsAdapter.ViewHolder(parent, themeManager, this, stateMapper);
            case -1:
                return new ProgressViewHolder(parent, themeManager.getColors().getProgressColor());
            case 14:
                return new ErrorViewHolder(parent, themeManager);
            default:
                // getItemViewType only returns 0, -1 or 14, so this is reached only for other view
                // types.
                throw new IllegalArgumentException("unknown type");
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Moving to DESTROYED lets LiveData drop observers registered through row bindings.
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    public void setFeaRequestsViewModel(FeaRequestsViewModel feaRequestsViewModel) {
        this.feaRequestsViewModel = feaRequestsViewModel;
        // The view model's requests become the backing list, and the view model is kept for row
        // bindings.
        setList(feaRequestsViewModel.getRequests());
    }

    public void setHighlightText(String highlightText) {
        this.highlightText = highlightText;
        // A full refresh is used because every row's highlight may change.
        notifyDataSetChanged();
    }

    /**
     * This compares whether a status row exists before and after the change. For example, going
     * from null to loading with 10 requests inserts position 10. Going from loading to FAILED
     * keeps the row but changes position 10 so it is rebuilt as an error row.
     */
    public void setNetworkState(ViewState newNetworkState) {
        ViewState previousState = this.networkState;
        boolean previousExtraRow = hasExtraRow();
        this.networkState = newNetworkState;
        boolean newExtraRow = hasExtraRow();
        if (previousExtraRow != newExtraRow) {
            if (previousExtraRow) {
                // super.getItemCount() does not count the status row, so it is exactly that row's
                // position.
                notifyItemRemoved(super.getItemCount());
            } else {
                notifyItemInserted(super.getItemCount());
            }
        } else if (newExtraRow && previousState != newNetworkState) {
            // The row stays, but its state changed, which can switch its view type between
            // progress and error.
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        // Headers bind only for request rows, which matches getHeaderId returning -1 for the
        // status row.
        if (getItemViewType(position) == 0) {
            ExchangeRequest request = list.get(position);
            Date date;

            try {
                date = new Date(request.getPayment().getEditDate());
            } catch (Exception e) {
                // If the date cannot be read, the header shows the current time, while getHeaderId
                // gives -1 for the same row.
                date = new Date(System.currentTimeMillis());
            }
            // This uses the genitive-month formatter built in the constructor from the app
            // context.
            String formatDate = outputDateFormat.format(date);

            holder.bindHeader(new TextListItem(formatDate));
        }
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return new HeaderViewHolder(viewGroup, themeManager);
    }

    @Override
    protected boolean isScrollableLoading() {
        return true;
    }

    /**
     * This is an inner class so it can read statusColorMapper and feaRequestsViewModel from the
     * adapter.
     */
    public class ViewHolder extends BaseBindingViewHolder<ListItemFeaExchangeRequestBinding, ExchangeRequest> {
        private final ExchangeRequestFormatter requestFormatter;
        private final ThemeManager themeManager;
        private final LifecycleOwner lifecycleOwner;

        public ViewHolder(ViewGroup parent, ThemeManager themeManager, LifecycleOwner lifecycleOwner, ExchangeRequestStateMapper stateMapper) {
            super(BaseBindingViewHolder.inflate(R.layout.list_item_fea_exchange_request, parent));
            // One formatter per holder is reused and reset by setRequest on each bind.
            this.requestFormatter = new ExchangeRequestFormatter(parent.getContext(), statusColorMapper, stateMapper);
            this.themeManager = themeManager;
            this.lifecycleOwner = lifecycleOwner;
        }

        @Override
        public void onBind(ExchangeRequest requestItem) {
            requestFormatter.setRequest(requestItem);

            binding.setTm(themeManager);
            binding.setViewModel(requestFormatter);
            // feaRequestsViewModel stays null until setFeaRequestsViewModel has been called.
            binding.setVm(feaRequestsViewModel);
            binding.executePendingBindings();
            // The adapter's lifecycle lets LiveData expressions in the layout update while the
            // adapter is STARTED.
            binding.setLifecycleOwner(lifecycleOwner);
        }
    }
}
