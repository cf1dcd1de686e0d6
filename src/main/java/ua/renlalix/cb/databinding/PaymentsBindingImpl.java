/*
 * Binds the payments screen's views to a PaymentsViewModel and a ThemeManager, and on each pass
 * recomputes only the parts whose inputs changed. Setters and observed-field callbacks set bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later takes and clears
 * those bits and tests them against masks to choose which values to read and which views to
 * update. Click and refresh listeners created in the constructor send user actions back to the
 * view model by integer id. Child bindings are executed at the end of every pass.
 */
package ua.renlalix.cb.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import bindingadapters.ColorUtils;
import adapters.TextBindingAdapters;
import adapters.ViewAdapters;
import app.binding.rates.ClickListener;
import app.binding.rates.RefreshListener;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.core.tab.AppTabLayout;
import ua.renlalix.cb.presentation.databinding.LinearLayoutBinding;
import ua.renlalix.cb.presentation.views.ServiceTitleView;
import ua.renlalix.cb.presentation.views.TextViewEmpty;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.extendedfab.ExtendedFloatingActionCreateButton;
import ua.renlalix.cb.presentation.views.selectaction.SelectActionView;
import ua.renlalix.cb.ui.company.CompanyViewModel;
import ua.renlalix.cb.ui.payments.PaymentsViewModel;

/**
 * Implements both listener callbacks itself, so the listener objects built in the constructor only
 * carry an id and forward to the methods below.
 */
public class PaymentsBindingImpl extends PaymentsFragmentBinding implements RefreshListener.RefreshCallback, ClickListener.ClickCallback {

    /**
     * The bindings array has 24 slots; the include table is filled in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
    /**
     * Maps view ids that carry no binding expression to their slots, so mapBindings can place them
     * in the array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds the refresh listener created with id 2; despite the name it is not a view.
     */
    private final SwipeRefreshLayout.OnRefreshListener mboundView1;
    /**
     * Holds slot 15, so the numeric suffix does not match the slot; mboundView16 holds slot 5 and
     * mboundView22 holds slot 9.
     */
    private final CircularProgressBar mboundView13;
    private final AppCompatTextView mboundView16;
    private final RelativeLayout mboundView22;
    /**
     * Click listener with id 1, dispatched to the date handler in _internalCallbackOnClick.
     */
    private final View.OnClickListener mboundView5;
    /**
     * Click listener with id 3, dispatched to reloadData.
     */
    private final View.OnClickListener mboundView6;
    /**
     * Bits: 0x1 included layout, 0x2 date, 0x4 progress, 0x8 selected mode, 0x10 view model, 0x20
     * theme manager, 0x80 full rebind. The -1 start is replaced with 0x80 by invalidateAll in the
     * constructor. No mask in executeBindings tests 0x1, so that bit only marks bindings as
     * pending.
     */
    private long mDirtyFlags = -1L;

    static {
        // The view in slot 9 hosts an include of layout_access_denied, and that include's binding
        // lands in slot 16, which is passed to the super constructor as the LinearLayoutBinding.
        sIncludes.setIncludes(9, new String[]{"layout_access_denied"}, new int[]{16}, new int[]{R.layout.layout_access_denied});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dummy_id, 17);
        sViewsWithIds.put(R.id.header, 18);
        sViewsWithIds.put(R.id.barrier, 19);
        sViewsWithIds.put(R.id.date_range, 20);
        sViewsWithIds.put(R.id.itemReviewAppStub, 21);
        sViewsWithIds.put(R.id.recyclerView, 22);
        sViewsWithIds.put(R.id.errorLayout, 23);
    }

    public PaymentsBindingImpl(DataBindingComponent bindingComponent,View root) {
        // mapBindings walks the root once and fills a 24-slot array, which the private constructor
        // then unpacks by index.
        this(bindingComponent,root,mapBindings(bindingComponent,root,24,sIncludes,sViewsWithIds));
    }

    private PaymentsBindingImpl(DataBindingComponent bindingComponent,View root,Object[] bindings) {
        // The 4 is the count of observable local fields, matching ids 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent,root,4,(LinearLayoutBinding) bindings[16],(SelectActionView) bindings[3],(Barrier) bindings[19],(View) bindings[7],(LinearLayout) bindings[20],(LinearLayout) bindings[17],(LinearLayout) bindings[23],(TextViewError) bindings[10],(ExtendedFloatingActionCreateButton) bindings[13],(ConstraintLayout) bindings[18],new ViewStubProxy((ViewStub) bindings[21]),(ConstraintLayout) bindings[0],(RelativeLayout) bindings[14],(AppCompatTextView) bindings[6],(RecyclerView) bindings[22],(MaterialButton) bindings[11],(ua.renlalix.cb.presentation.views.SwipeRefreshLayout) bindings[8],(AppTabLayout) bindings[2],(ServiceTitleView) bindings[1],(View) bindings[4],(TextViewEmpty) bindings[12]);
        // Registers the child binding, so executeBindingsOn and invalidateAll calls on it act as
        // part of this binding.
        setContainedBinding(this.toolbar);
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.selectAction.setTag(null);
        this.divider.setTag(null);
        this.errorText.setTag(null);
        this.fab.setTag(null);
        // Links the stub proxy to this binding, so a layout inflated from it later can be executed
        // from the getBinding check at the end of executeBindings.
        this.includedAmount.setContainingBinding(this);
        this.mboundView13 = (CircularProgressBar) bindings[15];
        this.mboundView13.setTag(null);
        this.mboundView16 = (AppCompatTextView) bindings[5];
        this.mboundView16.setTag(null);
        this.mboundView22 = (RelativeLayout) bindings[9];
        this.mboundView22.setTag(null);
        this.rootLayout.setTag(null);
        this.header.setTag(null);
        this.titleText.setTag(null);
        this.button.setTag(null);
        this.refreshLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.titleView.setTag(null);
        this.bottomDivider.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the first pass, triggered by bit
        // 0x80, attaches them.
        this.mboundView1 = new RefreshListener(this,2);
        this.mboundView5 = new ClickListener(this,1);
        this.mboundView6 = new ClickListener(this,3);
        invalidateAll();
    }

    /**
     * Id 1 comes from the titleText click and id 3 from the button. With no view model set, a
     * click does nothing, and other ids are ignored.
     */
    @Override 
    public final void _internalCallbackOnClick(int id,View view) {
        switch(id) {
            case 1: {
                ua.renlalix.cb.ui.payments.PaymentsViewModel viewModel = this.viewModel;

                boolean viewModelNotNull = (viewModel != null);
                if(viewModelNotNull) {
                    viewModel.onClickDate();
                }

                break;
            }
            case 3: {
                ua.renlalix.cb.ui.payments.PaymentsViewModel viewModel = this.viewModel;

                boolean viewModelNotNull = (viewModel != null);
                if(viewModelNotNull) {
                    viewModel.reloadData();
                }

                break;
            }
        }
    }
    /**
     * Only one refresh listener exists, so the id is not checked; every swipe goes to
     * reloadDataWithStatuses.
     */
    @Override 
    public final void onRefresh(int id) {
        ua.renlalix.cb.ui.payments.PaymentsViewModel viewModel = this.viewModel;

        boolean viewModelNotNull = (viewModel != null);
        if(viewModelNotNull) {
            viewModel.reloadDataWithStatuses();
        }
    }

    /**
     * Turns a change on a registered slot into its dirty bit (slot 1 date, 2 progress, 3 selected
     * mode, as registered in executeBindings). A true result makes the data binding library
     * request a rebind.
     */
    @Override 
    protected boolean onFieldChange(int localFieldId,Object object,int fieldId) {
        switch(localFieldId) {
            case 0: return onChangeIncludedLayout((LinearLayoutBinding) object,fieldId);
            case 1: return onChangeDate((LiveData<Spannable>) object,fieldId);
            case 2: return onChangeProgress((ObservableBoolean) object,fieldId);
            case 3: return onChangeSelectedMode((LiveData<Boolean>) object,fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the whole-object change, sets the bit; any other property id returns false,
     * and the three handlers below follow the same rule.
     */
    private boolean onChangeIncludedLayout(LinearLayoutBinding includedLayout,int fieldId) {
        switch(fieldId) {
            case 0: synchronized(this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDate(LiveData<Spannable> date,int fieldId) {
        switch(fieldId) {
            case 0: synchronized(this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeProgress(ObservableBoolean progress,int fieldId) {
        switch(fieldId) {
            case 0: synchronized(this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSelectedMode(LiveData<Boolean> selectedMode,int fieldId) {
        switch(fieldId) {
            case 0: synchronized(this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override 
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both fields are read once, so a setter running during the pass cannot swap them halfway.
        PaymentsViewModel viewModel = this.viewModel;
        ThemeManager tm = this.tm;

        boolean isAccessDenied = false;
        boolean refreshEnabled = false;
        boolean selectedModeValue = false;
        Spannable dateGetValue = null;
        int progressVisibility = 0;
        int selectActionVisibility = 0;
        // 0x9e covers date, progress, selected mode, view model and full rebind; the inner blocks
        // narrow this further.
        if((dirtyFlags & 0x9eL) != 0) {

            // 0x98 covers selected mode, view model or full rebind. Example: only the
            // selected-mode LiveData fires (0x8). This block runs and re-reads isAccessDenied, but
            // 0x8 misses 0x92, 0x94 and 0x90, so the date, progress and refresh-enabled state are
            // left as they were.
            if((dirtyFlags & 0x98L) != 0) {
                LiveData<Boolean> selectedMode = null;
                if(viewModel != null) {
                    isAccessDenied = viewModel.isAccessDenied();
                    selectedMode = viewModel.isSelectedMode();
                }
                // Moves the slot-3 observation to the current view model's LiveData; passing null
                // drops the previous observation.
                updateLiveDataRegistration(3,selectedMode);
                if((dirtyFlags & 0x98L) != 0) {
                    if(isAccessDenied) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // Swipe refresh is allowed only when access is not denied, and is recomputed only
                // for a view model change or a full rebind.
                if((dirtyFlags & 0x90L) != 0) {
                    refreshEnabled = !isAccessDenied;
                }

                // A null LiveData or a null value unboxes to false, so selection mode counts as
                // off.
                selectedModeValue = ViewDataBinding.safeUnbox(selectedMode != null ? selectedMode.getValue() : null);
                if((dirtyFlags & 0x98L) != 0) {
                    if(selectedModeValue) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                selectActionVisibility = (selectedModeValue) ? View.VISIBLE : View.GONE;
            }
            // 0x92 covers date, view model or full rebind.
            if((dirtyFlags & 0x92L) != 0) {
                LiveData<Spannable> date = null;
                if(viewModel != null) {
                    date = viewModel.getDate();
                }
                updateLiveDataRegistration(1,date);
                // With no date LiveData, dateGetValue stays null and null is passed to setText.
                if(date != null) {
                    dateGetValue = date.getValue();
                }
            }
            if((dirtyFlags & 0x94L) != 0) {
                ObservableBoolean progress = null;
                if(viewModel != null) {
                    progress = viewModel.getProgress();
                }
                // ObservableBoolean uses the plain registration, not the LiveData one, for slot 2.
                updateRegistration(2,progress);

                boolean progressGetValue = false;
                if(progress != null) {
                    progressGetValue = progress.get();
                }
                boolean progressValue = ViewDataBinding.safeUnbox(progressGetValue);
                if((dirtyFlags & 0x94L) != 0) {
                    if(progressValue) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // This value drives the header visibility below, so the header shows only while
                // progress is true.
                progressVisibility = (progressValue) ? View.VISIBLE : View.GONE;
            }
        }

        // When there is no theme manager or getColors returns null, all eight colors stay 0 and
        // those zeros are still applied to the views.
        int tmGetColorsGetBackgroundColor = 0;
        int tmGetColorsGetFabColor = 0;
        int tmGetColorsGetProgressBackgroundColor = 0;
        int tmGetColorsGetPrimaryColor = 0;
        int tmGetColorsGetInactiveColor = 0;
        int tmGetColorsGetTextColor = 0;
        int tmGetColorsGetSecondaryTextColor = 0;
        int tmGetColorsGetDividerColor = 0;
        // 0xa0 covers a theme manager change or a full rebind.
        if((dirtyFlags & 0xa0L) != 0) {
            ThemeColors colors = null;
            if(tm != null) {
                colors = tm.getColors();
            }
            if(colors != null) {
                tmGetColorsGetBackgroundColor = colors.getBackgroundColor();
                tmGetColorsGetFabColor = colors.getFabColor();
                tmGetColorsGetProgressBackgroundColor = colors.getProgressBackgroundColor();
                tmGetColorsGetPrimaryColor = colors.getPrimaryColor();
                tmGetColorsGetInactiveColor = colors.getInactiveColor();
                tmGetColorsGetTextColor = colors.getTextColor();
                tmGetColorsGetSecondaryTextColor = colors.getSecondaryTextColor();
                tmGetColorsGetDividerColor = colors.getDividerColor();
            }
        }

        int tabLayoutVisibility = 0;
        // Example: access allowed and selection on gives tabsHidden true, so the tabs are GONE
        // while selectAction is VISIBLE; both false shows the tabs and hides selectAction.
        if((dirtyFlags & 0x98L) != 0) {
            // Tabs are hidden while access is denied or selection mode is on
            boolean tabsHidden = selectedModeValue;
            if(isAccessDenied) {
                tabsHidden = true;
            }
            if((dirtyFlags & 0x98L) != 0) {
                if(tabsHidden) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            tabLayoutVisibility = (tabsHidden) ? View.GONE : View.VISIBLE;
        }

        // Only a full rebind sets these constant strings and listeners, so they are not reapplied
        // on ordinary data changes.
        if((dirtyFlags & 0x80L) != 0) {
            this.toolbar.setSubtitle(getRoot().getResources().getString(R.string.payments_access_denied_notice));
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.payments_access_denied));
            this.titleText.setOnClickListener(this.mboundView5);
            this.button.setOnClickListener(this.mboundView6);
            adapters.ViewBindingAdapters.bindOnRefresh(this.refreshLayout, this.mboundView1, null);
        }
        // The primary color is reused for the select-action active color, the progress bar, the
        // button text, the refresh scheme and the title tint.
        if((dirtyFlags & 0xa0L) != 0) {
            this.toolbar.setTm(tm);
            SelectActionView.applyItemActiveColor(this.selectAction, tmGetColorsGetPrimaryColor);
            SelectActionView.applyItemInactiveColor(this.selectAction, tmGetColorsGetInactiveColor);
            ViewAdapters.setBackgroundColor(this.divider, ColorUtils.resolveColor(tmGetColorsGetDividerColor));
            this.errorText.setTextColor(tmGetColorsGetSecondaryTextColor);
            ViewBindingAdapters.bindExtendedFabTint(this.fab, tmGetColorsGetFabColor);
            ViewBindingAdapters.bindProgressColor(this.mboundView13, tmGetColorsGetPrimaryColor);
            this.mboundView16.setTextColor(tmGetColorsGetSecondaryTextColor);
            this.button.setTextColor(tmGetColorsGetPrimaryColor);
            ua.renlalix.cb.presentation.views.SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.refreshLayout, tmGetColorsGetProgressBackgroundColor);
            ua.renlalix.cb.presentation.views.SwipeRefreshLayout.applyColorScheme(this.refreshLayout, tmGetColorsGetPrimaryColor);
            ViewAdapters.setBackgroundColor(this.titleView, ColorUtils.resolveColor(tmGetColorsGetBackgroundColor));
            this.titleView.setTextColor(tmGetColorsGetTextColor);
            this.titleView.setTint(ColorUtils.toColorStateList(tmGetColorsGetPrimaryColor));
            ViewAdapters.setBackgroundColor(this.bottomDivider, ColorUtils.resolveColor(tmGetColorsGetDividerColor));
            this.emptyText.setTextColor(tmGetColorsGetSecondaryTextColor);
        }
        // Both visibilities come from the same 0x98 inputs, so they are always updated together.
        if((dirtyFlags & 0x98L) != 0) {
            this.selectAction.setVisibility(selectActionVisibility);
            this.tabLayout.setVisibility(tabLayoutVisibility);
        }
        if((dirtyFlags & 0x94L) != 0) {
            this.header.setVisibility(progressVisibility);
        }
        // titleText shows the date and is also the view whose click calls onClickDate.
        if((dirtyFlags & 0x92L) != 0) {
            TextBindingAdapters.setText(this.titleText, dateGetValue);
        }
        if((dirtyFlags & 0x90L) != 0) {
            this.refreshLayout.setEnabled(refreshEnabled);
        }
        // Child bindings run on every pass regardless of this binding's flags; includedAmount runs
        // only once its stub has inflated a binding.
        executeBindingsOn(this.toolbar);
        if(this.includedAmount.getBinding() != null) {
            executeBindingsOn(this.includedAmount.getBinding());
        }
    }

    /**
     * Bit 0x10 falls inside every view-model mask, so a new view model re-reads and re-registers
     * all of its observed values.
     */
    @Override 
    public void setPaymentsViewModel(PaymentsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x10L;
        }
        // 28 is the same id that setVariable matches for this view model.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * LiveData registrations only observe with an owner, so the owner is forwarded to the child
     * binding so that its LiveData is observed as well.
     */
    @Override 
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x20 reaches only the 0xa0 block, so a theme change recolors views without re-reading
     * view-model data.
     */
    @Override 
    public void setTm(ThemeManager tm) {
        this.tm = tm;
        synchronized(this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    /**
     * Only stores the value; nothing in executeBindings reads it, so no flag is set and no rebind
     * is requested.
     */
    @Override 
    public void setCompanyViewModel(CompanyViewModel companyViewModel) {
        this.companyViewModel = companyViewModel;
    }

    /**
     * Pending if any bit of this binding's own flags is set or the toolbar binding reports pending
     * work.
     */
    @Override 
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }
        if(this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not declare, so the caller can tell the variable
     * was not accepted.
     */
    @Override 
    public boolean setVariable(int variableId,Object variable) {

        boolean variableSet = true;
        if(28 == variableId) {

            setPaymentsViewModel((ua.renlalix.cb.ui.payments.PaymentsViewModel) variable);
        } else if(BindingIds.companyViewModel == variableId) {

            setCompanyViewModel((ua.renlalix.cb.ui.company.CompanyViewModel) variable);
        } else if(BindingIds.tm == variableId) {

            setTm((ThemeManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override 
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed: 0x80 lies inside every mask in executeBindings, so
            // dropping the individual bits loses nothing.
            this.mDirtyFlags = 0x80L;
        }
        // The child binding is invalidated too, because its own pass runs from executeBindingsOn.
        this.toolbar.invalidateAll();
        requestRebind();
    }

}
