/*
 * Footer-style adapter that shows at most one row for a network ViewState: a progress bar while
 * RUNNING, an error message with a retry button when FAILED, and nothing for null or any other
 * status. setNetworkState compares the old and new state and sends the matching insert, remove or
 * change for position 0. The holder redraws from the stored state on each bind. Each retry tap
 * emits true into an event subject that callers observe through retryClicks.
 */
package ua.renlalix.cb.presentation.core.recycler.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;

import subjects.EventSubject;

import theme.ThemeManager;

import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.recycler.holders.BindingViewHolder;
import ua.renlalix.cb.presentation.databinding.BaseErrorProgressBinding;

import io.reactivex.Observable;

public class LoadStateAdapter extends RecyclerView.Adapter<LoadStateAdapter.LoadStateViewHolder> {

    private final EventSubject<Boolean> retrySubject;

    private ViewState networkState;
    private final ThemeManager themeManager;

    public LoadStateAdapter(ThemeManager themeManager) {
        retrySubject = EventSubject.create();
        this.themeManager = themeManager;
    }

    private boolean shouldShowLoader(ViewState viewState) {
        return viewState != null &&
                (viewState.getStatus() == ViewState.Status.RUNNING || viewState.getStatus() == ViewState.Status.FAILED);
    }

    /**
     * Two states match when both are null or both have the same status, so a FAILED state carrying
     * a new error message counts as unchanged and does not refresh the text.
     */
    private boolean sameState(ViewState oldState, ViewState newState) {
        if (oldState != null && newState != null) {
            return oldState.getStatus() == newState.getStatus();
        } else
            return oldState == newState;
    }

    private void onRetryClicked(View view) {
        retrySubject.onNext(Boolean.TRUE);
    }

    @Override
    public int getItemCount() {
        return shouldShowLoader(networkState) ? 1 : 0;
    }

    public Observable<Boolean> retryClicks() {
        return retrySubject.hide();
    }

    @Override
    public void onBindViewHolder(LoadStateViewHolder holder, int position) {
        holder.showState(networkState);
        holder.getBinding().retryButton.setOnClickListener(this::onRetryClicked);
    }

    @Override
    public LoadStateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LoadStateViewHolder(parent, themeManager);
    }

    /**
     * Example: null to RUNNING inserts row 0, RUNNING to FAILED changes it, FAILED to any other
     * status removes it, and null to a status other than RUNNING or FAILED sends nothing.
     */
    public void setNetworkState(ViewState newViewState) {
        if (sameState(networkState, newViewState))
            return;
        boolean previousState = shouldShowLoader(networkState);
        boolean currentState = shouldShowLoader(newViewState);

        // Assigned before notifying so that getItemCount and any later bind already see the new
        // state.
        networkState = newViewState;

        if (previousState && !currentState) {
            notifyItemRemoved(0);
        } else if (currentState && !previousState) {
            notifyItemInserted(0);
        } else if (previousState && currentState) {
            notifyItemChanged(0);
        }
    }

    static class LoadStateViewHolder extends BindingViewHolder<BaseErrorProgressBinding, ViewState> {
        private final ThemeManager themeManager;

        public LoadStateViewHolder(ViewGroup parent, ThemeManager themeManager) {
            super(inflate(LayoutIds.list_item_load_state, parent));
            this.themeManager = themeManager;
        }

        /**
         * Expects a non-null state; for statuses other than RUNNING and FAILED the views keep
         * their previous visibility, though getItemCount hides the row in that case.
         */
        public void showState(ViewState viewState) {
            binding.setTm(themeManager);
            binding.executePendingBindings();
            if (viewState.getStatus() == ViewState.Status.RUNNING) {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.errorLayout.setVisibility(View.GONE);
            } else if (viewState.getStatus() == ViewState.Status.FAILED) {
                binding.errorText.setText(viewState.getThrowable().getMessage());
                binding.progressBar.setVisibility(View.GONE);
                binding.errorLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
