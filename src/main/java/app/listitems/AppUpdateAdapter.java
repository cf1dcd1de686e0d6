/*
 * Shows at most one app-update row, drawn from a single mutable AppUpdateState held by the
 * adapter. Each setter compares the new value with the stored one and calls notifyItemChanged(0)
 * only when it differs, so repeated equal values cost no rebind. onBind then redraws the whole row
 * from that state. Taps on the update and reload buttons go out unfiltered through two separate
 * observables. Visibility is kept apart from the state, so setters update the state even while the
 * row is hidden.
 */
package app.listitems;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import theme.ThemeManager;

import io.reactivex.subjects.PublishSubject;

import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.databinding.AppUpdateBinding;

import io.reactivex.Observable;

public class AppUpdateAdapter extends RecyclerView.Adapter<AppUpdateAdapter.AppUpdateViewHolder> {
    private final PublishSubject<Boolean> updateClicks = PublishSubject.create();
    private final PublishSubject<Boolean> reloadClicks = PublishSubject.create();
    /**
     * One instance for the adapter's lifetime. The holder is bound to this same object, so each
     * setter changes what the next bind shows.
     */
    private final AppUpdateState state = new AppUpdateState();

    private final ThemeManager themeManager;

    public AppUpdateAdapter(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }
    /**
     * Starts false, so there is no row until setVisible(true) is called.
     */
    private boolean visible;


    private void onUpdateClicked(View v) {
        updateClicks.onNext(true);
    }

    private void onReloadClicked(View v) {
        reloadClicks.onNext(true);
    }

    @Override
    public int getItemCount() {
        return visible ? 1 : 0;
    }

    public Observable<Boolean> observeReloadClicks() {
        return reloadClicks.hide();
    }

    public Observable<Boolean> observeUpdateClicks() {
        return updateClicks.hide();
    }

    @Override
    public void onBindViewHolder(@NonNull AppUpdateViewHolder holder, int position) {
        holder.bind(state);

        holder.getBinding().updateButton.setOnClickListener(AppUpdateAdapter.this::onUpdateClicked);
        holder.getBinding().reloadButton.setOnClickListener(AppUpdateAdapter.this::onReloadClicked);
    }

    @NonNull
    @Override
    public AppUpdateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppUpdateViewHolder(parent);
    }


    /**
     * This only runs on a real change, so the old value alone decides between removal (1 row to 0)
     * and insertion (0 rows to 1).
     */
    public void setVisible(boolean value) {
        if (visible != value) {
            boolean currentVisible = this.visible;
            visible = value;

            if (currentVisible) {
                notifyItemRemoved(0);
            } else {
                notifyItemInserted(0);
            }
        }
    }

    public void setUpdateMessage(String updateMessage) {
        // TextUtils.equals treats two nulls as equal and handles null on either side, so setting
        // null twice notifies only once.
        if (!TextUtils.equals(state.getUpdateMessage(), updateMessage)) {
            state.setUpdateMessage(updateMessage);

            notifyItemChanged(0);
        }
    }


    public void setAvailable(boolean available) {
        if (state.isAvailable() != available) {
            state.setAvailable(available);
            notifyItemChanged(0);
        }
    }

    /**
     * Same compare-then-notify pattern as the other setters.
     */
    public void setInProgress(boolean inProgress) {
        if (state.isInProgress() != inProgress) {
            state.setInProgress(inProgress);

            notifyItemChanged(0);
        }
    }

    public void setVersionText(String versionText) {
        if (!TextUtils.equals(state.getVersionText(), versionText)) {
            state.setVersionText(versionText);

            notifyItemChanged(0);
        }
    }

    class AppUpdateViewHolder extends BaseBindingViewHolder<AppUpdateBinding, AppUpdateState> {

        public AppUpdateViewHolder(@NonNull ViewGroup parent) {
            super(BaseBindingViewHolder.inflate(LayoutIds.list_item_action_update_app, parent));

            // The theme is set once, when the holder is created, rather than on every bind.
            binding.setTm(themeManager);
        }

        @Override
        protected void onBind(AppUpdateState data) {
            binding.executePendingBindings();

            // INVISIBLE keeps the hidden view's space in the layout while the other view is shown
            // in its place.
            if (data.isInProgress()) {
                binding.idleView.setVisibility(View.INVISIBLE);
                binding.progressBar.setVisibility(View.VISIBLE);
            } else {
                binding.idleView.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.INVISIBLE);
            }

            // Null or empty text removes the view from the layout with GONE.
            if (TextUtils.isEmpty(data.getVersionText())) {
                binding.versionText.setVisibility(View.GONE);
            } else {
                binding.versionText.setText(data.getVersionText());
                binding.versionText.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(data.getUpdateMessage())) {
                binding.messageText.setVisibility(View.GONE);
            } else {
                binding.messageText.setText(data.getUpdateMessage());
                binding.messageText.setVisibility(View.VISIBLE);
            }

            // The reload button is shown only while available is true.
            if (data.isAvailable()) {
                binding.reloadButton.setVisibility(View.VISIBLE);
            } else {
                binding.reloadButton.setVisibility(View.GONE);
            }
        }
    }
}
