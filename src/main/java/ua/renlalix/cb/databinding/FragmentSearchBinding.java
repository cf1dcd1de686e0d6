/*
 * Binds the search screen's views to a SearchViewModel and a ThemeManager. The model's
 * searchString LiveData is observed in slot 0 and pushed into the SearchView. Typing and
 * submitting flow back to the model through QueryTextChangeListener and QueryTextSubmitListener,
 * which call onQueryTextChange2 and onQueryTextSubmit2. Dirty bits are 0x1 for the search string,
 * 0x2 for the view model, 0x4 for the theme and 0x8 for full invalidation; the setters and the
 * LiveData handler OR them in under the lock and executeBindings consumes them. The theme is also
 * forwarded to the binding inside the top ViewStub once it is inflated.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import adapters.SearchViewBindingAdapter;
import bindingadapters.ColorUtils;
import adapters.ViewAdapters;
import app.binding.rates.QueryTextChangeListener;
import app.binding.rates.QueryTextSubmitListener;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.ui.search_fragment.SearchViewModel;

public class FragmentSearchBinding extends SearchBinding implements QueryTextChangeListener.QueryTextChangeCallback, QueryTextSubmitListener.QueryTextSubmitCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // These six views are located by resource id rather than by binding tag. The top stub at
        // index 3 is wrapped in a ViewStubProxy in the constructor.
        VIEWS_WITH_IDS.put(R.id.topStub, 3);
        VIEWS_WITH_IDS.put(R.id.btnLeft, 13);
        VIEWS_WITH_IDS.put(R.id.btnDateRange, 14);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 15);
        VIEWS_WITH_IDS.put(R.id.errorLayout, 16);
        VIEWS_WITH_IDS.put(R.id.progressView, 17);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final CircularProgressBar progressBar;

    // listeners
    private final SearchViewBindingAdapter.OnQueryChangeListener onQueryChangeListener;
    private final SearchViewBindingAdapter.OnQuerySubmitListener onQuerySubmitListener;
    private long dirtyFlags = -1L;

    public FragmentSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local slot, used for the searchString LiveData. Indexes 0 and 12 stay in
        // this class as the root layout and progress bar, and the rest, including the stub proxy,
        // go to the superclass.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[11]
                , (AppCompatImageButton) bindings[14]
                , (AppCompatImageButton) bindings[13]
                , (LinearLayout) bindings[16]
                , (TextViewError) bindings[9]
                , (LinearLayout) bindings[5]
                , (View) bindings[2]
                , (RelativeLayout) bindings[17]
                , (RecyclerView) bindings[15]
                , (MaterialButton) bindings[10]
                , (SearchView) bindings[1]
                , (SwipeRefreshLayout) bindings[4]
                , new ViewStubProxy((ViewStub) bindings[3])
                , (TextViewEmpty) bindings[8]
                , (TextViewEmpty) bindings[7]
                , (TextView) bindings[6]
        );
        this.filterButton.setTag(null);
        this.errorText.setTag(null);
        this.emptyLayout.setTag(null);
        this.dividerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (CircularProgressBar) bindings[12];
        this.progressBar.setTag(null);
        this.retryButton.setTag(null);
        this.searchView.setTag(null);
        this.swipeRefresh.setTag(null);
        // Gives the stub proxy this binding as its container, so the layout it inflates can be
        // bound within this binding and later reached through getBinding().
        this.searchEmptyBinding.setContainingBinding(this);
        this.emptyText.setTag(null);
        this.emptySearchText.setTag(null);
        this.counterText.setTag(null);
        setRootTag(root);
        // listeners
        this.onQueryChangeListener = new QueryTextChangeListener(this, 1);
        this.onQuerySubmitListener = new QueryTextSubmitListener(this, 2);
        invalidateAll();
    }

    /**
     * Reached via onFieldChange for slot 0. A value change arrives with fieldId 0, sets bit 0x1
     * and returns true so a rebind is scheduled; other fieldIds are ignored.
     */
    private boolean onSearchStringChanged(LiveData<String> flag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Reads viewModel once and returns setSearchQuery's result as the listener's handled flag.
     * With no model, the text change is reported as not handled.
     */
    @Override
    public final boolean onQueryTextChange2(int sourceId, java.lang.String callbackArg_0) {
        final SearchViewModel viewModel = this.viewModel;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            return viewModel.setSearchQuery(callbackArg_0);

        } else {
            return false;
        }
    }

    /**
     * Same pattern for a submitted query: the model's onQueryTextSubmit decides the returned flag,
     * and with no model the result is false.
     */
    @Override
    public final boolean onQueryTextSubmit2(int sourceId, java.lang.String callbackArg_0) {
        final SearchViewModel viewModel = this.viewModel;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            return viewModel.onQueryTextSubmit(callbackArg_0);

        } else {
            return false;
        }
    }

    /**
     * Marks bit 0x2, which falls in mask 0xb. The next pass then re-registers slot 0 on the new
     * model's searchString and pushes its value into the SearchView.
     */
    @Override
    public void setViewModel(SearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    /**
     * Stores the theme in itemState and marks bit 0x4, which only the theme mask 0xc covers.
     */
    @Override
    public void setTm(ThemeManager tm) {
        this.itemState = tm;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchViewModel viewModel = this.viewModel;
        LiveData<java.lang.String> viewModelSearchString = null;
        java.lang.String viewModelSearchStringValue = null;
        ThemeManager itemState = this.itemState;
        ThemeColors itemStateColors = null;
        int itemStateColorsProgressBackgroundColor = 0;
        int itemStateColorsBackgroundColor = 0;
        int itemStateColorsAccentColor = 0;
        int itemStateColorsPrimaryTextColor = 0;
        int itemStateColorsEmptyBackgroundColor = 0;
        int itemStateColorsSecondaryTextColor = 0;
        int itemStateColorsTertiaryTextColor = 0;
        int itemStateColorsDividerColor = 0;

        // Mask 0xb is 0x8 | 0x2 | 0x1, meaning full invalidation, a new view model or a new search
        // string value. A null model or null LiveData leaves the value null when it is passed to
        // setQuery.
        if ((dirtyFlags & 0xbL) != 0) {


            if (viewModel != null) {
                // read viewModel.searchString
                viewModelSearchString = viewModel.getSearchString();
            }
            // Passing null here, when there is no model, drops the observer on a previous model's
            // LiveData.
            updateLiveDataRegistration(0, viewModelSearchString);


            if (viewModelSearchString != null) {
                // read viewModel.searchString.getValue()
                viewModelSearchStringValue = viewModelSearchString.getValue();
            }
        }
        // Mask 0xc is 0x8 | 0x4. With a null theme or null colors every color stays 0, and those
        // zeros are still applied below.
        if ((dirtyFlags & 0xcL) != 0) {

            if (itemState != null) {
                // read itemState.colors
                itemStateColors = itemState.getColors();
            }


            if (itemStateColors != null) {
                // read itemState.colors.progressBackgroundColor
                itemStateColorsProgressBackgroundColor = itemStateColors.getProgressBackgroundColor();
                // read itemState.colors.backgroundColor
                itemStateColorsBackgroundColor = itemStateColors.getBackgroundColor();
                // read itemState.colors.accentColor
                itemStateColorsAccentColor = itemStateColors.getAccentColor();
                // read itemState.colors.primaryTextColor
                itemStateColorsPrimaryTextColor = itemStateColors.getPrimaryTextColor();
                // read itemState.colors.emptyBackgroundColor
                itemStateColorsEmptyBackgroundColor = itemStateColors.getEmptyBackgroundColor();
                // read itemState.colors.secondaryTextColor
                itemStateColorsSecondaryTextColor = itemStateColors.getSecondaryTextColor();
                // read itemState.colors.tertiaryTextColor
                itemStateColorsTertiaryTextColor = itemStateColors.getTertiaryTextColor();
                // read itemState.colors.dividerColor
                itemStateColorsDividerColor = itemStateColors.getDividerColor();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapters.bindButtonTintColor(this.filterButton, itemStateColorsAccentColor);
            this.errorText.setTextColor(itemStateColorsSecondaryTextColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.emptyLayout, itemStateColorsEmptyBackgroundColor, 0);
            ViewAdapters.setBackground(this.dividerView, ColorUtils.toDrawable(itemStateColorsDividerColor));
            ViewAdapters.setBackground(this.rootLayout, ColorUtils.toDrawable(itemStateColorsBackgroundColor));
            ViewBindingAdapters.bindProgressColor(this.progressBar, itemStateColorsAccentColor);
            this.retryButton.setTextColor(itemStateColorsAccentColor);
            SearchViewBindingAdapter.setTextColor(this.searchView, itemStateColorsPrimaryTextColor);
            SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.swipeRefresh, itemStateColorsProgressBackgroundColor);
            SwipeRefreshLayout.applyColorScheme(this.swipeRefresh, itemStateColorsAccentColor);
            // The theme reaches the stub's binding only if the stub is already inflated during
            // this pass; before that, the nested layout has no binding to receive it.
            if (this.searchEmptyBinding.isInflated()) {
                this.searchEmptyBinding.getBinding().setVariable(BindingIds.tm, itemState);
            }
            this.emptyText.setTextColor(itemStateColorsSecondaryTextColor);
            this.emptySearchText.setTextColor(itemStateColorsSecondaryTextColor);
            this.counterText.setTextColor(itemStateColorsTertiaryTextColor);
        }
        // On the full first pass the query text is written before this binding's listeners are
        // attached by the next check.
        if ((dirtyFlags & 0xbL) != 0) {

            SearchViewBindingAdapter.setQuery(this.searchView, viewModelSearchStringValue);
        }
        // Only a full invalidation attaches the listeners, since they are final fields that never
        // change.
        if ((dirtyFlags & 0x8L) != 0) {

            SearchViewBindingAdapter.setQueryListener(this.searchView, this.onQuerySubmitListener, this.onQueryChangeListener);
        }
        // Once the stub has been inflated, this runs the nested binding's pending work on every
        // pass, whatever the dirty bits.
        if (searchEmptyBinding.getBinding() != null) {
            executeBindingsOn(searchEmptyBinding.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x8 alone is in both masks 0xb and 0xc and in the listener check, so it refreshes
     * everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Only slot 0 exists; any other slot returns false so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSearchStringChanged((LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Accepts BindingIds.viewModel and BindingIds.tm and routes each to its setter; an unknown id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((SearchViewModel) variable);
        } else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
