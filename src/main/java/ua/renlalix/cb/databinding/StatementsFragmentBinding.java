/*
 * Binds the statements screen's views to a StatementsViewModel and a ThemeManager, keeping one
 * shared bit set of pending changes that executeBindings reads and clears. Observers on four
 * view-model values (network state, search query, date, progress) and the two variable setters
 * each OR in a bit and request a rebind. executeBindings then recomputes only the values and views
 * whose bits are set, re-registering observers as it reads. View events (date click, reload click,
 * query change, query submit, pull to refresh) arrive through the callback interfaces and are
 * routed to the current view model, doing nothing while it is null.
 */
package ua.renlalix.cb.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import adapters.ObservableString;
import adapters.SearchViewBindingAdapter;
import bindingadapters.ColorUtils;
import adapters.TextBindingAdapters;
import adapters.ViewAdapters;
import app.binding.rates.ClickListener;
import app.binding.rates.QueryTextChangeListener;
import app.binding.rates.QueryTextSubmitListener;
import app.binding.rates.RefreshListener;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.core.ViewState;
import ua.renlalix.cb.presentation.core.search.AppSearchView;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.statements.StatementsViewModel;

/**
 * Serves as the callback target for all five listeners created in the constructor, which pass an
 * id so the shared callback methods can tell the sources apart: 1 date click, 2 query change, 3
 * query submit, 4 refresh, 5 reload click.
 */
public class StatementsFragmentBinding extends FragmentStatementsBinding implements ClickListener.ClickCallback, QueryTextChangeListener.QueryTextChangeCallback, RefreshListener.RefreshCallback, QueryTextSubmitListener.QueryTextSubmitCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the bindings array built by mapBindings, for views that the
     * binding reaches by id; slots 18 to 22 fill the upper end of the 23-slot array.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final View.OnClickListener clickDateListener;
    private final ConstraintLayout contentLayout;
    private final SearchViewBindingAdapter.OnQuerySubmitListener hideKeyboardListener;
    private final SearchViewBindingAdapter.OnQueryChangeListener searchTextListener;
    private final View separatorView;
    private final ShadowLayout toolbarShadow;
    private final TextView balanceText;
    // Dirty flag bits: 1 = networkState, 2 = searchQuery, 4 = date, 8 = progress, 16 = viewModel, 32 = tm, 64 = rebind everything.
    private long dirtyFlags;
    private final View.OnClickListener reloadListener;
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;

    static {
        // The numbers are array slots, and the constructor below reads these same indices back out
        // of bindings when handing views to the superclass.
        viewsWithIds.put(R.id.statements_fragment, 18);
        viewsWithIds.put(R.id.main_appbar, 19);
        viewsWithIds.put(R.id.recyclerView, 20);
        viewsWithIds.put(R.id.requisitesButton, 21);
        viewsWithIds.put(R.id.requisitesIcon, 22);
    }

    public StatementsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns 23 slots indexed by the numbers used
        // throughout the constructor, so slot numbers here and in viewsWithIds must stay in step
        // with the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includes, viewsWithIds));
    }

    private StatementsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up is the count of local observer ids, matching the ids 0 to 3 that
        // onFieldChange and executeBindings use for network state, search query, date and
        // progress.
        super(bindingComponent, root, 4, (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[9], (TextViewEmpty) bindings[13], (LinearLayout) bindings[14], (TextViewError) bindings[15], (AppBarLayout) bindings[19], (CollapsingToolbarLayout) bindings[2], (RelativeLayout) bindings[17], (RecyclerView) bindings[20], (MaterialButton) bindings[16], (AppSearchView) bindings[11], (ConstraintLayout) bindings[4], (AppCompatImageButton) bindings[7], (CoordinatorLayout) bindings[18], (ua.renlalix.cb.presentation.views.SwipeRefreshLayout) bindings[12], (TitleView) bindings[1], (android.widget.LinearLayout) bindings[21], (androidx.appcompat.widget.AppCompatImageView) bindings[22]);
        // The value -1 is replaced at the end of the constructor when invalidateAll sets the
        // full-rebind bit.
        this.dirtyFlags = -1;
        // Tags set by the layout for mapBindings are cleared once the views are captured, and
        // setRootTag below attaches this binding to the root view.
        this.textPrimary.setTag(null);
        this.textSecondary.setTag(null);
        this.textTertiary.setTag(null);
        this.emptyView.setTag(null);
        this.container.setTag(null);
        this.errorView.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.separatorView = (View) bindings[10];
        this.separatorView.setTag(null);
        this.toolbarShadow = (ShadowLayout) bindings[3];
        this.toolbarShadow.setTag(null);
        this.balanceText = (TextView) bindings[8];
        this.balanceText.setTag(null);
        this.toolbarContainer.setTag(null);
        this.actionButton.setTag(null);
        this.searchView.setTag(null);
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Listeners are created before invalidateAll so the first executeBindings, which runs with
        // the full-rebind bit, has them ready to attach.
        this.clickDateListener = new ClickListener(this, 1);
        this.searchTextListener = new QueryTextChangeListener(this, 2);
        this.refreshListener = new RefreshListener(this, 4);
        this.hideKeyboardListener = new QueryTextSubmitListener(this, 3);
        this.reloadListener = new ClickListener(this, 5);
        // Sets only the bit 64, which every mask in executeBindings includes, so the first pass
        // computes and applies everything and attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean hasViewModel = false;
        StatementsViewModel statementsViewModel;
        // Id 1 comes from the date text's listener and id 5 from the action button's; any other id
        // is ignored.
        if (sourceId != 1) {
            if (sourceId == 5) {
                statementsViewModel = this.viewModel;
                if (statementsViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    statementsViewModel.reloadData();
                }
            }
        } else {
            statementsViewModel = this.viewModel;
            if (statementsViewModel != null) {
                hasViewModel = true;
            }
            if (hasViewModel) {
                statementsViewModel.onClickDate();
            }
        }
    }

    @Override
    public final boolean onQueryTextChange2(int sourceId, String query) {
        StatementsViewModel statementsViewModel = this.viewModel;
        // Returning false while no view model is set reports the query change as not handled.
        return statementsViewModel != null ? statementsViewModel.setSearchQuery(query) : false;
    }

    @Override
    public final void onRefresh(int sourceId) {
        StatementsViewModel statementsViewModel = this.viewModel;
        if (statementsViewModel != null) {
            statementsViewModel.reloadData();
        }
    }

    @Override
    public final boolean onQueryTextSubmit2(int sourceId, String query) {
        StatementsViewModel statementsViewModel = this.viewModel;
        // The submit is handled by asking the view model to hide the keyboard; its boolean result
        // becomes the listener's answer.
        return statementsViewModel != null ? statementsViewModel.hideKeyboard() : false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a value was registered under in executeBindings, so each id
        // here must match the first argument of the corresponding update call there.
        if (localFieldId == 0) {
            return onChangeNetworkState((LiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeSearchQuery((ObservableString) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeDate((ObservableField) object, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeVmProgress((LiveData) object, fieldId);
    }

    private boolean onChangeNetworkState(LiveData<ViewState> liveData, int fieldId) {
        // Only a change reported with property id 0 marks the bit; any other property id is
        // ignored and returns false, which means no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        // The flags are changed under the instance lock because executeBindings reads and resets
        // them under the same lock, so a change arriving during a pass is kept for the next one.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSearchQuery(ObservableString observableString, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeDate(ObservableField<Spannable> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeVmProgress(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void setViewModel(StatementsViewModel viewModel) {
        // The field is set before the bit so the next executeBindings reads the new view model;
        // requestRebind then schedules that pass.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setTm(ThemeManager theme) {
        this.tm = theme;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit, including the full-rebind bit from invalidateAll, is still
            // waiting for executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because bit 64 alone already makes every section of
            // executeBindings run.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.viewModel == variableId) {
            setViewModel((StatementsViewModel) variable);
        } else if (24 != variableId) {
            return false;
        } else {
            setTm((ThemeManager) variable);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags atomically lets setters and observers on other threads
        // mark new work while this pass runs without losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StatementsViewModel vm = this.viewModel;
        ThemeManager theme = this.tm;
        String accountNumber;
        String accountAmount;
        int progressVisibility;
        String query;
        boolean loading;
        int errorVisibility;
        Spannable date;
        int emptyVisibility;
        String message;
        // 0x5f covers the four observed values, the view-model bit and the full-rebind bit; a
        // theme-only change (32) skips this whole block. Example: after only the search query
        // changes, flags are 2, so this block runs, but of the inner masks only 0x52 matches, and
        // only the query is read and later applied.
        if ((0x5fL & dirtyFlags) != 0) {
            // Account number and amount are read only when the view model itself changed or on a
            // full rebind, since they are not observed and have no bit of their own.
            if ((dirtyFlags & 0x50L) != 0 && vm != null) {
                accountNumber = vm.getAccountNumber();
                accountAmount = vm.getAccountAmount();
            } else {
                accountNumber = null;
                accountAmount = null;
            }
            long networkStateDirty = dirtyFlags & 0x51L;
            if (networkStateDirty != 0) {
                LiveData<ViewState> networkState;
                if (vm != null) {
                    networkState = vm.getNetworkState();
                } else {
                    networkState = null;
                }
                // Re-registering at slot 0 moves the observer to the current view model's
                // LiveData; a null argument drops the previous registration, so a replaced view
                // model stops triggering rebinds.
                updateLiveDataRegistration(0, networkState);
                ViewState viewState;
                if (networkState != null) {
                    viewState = networkState.getValue();
                } else {
                    viewState = null;
                }
                ViewState.Status status;
                if (viewState != null) {
                    status = viewState.getStatus();
                    message = viewState.getMessage();
                } else {
                    status = null;
                    message = null;
                }
                // With no view model or no state value, status stays null, so all three checks are
                // false and the empty and error views end up GONE with refreshing off.
                boolean isFailed = status == ViewState.Status.FAILED;
                boolean isRunning = status == ViewState.Status.RUNNING;
                boolean isEmpty = status == ViewState.Status.EMPTY;
                // safeUnbox turns a null Boolean into false; here the values are already
                // primitives wrapped back into Boolean.
                boolean loadingError = ViewDataBinding.safeUnbox(Boolean.valueOf(isFailed));
                loading = ViewDataBinding.safeUnbox(Boolean.valueOf(isRunning));
                boolean loadingEmpty = ViewDataBinding.safeUnbox(Boolean.valueOf(isEmpty));
                if (networkStateDirty != 0) {
                    dirtyFlags |= loadingError ? 1024L : 512L;
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    dirtyFlags |= loadingEmpty ? 256L : 128L;
                }
                // The error visibility is applied to the container, not to errorView itself, so
                // the whole error block shows or hides together.
                errorVisibility = loadingError ? View.VISIBLE : View.GONE;
                emptyVisibility = loadingEmpty ? View.VISIBLE : View.GONE;
            } else {
                // These zero placeholders are never applied: the views they feed are only updated
                // under the same 0x51 mask, in which case the real values above were computed.
                emptyVisibility = 0;
                errorVisibility = 0;
                loading = false;
                message = null;
            }
            if ((dirtyFlags & 0x52L) != 0) {
                ObservableString searchQuery;
                if (vm != null) {
                    searchQuery = vm.getSearchQuery();
                } else {
                    searchQuery = null;
                }
                // Slot 1 observes the search query so edits coming from the view model reach the
                // search view through onChangeSearchQuery.
                updateRegistration(1, searchQuery);
                if (searchQuery != null) {
                    query = searchQuery.get();
                } else {
                    query = null;
                }
            } else {
                query = null;
            }
            if ((dirtyFlags & 0x54L) != 0) {
                ObservableField<Spannable> dateField;
                if (vm != null) {
                    dateField = vm.getDate();
                } else {
                    dateField = null;
                }
                // Slot 2 observes the date field; a null view model or field yields a null date,
                // which is then set as the text.
                updateRegistration(2, dateField);
                if (dateField != null) {
                    date = dateField.get();
                } else {
                    date = null;
                }
            } else {
                date = null;
            }
            long progressDirty = dirtyFlags & 0x58L;
            if (progressDirty != 0) {
                LiveData<Boolean> progress;
                if (vm != null) {
                    progress = vm.getProgress();
                } else {
                    progress = null;
                }
                updateLiveDataRegistration(3, progress);
                // A missing LiveData or an unset value both unbox to false, hiding the progress
                // container.
                boolean showProgress = ViewDataBinding.safeUnbox(progress != null ? progress.getValue() : null);
                if (progressDirty != 0) {
                    dirtyFlags |= showProgress ? 4096L : 2048L;
                }
                // The progress flag drives toolbarContainer's visibility rather than a progress
                // bar view.
                progressVisibility = showProgress ? View.VISIBLE : View.GONE;
            } else {
                progressVisibility = 0;
            }
        } else {
            // With no view-model-related bit set, these defaults are placeholders that no later
            // section uses, since every consumer checks a mask containing one of those bits.
            progressVisibility = 0;
            accountNumber = null;
            accountAmount = null;
            emptyVisibility = 0;
            errorVisibility = 0;
            loading = false;
            query = null;
            date = null;
            message = null;
        }
        // 0x60 means the theme manager was replaced or a full rebind is pending.
        long themeDirty = 0x60L & dirtyFlags;
        int backgroundColor = 0;
        int toolbarColor = 0;
        int searchBackgroundColor = 0;
        int progressBackgroundColor = 0;
        int accentColor = 0;
        int strokeColor = 0;
        int textColor = 0;
        int shadowColor = 0;
        int secondaryTextColor = 0;
        int hintColor = 0;
        int dividerColor = 0;
        // If there is no theme manager or it returns no colors, every color stays 0 and is still
        // applied below, so views get color value 0 rather than keeping their previous colors.
        if (themeDirty != 0) {
            ThemeColors themeColors;
            if (theme != null) {
                themeColors = theme.getColors();
            } else {
                themeColors = null;
            }
            if (themeColors != null) {
                backgroundColor = themeColors.getBackgroundColor();
                toolbarColor = themeColors.getToolbarColor();
                searchBackgroundColor = themeColors.getSearchBackgroundColor();
                progressBackgroundColor = themeColors.getProgressBackgroundColor();
                accentColor = themeColors.getAccentColor();
                strokeColor = themeColors.getStrokeColor();
                textColor = themeColors.getTextColor();
                shadowColor = themeColors.getShadowColor();
                secondaryTextColor = themeColors.getSecondaryTextColor();
                hintColor = themeColors.getHintColor();
                dividerColor = themeColors.getDividerColor();
            }
        }
        // Uses the same 0x50 mask under which the account values were read, so they are set only
        // when freshly computed.
        if ((dirtyFlags & 0x50L) != 0) {
            TextBindingAdapters.setText(this.textPrimary, accountNumber);
            TextBindingAdapters.setText(this.textSecondary, accountAmount);
        }
        // All theme colors are pushed to their views in one pass; each color may feed several
        // views, for example accentColor tints the title, back button, refresh spinner, action
        // button and date text.
        if (themeDirty != 0) {
            this.textPrimary.setTextColor(textColor);
            this.textSecondary.setTextColor(textColor);
            this.textTertiary.setTextColor(accentColor);
            this.emptyView.setTextColor(secondaryTextColor);
            this.errorView.setTextColor(secondaryTextColor);
            this.collapsingToolbar.setContentScrim(ColorUtils.toDrawable(toolbarColor));
            ViewAdapters.setBackground(this.separatorView, ColorUtils.toDrawable(dividerColor));
            this.toolbarShadow.setShadowColor(shadowColor);
            this.balanceText.setTextColor(textColor);
            this.actionButton.setTextColor(accentColor);
            this.searchView.setTextColor(textColor);
            AppSearchView.setTextColorHint(this.searchView, hintColor);
            this.searchView.setSearchIconColor(secondaryTextColor);
            // The search view gets stroke color 0 while the root layout uses the theme's stroke
            // color.
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.searchView, searchBackgroundColor, 0);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.rootLayout, backgroundColor, strokeColor);
            ua.renlalix.cb.presentation.views.SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.refreshLayout, progressBackgroundColor);
            ua.renlalix.cb.presentation.views.SwipeRefreshLayout.applyColorScheme(this.refreshLayout, accentColor);
            this.titleView.setTint(ColorUtils.toColorStateList(accentColor));
            // The image tint on the back button is applied only on API level 21 and above; older
            // devices keep the button's default tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.backButton.setImageTintList(ColorUtils.toColorStateList(accentColor));
            }
        }
        // Listeners are attached only on a full rebind; since they never change after
        // construction, later partial passes skip this.
        if ((dirtyFlags & 0x40L) != 0) {
            this.textTertiary.setOnClickListener(this.clickDateListener);
            this.actionButton.setOnClickListener(this.reloadListener);
            // One call installs both search listeners: submit goes to hideKeyboardListener and
            // text changes to searchTextListener.
            SearchViewBindingAdapter.setQueryListener(this.searchView, this.hideKeyboardListener, this.searchTextListener);
            adapters.ViewBindingAdapters.bindOnRefresh(this.refreshLayout, this.refreshListener, null);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            TextBindingAdapters.setText(this.textTertiary, date);
        }
        // Empty view, error block, error message and the refresh spinner all derive from the same
        // network state, so they are updated together under one mask.
        if ((dirtyFlags & 0x51L) != 0) {
            this.emptyView.setVisibility(emptyVisibility);
            this.container.setVisibility(errorVisibility);
            TextBindingAdapters.setText(this.errorView, message);
            // The refreshing state follows the RUNNING status, so a pull to refresh keeps spinning
            // until reloadData moves the network state out of RUNNING.
            adapters.ViewBindingAdapters.setRefreshing(this.refreshLayout, loading);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            this.toolbarContainer.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // Runs for changes from the view model's search query; a null query is passed through
            // when there is no view model or field.
            SearchViewBindingAdapter.setQuery(this.searchView, query);
        }
    }
}
