/*
 * Concrete data binding for the templates screen. It pulls the layout's views into fields through
 * mapBindings, keeps a dirty-bit mask of what changed, and redraws only the affected views.
 * Setting the view model or the theme manager, or a change in one of the model's observed LiveData
 * values, sets a bit and requests a rebind. executeBindings then snapshots and clears the mask,
 * re-reads the LiveData and theme colors the bits call for, and applies visibility, search text,
 * focus and colors. The binding is also the target of four listener stubs, which forward refresh,
 * click and search events to whichever view model is current when the event fires.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabItem;

import adapters.SearchViewBindingAdapter;
import app.binding.rates.ClickListener;
import app.binding.rates.QueryTextChangeListener;
import app.binding.rates.QueryTextSubmitListener;
import app.binding.rates.RefreshListener;
import bindingadapters.ColorUtils;
import adapters.ViewAdapters;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.core.search.AppSearchView;
import ua.renlalix.cb.presentation.core.tab.AppTabLayout;
import ua.renlalix.cb.presentation.databinding.LinearLayoutBinding;
import ua.renlalix.cb.presentation.views.ServiceTitleView;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.extendedfab.ExtendedFloatingActionCreateButton;
import ua.renlalix.cb.presentation.views.selectaction.SelectActionView;
import ua.renlalix.cb.ui.templates.TemplatesViewModel;

/**
 * Implements the four callback interfaces so that each stub created in the constructor calls back
 * into this binding, which then forwards the event to the view model.
 */
public class TemplatesFragmentBinding extends TemplatesBinding implements QueryTextChangeListener.QueryTextChangeCallback, QueryTextSubmitListener.QueryTextSubmitCallback, RefreshListener.RefreshCallback, ClickListener.ClickCallback {

    /**
     * One included layout: slot 7, the loading layout, hosts layout_access_denied, and that
     * include's binding goes into slot 14 of the 21-slot array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression; mapBindings puts each in the slot
     * given here (15 to 20) so the constructor can pass it to the base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(21);
        sIncludes.setIncludes(7,
                new String[]{"layout_access_denied"},
                new int[]{14},
                new int[]{R.layout.layout_access_denied});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_container, 15);
        sViewsWithIds.put(R.id.tab_all, 16);
        sViewsWithIds.put(R.id.tab_mine, 17);
        sViewsWithIds.put(R.id.tab_favorites, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
        sViewsWithIds.put(R.id.errorLayout, 20);
    }

    /**
     * The listener stubs are created once and attached only in the initial-bind pass, so they stay
     * in place when the model changes; each one reads the current model only when it fires.
     */
    private final SearchViewBindingAdapter.OnQueryChangeListener listener1;
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    private final View.OnClickListener clickListener;
    private final CircularProgressBar progressBar;
    private final RelativeLayout loadingLayout;
    private final SearchViewBindingAdapter.OnQuerySubmitListener listener2;
    // bits 0-4: observed fields, 5: view model, 6: theme, 7: initial bind
    private long mDirtyFlags = -1L;

    public TemplatesFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 21-slot array of tagged views, the
        // included binding and the id-only views, indexed as the two static tables describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private TemplatesFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching ids 0 to 4 in onFieldChange; each
        // cast picks one view out of its slot.
        super(bindingComponent, root, 5
                , (LinearLayoutBinding) bindings[14]
                , (SelectActionView) bindings[3]
                , (TextViewEmpty) bindings[10]
                , (LinearLayout) bindings[20]
                , (TextViewError) bindings[8]
                , (ExtendedFloatingActionCreateButton) bindings[13]
                , (View) bindings[4]
                , (RelativeLayout) bindings[11]
                , (RecyclerView) bindings[19]
                , (MaterialButton) bindings[9]
                , (AppSearchView) bindings[5]
                , (ua.renlalix.cb.presentation.views.SwipeRefreshLayout) bindings[6]
                , (TabItem) bindings[16]
                , (TabItem) bindings[18]
                , (AppTabLayout) bindings[2]
                , (TabItem) bindings[17]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[15]
                , (ServiceTitleView) bindings[1]
        );
        // Makes this binding the container of the included binding, so rebind requests from the
        // include go through this one.
        setContainedBinding(this.toolbarInclude);
        // Clears the binding tags that mapBindings used to find these views, leaving each view's
        // tag free.
        this.actionView.setTag(null);
        this.emptyText.setTag(null);
        this.errorView.setTag(null);
        this.createFab.setTag(null);
        this.divider.setTag(null);
        // Slots 12 and 7 have no field in the base class, so this class keeps them itself.
        this.progressBar = (CircularProgressBar) bindings[12];
        this.progressBar.setTag(null);
        this.loadingLayout = (RelativeLayout) bindings[7];
        this.loadingLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.addButton.setTag(null);
        this.searchView.setTag(null);
        this.refreshLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.bottomLayoutFirst.setTag(null);
        this.headerTitle.setTag(null);
        // Tags the root with this binding so it can later be looked up from the view.
        setRootTag(root);
        // Source ids 1 to 4 name the stubs; the callbacks ignore them because each interface has
        // exactly one stub here.
        this.listener1 = new QueryTextChangeListener(this, 1);
        this.listener2 = new QueryTextSubmitListener(this, 2);
        this.refreshListener = new RefreshListener(this, 3);
        this.clickListener = new ClickListener(this, 4);
        // Replaces the all-ones starting mask with the initial-bind bit alone and schedules the
        // first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough because 0x80 is part of every mask executeBindings
            // tests (0xbe, 0xa2, 0xa4, 0xa8, 0xb0, 0xc0 and 0x80), so this bit alone runs every
            // block.
            mDirtyFlags = 0x80L;
        }
        // The include is invalidated too, so both redraw on the same pass.
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending whenever any of this binding's own bits are set; otherwise the included
            // binding decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false ||
                this.toolbarInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 28 is the same id that setTemplatesModel announces through notifyPropertyChanged; any id
        // other than this or the theme id returns false to report that nothing was set.
        if (28 == variableId) {
            setTemplatesModel((TemplatesViewModel) variable);
        } else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTemplatesModel(@Nullable TemplatesViewModel TemplatesModel) {
        // Bit 0x20 is in all four LiveData masks, so the next pass re-fetches and re-registers
        // every LiveData from the new model. With a null model they are unregistered and defaults
        // are bound: tabs visible, action view gone, content gone, no query, no focus.
        this.templatesModel = TemplatesModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.tm = tm;
        synchronized (this) {
            // Bit 0x40 is in no mask other than 0xc0, so a theme change repaints colors without
            // touching visibility or search state.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed on so the included binding's LiveData is observed under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; a true return makes the
        // base class schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeViewModel((LinearLayoutBinding) object, fieldId);
            case 1:
                return onChangeShowActionPanel((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeSearchData((LiveData<String>) object, fieldId);
            case 3:
                return onChangeFullscreenProgress((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeSearchFocus((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeViewModel(LinearLayoutBinding IncludeViewModel, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowActionPanel(androidx.lifecycle.MutableLiveData<Boolean> showActionPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchData(LiveData<String> searchData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFullscreenProgress(LiveData<Boolean> fullscreenProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchFocus(LiveData<Boolean> searchFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock: a change that arrives while the views are
            // updating sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so a setter that runs mid-pass cannot mix two models
        // or two themes in one bind.
        TemplatesViewModel templatesModel = this.templatesModel;
        ThemeManager tm = this.tm;
        int tabLayoutVisibility = 0;
        int actionViewVisibility = 0;
        // Locals start at their defaults: visibility 0 (VISIBLE), a null query and no focus.
        String searchDataValue = null;
        boolean searchFocusValue = false;
        int contentLayoutVisibility = 0;

        // Skipped when only the theme bit 0x40 or the include bit 0x1 is dirty; each inner block
        // also runs on 0x20 (a new model) or 0x80 (the initial bind).
        if ((dirtyFlags & 0xbeL) != 0) {
            // GONE by default. The content is made VISIBLE only while fullscreen progress is
            // true.
            contentLayoutVisibility = View.GONE;
            if ((dirtyFlags & 0xa2L) != 0) {
                LiveData<Boolean> showActionPanelData = null;
                if (templatesModel != null) {
                    showActionPanelData = templatesModel.getShowActionPanel();
                }
                // Slot 1 now watches the current model's panel LiveData, and with no model the
                // slot is unregistered.
                updateLiveDataRegistration(1, showActionPanelData);
                // safeUnbox turns a missing LiveData or a null value into false.
                boolean showActionPanel = ViewDataBinding.safeUnbox(
                        showActionPanelData != null ? showActionPanelData.getValue() : null);
                if (showActionPanel) {
                    dirtyFlags |= 0x200L | 0x2000L;
                } else {
                    dirtyFlags |= 0x100L | 0x1000L;
                }
                // The two views are mutually exclusive. With true, tabs are GONE and the
                // action view is VISIBLE; with false, the reverse.
                tabLayoutVisibility = showActionPanel ? View.GONE : View.VISIBLE;
                actionViewVisibility = showActionPanel ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                LiveData<String> searchData = null;
                if (templatesModel != null) {
                    searchData = templatesModel.getSearchData();
                }
                // With no model or no value the query stays null, and that null is what setQuery
                // receives.
                updateLiveDataRegistration(2, searchData);
                if (searchData != null) {
                    searchDataValue = searchData.getValue();
                }
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                LiveData<Boolean> fullscreenProgressData = null;
                if (templatesModel != null) {
                    fullscreenProgressData = templatesModel.getFullscreenProgress();
                }
                // Slot 3 follows the current model's progress LiveData, and a change to it sets
                // bit 0x8 through onFieldChange.
                updateLiveDataRegistration(3, fullscreenProgressData);
                boolean fullscreenProgress = ViewDataBinding.safeUnbox(
                        fullscreenProgressData != null ? fullscreenProgressData.getValue() : null);
                dirtyFlags |= fullscreenProgress ? 0x800L : 0x400L;
                if (fullscreenProgress) {
                    contentLayoutVisibility = View.VISIBLE;
                }
            } else {
                contentLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                LiveData<Boolean> searchFocusData = null;
                if (templatesModel != null) {
                    searchFocusData = templatesModel.getSearchFocus();
                }
                // Slot 4 follows the focus LiveData; focus is false when either the model or the
                // value is null.
                updateLiveDataRegistration(4, searchFocusData);
                searchFocusValue = ViewDataBinding.safeUnbox(
                        searchFocusData != null ? searchFocusData.getValue() : null);
            }
        }

        // Colors are recomputed when the theme changes (0x40) or on the initial bind (0x80).
        long themeFlags = dirtyFlags & 0xc0L;
        int titleBackgroundColor = 0;
        int hintColor = 0;
        int searchBackgroundColor = 0;
        int dividerColor = 0;
        int fabColor = 0;
        int refreshBackgroundColor = 0;
        int accentColor = 0;
        int primaryTextColor = 0;
        int secondaryTextColor = 0;
        if (themeFlags != 0) {
            ThemeColors tmF = null;
            if (tm != null) {
                tmF = tm.getColors();
            }
            // With no theme manager or no colors, every color stays 0, which as an ARGB int is
            // fully transparent, and those zeros are still applied below.
            if (tmF != null) {
                titleBackgroundColor = tmF.getTitleBackgroundColor();
                searchBackgroundColor = tmF.getSearchBackgroundColor();
                dividerColor = tmF.getDividerColor();
                fabColor = tmF.getFabColor();
                refreshBackgroundColor = tmF.getBackgroundColor();
                accentColor = tmF.getAccentColor();
                primaryTextColor = tmF.getPrimaryTextColor();
                secondaryTextColor = tmF.getSecondaryTextColor();
                hintColor = tmF.getHintColor();
            }
        }

        // One-time wiring: the access-denied title and subtitle for the include, plus the click,
        // query and refresh stubs. Only the 0x80 bit set by invalidateAll reaches this block.
        if ((dirtyFlags & 0x80L) != 0) {
            this.toolbarInclude.setTitle(getRoot().getResources().getString(R.string.service_access_denied_notice));
            this.toolbarInclude.setSubtitle(getRoot().getResources().getString(R.string.service_access_denied));
            this.addButton.setOnClickListener(this.clickListener);
            adapters.SearchViewBindingAdapter.setQueryListener(this.searchView, this.listener2, this.listener1);
            adapters.ViewBindingAdapters.bindOnRefresh(this.refreshLayout, this.refreshListener, null);
        }
        if (themeFlags != 0) {
            // The included binding gets the same theme manager, so its colors follow this screen's
            // theme.
            this.toolbarInclude.setTm(tm);
            this.actionView.setTint(ColorUtils.toTintList(accentColor));
            this.emptyText.setTextColor(secondaryTextColor);
            this.errorView.setTextColor(secondaryTextColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindExtendedFabTint(this.createFab, fabColor);
            ViewAdapters.setBackground(this.divider, ColorUtils.toDrawable(dividerColor));
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindProgressColor(this.progressBar, accentColor);
            this.addButton.setTextColor(accentColor);
            this.searchView.setTextColor(primaryTextColor);
            AppSearchView.setTextColorHint(this.searchView, hintColor);
            this.searchView.setSearchIconColor(secondaryTextColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.searchView, searchBackgroundColor, 0);
            ua.renlalix.cb.presentation.views.SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.refreshLayout, refreshBackgroundColor);
            ua.renlalix.cb.presentation.views.SwipeRefreshLayout.applyColorScheme(this.refreshLayout, accentColor);
            ViewAdapters.setBackground(this.headerTitle, ColorUtils.toDrawable(titleBackgroundColor));
            this.headerTitle.setTextColor(primaryTextColor);
            this.headerTitle.setTint(ColorUtils.toTintList(accentColor));
        }
        // Applied only when the panel value was re-read; otherwise both locals still hold 0
        // (VISIBLE), which would show both views at once.
        if ((dirtyFlags & 0xa2L) != 0) {
            this.actionView.setVisibility(actionViewVisibility);
            this.tabLayout.setVisibility(tabLayoutVisibility);
        }
        // Example: fullscreen progress true makes the content layout VISIBLE, while false or null
        // leaves it GONE.
        if ((dirtyFlags & 0xa8L) != 0) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // Focus is pushed only when the focus LiveData was re-read, so later passes do not
            // keep re-focusing the search view.
            adapters.SearchViewBindingAdapter.setFocused(this.searchView, searchFocusValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // The query is pushed only when the search LiveData was re-read, so theme-only passes
            // leave the typed text alone.
            adapters.SearchViewBindingAdapter.setQuery(this.searchView, searchDataValue);
        }
        // Runs the include's pending bindings after this pass, so it picks up the title, subtitle
        // and theme set above.
        executeBindingsOn(toolbarInclude);
    }

    // Listener Stub Implementations
    @Override
    public void onRefresh(int sourceId) {
        // templatesModel != null
        boolean templatesModelJavaLangObjectNull = false;
        // The model is read at event time; with no model, a pull-to-refresh does nothing.
        TemplatesViewModel templatesModel = this.templatesModel;
        templatesModelJavaLangObjectNull = (templatesModel) != (null);
        if (templatesModelJavaLangObjectNull) {
            templatesModel.reloadData();
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // templatesModel != null
        boolean templatesModelJavaLangObjectNull = false;
        // A tap on the add button reloads data the same way a pull-to-refresh does.
        TemplatesViewModel templatesModel = this.templatesModel;
        templatesModelJavaLangObjectNull = (templatesModel) != (null);
        if (templatesModelJavaLangObjectNull) {
            templatesModel.reloadData();
        }
    }

    @Override
    public boolean onQueryTextChange2(int sourceId, java.lang.String callbackArg_0) {
        // templatesModel != null
        boolean templatesModelJavaLangObjectNull = false;
        // Returns the model's result for each text change, or false when no model is set.
        TemplatesViewModel templatesModel = this.templatesModel;
        templatesModelJavaLangObjectNull = (templatesModel) != (null);
        if (templatesModelJavaLangObjectNull) {
            return templatesModel.setSearchData(callbackArg_0);
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit2(int sourceId, java.lang.String callbackArg_0) {
        // templatesModel != null
        boolean templatesModelJavaLangObjectNull = false;
        // Submitting only asks the model to hide the keyboard; the query text reaches the model
        // through the text-change callback.
        TemplatesViewModel templatesModel = this.templatesModel;
        templatesModelJavaLangObjectNull = (templatesModel) != (null);
        if (templatesModelJavaLangObjectNull) {
            return templatesModel.hideKeyboard();
        }
        return false;
    }
}
