/*
 * Binds a chart layout to an ExchangeRatesViewModel and a ThemeManager, and also drives the
 * ExchangeRatesBinding nested through the layout_top_rates include. Setters and LiveData change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits, re-reads only the LiveData and colors whose bits are set, and pushes
 * them to the chart, visibilities, text, colors and listeners. Error and progress state together
 * decide which of two view groups is hidden. The confirm button and the pull-to-refresh gesture
 * both call back into this class and end in the view model's refreshRates.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.google.android.material.button.MaterialButton;

import adapters.ViewBindingAdapters;
import app.binding.rates.ClickListener;
import app.binding.rates.RefreshListener;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.SwipeRefreshLayout;
import ua.renlalix.cb.presentation.views.SwitchMultiButton;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.exchange_rates.ExchangeRatesViewModel;

/**
 * Implements both callback interfaces so the listener objects built in the constructor can call
 * back into this binding with a source id.
 */
public class ExchangeRatesBinding2 extends ExchangeRatesChartFragmentBinding implements ClickListener.ClickCallback, RefreshListener.RefreshCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 11-slot bindings array reserves slot 10 for the binding of the layout_top_rates
        // include, which sits inside the view held in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(4, new String[]{"layout_top_rates"}, new int[]{10}, new int[]{R.layout.layout_top_rates});
        // No view is looked up by id alone; every slot is filled from binding tags or from the
        // include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final SwipeRefreshLayout swipeRefresh;
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final FrameLayout contentFrame;
    // listeners
    private final View.OnClickListener clickListener;
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;

    public ExchangeRatesBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the slot array before the private constructor casts each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ExchangeRatesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of local field ids, matching cases 0 to 5 in onFieldChange; the casts
        // follow the superclass constructor's parameter order, not slot order.
        super(bindingComponent, root, 6
            , (LineChart) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (ExchangeRatesBinding) bindings[10]
            , (MaterialButton) bindings[9]
            , (SwitchMultiButton) bindings[2]
            , (TitleView) bindings[1]
            );
        // Clearing each tag removes the binding marker that mapBindings matched to find the view.
        this.chart.setTag(null);
        this.container.setTag(null);
        this.dateText.setTag(null);
        this.chartContainer.setTag(null);
        // Marks this binding as the container of the included one, whose pending work is run from
        // the end of executeBindings.
        setContainedBinding(this.exchangeRates);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[3];
        this.swipeRefresh.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[5];
        this.contentFrame.setTag(null);
        this.confirmButton.setTag(null);
        this.switchButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 2);
        refreshListener = new RefreshListener(this, 1);
        // Sets the full-rebind bit so the first pass binds every view, including the listeners
        // that are attached only on that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x100 is in every mask executeBindings tests, so it already
        // implies every other rebind; bit 0x1 is covered by invalidating the included binding
        // next.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Invalidating the included binding too makes both redraw fully on the next pass.
        exchangeRates.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or the included one still has unprocessed changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (exchangeRates.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than viewModel and tm returns false, so the caller can tell the variable
        // has no slot here.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((ExchangeRatesViewModel) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ExchangeRatesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x40 is part of every view-model mask (0x17e, 0x142, 0x154, 0x148, 0x150, 0x160,
            // 0x144, 0x140), so a new view model re-reads every LiveData and re-registers
            // observers on the new instances.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.mTm = tm;
        synchronized(this) {
            // Bit 0x80 appears only in mask 0x180, so a new tm affects just the color bindings and
            // the tm handed to the included binding.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding's LiveData observers follow the same
        // lifecycle.
        exchangeRates.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 1 to 5 match the ids passed to updateLiveDataRegistration in executeBindings;
        // id 0 is the included ExchangeRatesBinding.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((ExchangeRatesBinding) object, fieldId);
            case 1 :
                return onChangeLineDataHeaders((LiveData<SparseArray<String>>) object, fieldId);
            case 2 :
                return onChangeError((LiveData<Throwable>) object, fieldId);
            case 3 :
                return onChangeHighlights((LiveData<Highlight[]>) object, fieldId);
            case 4 :
                return onChangeVmProgress((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeLineData((LiveData<LineData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(ExchangeRatesBinding includedLayout, int fieldId) {
        // Only a whole-object change (_all) counts; since no mask in executeBindings includes bit
        // 0x1, its only effect is the included binding's own pass at the end.
        if (fieldId == app.res.BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLineDataHeaders(LiveData<SparseArray<String>> LineDataHeaders, int fieldId) {
        // Each LiveData handler marks its own bit from the flag mapping at the end and returns
        // true so a rebind is scheduled.
        if (fieldId == app.res.BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(LiveData<Throwable> Error, int fieldId) {
        if (fieldId == app.res.BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHighlights(LiveData<Highlight[]> Highlights, int fieldId) {
        if (fieldId == app.res.BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProgress(LiveData<Boolean> vmProgress, int fieldId) {
        if (fieldId == app.res.BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLineData(LiveData<LineData> LineData, int fieldId) {
        if (fieldId == app.res.BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits and
        // causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the fields once keeps the whole pass on one view model and one tm even if a
        // setter runs meanwhile.
        ExchangeRatesViewModel viewModel = this.mViewModel;
        ThemeManager tm = this.mTm;
        String viewModelErrorMessage = null;
        boolean viewModelErrorIsNull = false;
        boolean viewModelErrorNotNull = false;
        SparseArray<String> viewModelLineDataHeadersValue = null;
        Highlight[] viewModelHighlightsValue = null;
        LiveData<Boolean> viewModelIsProgress = null;
        Boolean viewModelIsProgressValue = null;
        boolean viewModelIsProgressUnboxed = false;
        LineData viewModelLineDataValue = null;
        int tmColorsColorPrimary = 0;
        int tmColorsPeriodButtonIconColor = 0;
        int tmColorsTextPrimary = 0;
        int tmColorsRateControlInactive = 0;
        boolean errorIsNullOrProgress = false;
        int contentVisibility = 0;
        int containerVisibility = 0;

        // 0x17e covers bits 0x2 to 0x40 plus 0x100, so any view-model or LiveData change enters
        // this block; a change to tm alone (0x80) skips it.
        if ((dirtyFlags & 0x17eL) != 0) {


            if ((dirtyFlags & 0x142L) != 0) {
                LiveData<SparseArray<String>> viewModelLineDataHeaders = null;

                    if (viewModel != null) {
                        // read viewModel.lineDataHeaders
                        viewModelLineDataHeaders = viewModel.getLineDataHeaders();
                }
                // Registering under id 1 ties later header changes to onChangeLineDataHeaders;
                // with a null view model the value below stays null.
                updateLiveDataRegistration(1, viewModelLineDataHeaders);


                if (viewModelLineDataHeaders != null) {
                    // read viewModel.lineDataHeaders.getValue()
                    viewModelLineDataHeadersValue = viewModelLineDataHeaders.getValue();
                }
            }
            // 0x154 joins error (0x4) and progress (0x10) because both feed the visibility rules
            // below.
            if ((dirtyFlags & 0x154L) != 0) {
                LiveData<Throwable> viewModelError = null;
                Throwable viewModelErrorValue = null;

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                }
                updateLiveDataRegistration(2, viewModelError);


                if (viewModelError != null) {
                    // read viewModel.error.getValue()
                    viewModelErrorValue = viewModelError.getValue();
                }


                // read viewModel.error.getValue() == null
                viewModelErrorIsNull = viewModelErrorValue == null;
                // read viewModel.error.getValue() != null
                viewModelErrorNotNull = viewModelErrorValue != null;
                // Records which way the null check went: 0x10000 for no error, 0x8000 for an
                // error; 0x8000 later tells the block near the end to read progress for the
                // container.
                if((dirtyFlags & 0x154L) != 0) {
                    if(viewModelErrorIsNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // 0x800 (no error) tells the later block to read progress for the content
                // visibility; 0x1000 marks the error case.
                if((dirtyFlags & 0x154L) != 0) {
                    if(viewModelErrorNotNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // The message is rebuilt only for error-related changes (0x144); with no error it
                // is null, which clears dateText.
                if ((dirtyFlags & 0x144L) != 0) {



                        // read viewModel.error.getValue() != null ? viewModel.error.getValue().getMessage() : null
                        viewModelErrorMessage = ((viewModelErrorValue != null) ? (viewModelErrorValue.getMessage()) : (null));
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {
                LiveData<Highlight[]> viewModelHighlights = null;

                    if (viewModel != null) {
                        // read viewModel.highlights
                        viewModelHighlights = viewModel.getHighlights();
                }
                updateLiveDataRegistration(3, viewModelHighlights);


                if (viewModelHighlights != null) {
                    // read viewModel.highlights.getValue()
                    viewModelHighlightsValue = ((Highlight[]) viewModelHighlights.getValue());
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isProgress
                        viewModelIsProgress = viewModel.isProgress();
                }
                updateLiveDataRegistration(4, viewModelIsProgress);


                // A null LiveData or a null value unboxes to false via safeUnbox, so unknown
                // progress counts as not loading.
                if (viewModelIsProgress != null) {
                    // read viewModel.isProgress.getValue()
                    viewModelIsProgressValue = viewModelIsProgress.getValue();
                }


                // read safeUnbox(viewModel.isProgress.getValue())
                viewModelIsProgressUnboxed = ViewDataBinding.safeUnbox(viewModelIsProgressValue);
            }
            if ((dirtyFlags & 0x160L) != 0) {
                LiveData<LineData> viewModelLineData = null;

                    if (viewModel != null) {
                        // read viewModel.lineData
                        viewModelLineData = viewModel.getLineData();
                }
                updateLiveDataRegistration(5, viewModelLineData);


                if (viewModelLineData != null) {
                    // read viewModel.lineData.getValue()
                    viewModelLineDataValue = viewModelLineData.getValue();
                }
            }
        }
        // When tm or its colors are null every color stays 0 and is still applied below.
        if ((dirtyFlags & 0x180L) != 0) {
                ThemeColors tmColors = null;



                if (tm != null) {
                    // read tm.getColors()
                    tmColors = tm.getColors();
                }


                if (tmColors != null) {
                    // read tm.colors.colorPrimary
                    tmColorsColorPrimary = tmColors.getColorPrimary();
                    // read tm.colors.periodButtonIconColor
                    tmColorsPeriodButtonIconColor = tmColors.getPeriodButtonIconColor();
                    // read tm.colors.textPrimary
                    tmColorsTextPrimary = tmColors.getTextPrimary();
                    // read tm.colors.rateControlInactive
                    tmColorsRateControlInactive = tmColors.getRateControlInactive();
                }
        }
        // the progress value is also needed when the error check alone does not decide a visibility
        if ((dirtyFlags & 0x8800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isProgress
                    viewModelIsProgress = viewModel.isProgress();
                }
                updateLiveDataRegistration(4, viewModelIsProgress);


                if (viewModelIsProgress != null) {
                    // read viewModel.isProgress.getValue()
                    viewModelIsProgressValue = viewModelIsProgress.getValue();
                }

                // Only with an error present (0x8000) does progress decide the container: error
                // set and progress false gives false, so the container is shown.
                if ((dirtyFlags & 0x8000L) != 0) {
                    errorIsNullOrProgress = ViewDataBinding.safeUnbox(viewModelIsProgressValue);
                }
                // With no error (0x800), progress alone decides whether content is hidden, even
                // when only the error bit was dirty and the progress block above did not run.
                if ((dirtyFlags & 0x800L) != 0) {
                    viewModelIsProgressUnboxed = ViewDataBinding.safeUnbox(viewModelIsProgressValue);
                }
        }
        // Outcome: no error and not loading shows content and hides the container; error and not
        // loading hides content and shows the container; loading hides both.
        if ((dirtyFlags & 0x154L) != 0) {

                // read viewModel.error.getValue() != null || progress
                boolean errorNotNullOrProgress = ((viewModelErrorNotNull) ? (true) : (viewModelIsProgressUnboxed));
                // read viewModel.error.getValue() == null || progress
                if (viewModelErrorIsNull) {
                    errorIsNullOrProgress = true;
                }
                // Bits 0x4000/0x2000 and 0x400/0x200 record which way each combined value went,
                // per the flag mapping.
                if((dirtyFlags & 0x154L) != 0) {
                    if(errorNotNullOrProgress) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x154L) != 0) {
                    if(errorIsNullOrProgress) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // 0 is View.VISIBLE.
                contentVisibility = ((errorNotNullOrProgress) ? (View.GONE) : (0));
                containerVisibility = ((errorIsNullOrProgress) ? (View.GONE) : (0));
        }

        // Chart updates are split by bit, so a change in data, headers or highlights re-applies
        // only that part.
        if ((dirtyFlags & 0x160L) != 0) {

            ViewBindingAdapters.setChartData(this.chart,
                viewModelLineDataValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            ViewBindingAdapters.setXAxisLabels(this.chart,
                viewModelLineDataHeadersValue);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            ViewBindingAdapters.setHighlights(this.chart,
                viewModelHighlightsValue);
        }
        if ((dirtyFlags & 0x154L) != 0) {

            this.container.setVisibility(containerVisibility);
            // The included layout's root and contentFrame always share one visibility.
            this.exchangeRates.getRoot().setVisibility(contentVisibility);
            this.contentFrame.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.dateText.setTextColor(tmColorsTextPrimary);
            // Passing tm on lets the included binding apply its own colors during its pass.
            this.exchangeRates.setTm(tm);
            SwipeRefreshLayout.setProgressBackgroundColorSchemeColor(this.swipeRefresh, tmColorsColorPrimary);
            // periodButtonIconColor drives the refresh spinner, the button tint, the selected
            // switch color and the title tint alike.
            SwipeRefreshLayout.applyColorScheme(this.swipeRefresh,
                tmColorsPeriodButtonIconColor
                    );
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindButtonTintColor(this.confirmButton,
                tmColorsPeriodButtonIconColor);
            ViewBindingAdapters.setSwitchSelectedColor(this.switchButton,
                tmColorsPeriodButtonIconColor);
            ViewBindingAdapters.setSwitchStrokeColor(this.switchButton,
                tmColorsRateControlInactive);
            ViewBindingAdapters.setSwitchUnselectedTextColor(this.switchButton,
                tmColorsTextPrimary);
            this.titleView.setTint(
                Converters.convertColorToColorStateList(tmColorsPeriodButtonIconColor));
        }
        if ((dirtyFlags & 0x144L) != 0) {

            TextViewBindingAdapter.setText(this.dateText,
                viewModelErrorMessage);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // The included binding receives the same view model instance.
            this.exchangeRates.setRatesModel(viewModel);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            ViewBindingAdapters.setRefreshing(this.swipeRefresh,
                viewModelIsProgressUnboxed);
        }
        // The listeners never change, so they are attached only on a full rebind (0x100).
        if ((dirtyFlags & 0x100L) != 0) {

            ViewBindingAdapters.bindOnRefresh(this.swipeRefresh, refreshListener, null);
            this.confirmButton.setOnClickListener(clickListener);
        }
        // Runs the included binding's pending work last, after it has received tm and the view
        // model above.
        ViewDataBinding.executeBindingsOn(exchangeRates);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ExchangeRatesViewModel viewModel = this.mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The confirm button and the swipe gesture both end in refreshRates; with no view model
        // set the event does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.refreshRates();
        }
    }
    @Override
    public final void onRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ExchangeRatesViewModel viewModel = this.mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not read, so every refresh gesture is handled the same way.
        if (viewModelJavaLangObjectNull) {



            viewModel.refreshRates();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): periodButtons
        flag 1 (0x2L): viewModel.lineDataHeaders
        flag 2 (0x4L): viewModel.error
        flag 3 (0x8L): viewModel.highlights
        flag 4 (0x10L): viewModel.isProgress
        flag 5 (0x20L): viewModel.lineData
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): tm
        flag 8 (0x100L): null
        flag 9 (0x200L): error == null || progress is false
        flag 10 (0x400L): error == null || progress is true
        flag 11 (0x800L): error != null is false
        flag 12 (0x1000L): error != null is true
        flag 13 (0x2000L): error != null || progress is false
        flag 14 (0x4000L): error != null || progress is true
        flag 15 (0x8000L): error == null is false
        flag 16 (0x10000L): error == null is true
    flag mapping end*/
}
