/*
 * Binds a form with a card-number field: it fills the view references its superclass declares,
 * shows the view model's card number in cardNumberInput, writes typed text back into the view
 * model, ties the save button and progress overlay to the progress LiveData, and recolors views
 * from the ThemeManager. Setters, observable callbacks and invalidateAll only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * same lock, and each bit group decides which reads and view updates run. The included card-type
 * binding is invalidated and rebound together with this one.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import adapters.ObservableString;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.corp_cards.add_card_fuel.MelsaTraAddNewFuelCardViewModel;
import bindingadapters.ColorUtils;
import adapters.TextBindingAdapters;
import app.res.BindingIds;

public class MelsaTraAddFuelCardBinding extends FragmentAddFuelCardBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen binding slots; slot 2 (the LinearLayout kept as mboundView1) contains the
        // included notice layout, whose binding lands in slot 10.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(2, new String[]{"layout_corp_cards_add_new_notice"}, new int[]{10}, new int[]{R.layout.layout_corp_cards_add_new_notice});
        // Views that carry no expressions are found by id into slots 11 to 13 so mapBindings can
        // still hand them to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.textInputLayoutCard, 12);
        sViewsWithIds.put(R.id.space, 13);
    }

    @NonNull
    private final LinearLayout buttonRow;
    @NonNull
    private final TextView titleText;
    @Nullable
    private InverseBindingListener cardNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardNumber.get()
            //         is viewModel.cardNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextBindingAdapters.getTextString(cardNumberInput);
            // viewModel
            MelsaTraAddNewFuelCardViewModel viewModel = MelsaTraAddFuelCardBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cardNumber
            ObservableString viewModelCardNumber = null;
            // viewModel.cardNumber != null
            boolean viewModelCardNumberJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCardNumber = viewModel.getCardNumber();
                // viewModel.cardNumber != null
                viewModelCardNumberJavaLangObjectNull = (viewModelCardNumber) != (null);
                if (viewModelCardNumberJavaLangObjectNull) {


                    viewModelCardNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final RelativeLayout progressContainer;
    @NonNull
    private final CircularProgressBar progressBar;
    /**
     * Dirty bits: 0x1 cardNumber changed, 0x2 included notice binding changed, 0x4 progress
     * changed, 0x8 view model set, 0x10 theme set, 0x20 full invalidation; -1 marks everything
     * until the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public MelsaTraAddFuelCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MelsaTraAddFuelCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields: 0 for viewModel.cardNumber, 1 for the
        // included binding, 2 for the progress LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (MaterialButton) bindings[7]
                , (ShadowLayout) bindings[3]
                , (TextInputEditText) bindings[6]
                , (SimpleTextBinding2) bindings[10]
                , (ConstraintLayout) bindings[0]
                , (ScrollView) bindings[11]
                , (View) bindings[13]
                , (CustomTextInputLayout) bindings[12]
                , (TitleView) bindings[1]
        );
        this.saveButton.setTag(null);
        this.cardShadowLayout.setTag(null);
        this.cardNumberInput.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.buttonRow = (LinearLayout) bindings[4];
        this.buttonRow.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.progressContainer = (RelativeLayout) bindings[8];
        this.progressContainer.setTag(null);
        this.progressBar = (CircularProgressBar) bindings[9];
        this.progressBar.setTag(null);
        setContainedBinding(this.cardTypeView);
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets bit 0x20 so the first executeBindings reads everything and installs the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        // The included binding is fully invalidated as well, so a full refresh reaches it too.
        cardTypeView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings runs it through
        // executeBindingsOn.
        if (cardTypeView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for the viewModel and tm ids; any other variable id yields false.
        if (BindingIds.viewModel == variableId) {
            setViewModel((MelsaTraAddNewFuelCardViewModel) variable);
        } else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MelsaTraAddNewFuelCardViewModel ViewModel) {
        // Bit 0x8 makes the next pass re-read cardNumber and progress from the new view model and
        // move both registrations to it.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cardTypeView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        // Bit 0x10 selects only the color block in executeBindings; the view model reads are
        // skipped.
        this.theme = Tm;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true from a handler asks the superclass to schedule a rebind; unknown local
        // field ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeCardNumber((ObservableString) object, fieldId);
            case 1:
                return onChangeNotice((SimpleTextBinding2) object, fieldId);
            case 2:
                return onChangeVmProgress((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCardNumber(ObservableString CardNumber, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the whole observable, sets a bit; changes reported with
            // other field ids are ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNotice(SimpleTextBinding2 Notice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVmProgress(LiveData<Boolean> ViewModelProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock lets setters called during this pass queue
        // a new rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tmWrongIndicatorTextColor = 0;
        int tmButtonTextColor = 0;
        int tmStrokeColor = 0;
        java.lang.String viewModelCardNumberGet = null;
        boolean vmProgressGet = false;
        LiveData<Boolean> viewModelProgress = null;
        ObservableString viewModelCardNumber = null;
        boolean vmProgressGetBooleanJavaLangObjectNull = false;
        int vmProgressGetViewVISIBLEViewGONE1 = 0;
        int tmDividerFormColor = 0;
        int tmErrorColor = 0;
        ThemeColors tmColors = null;
        int tmCardNumberTextColor = 0;
        ThemeManager tm = theme;
        MelsaTraAddNewFuelCardViewModel viewModel = this.viewModel;


        // 0x2d joins the bits that need view model data: cardNumber (0x1), progress (0x4), view
        // model (0x8) and invalidation (0x20).
        if ((dirtyFlags & 0x2dL) != 0) {


            // 0x29 leaves out 0x4, so a progress change alone does not re-read the card number.
            if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cardNumber
                    viewModelCardNumber = viewModel.getCardNumber();
                }
                // Called even when viewModelCardNumber is null so a registration to an old view
                // model's observable is dropped.
                updateRegistration(0, viewModelCardNumber);

                if (viewModelCardNumber != null) {
                    // read viewModel.cardNumber.get()
                    viewModelCardNumberGet = viewModelCardNumber.get();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                // Same pattern for the LiveData as local field 2, observed through the lifecycle
                // owner set on the binding.
                updateLiveDataRegistration(2, viewModelProgress);


                // read viewModel.progress.getValue()
                vmProgressGet = ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
                if ((dirtyFlags & 0x2cL) != 0) {
                    if (vmProgressGet) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read vmProgressGet ? View.VISIBLE : View.GONE
                vmProgressGetViewVISIBLEViewGONE1 = ((vmProgressGet) ? (View.VISIBLE) : (View.GONE));
                // read !vmProgressGet
                vmProgressGetBooleanJavaLangObjectNull = ViewDataBinding.safeUnbox(Boolean.valueOf(!(vmProgressGet)));
            }
        }

        // 0x30 fires on a theme change or invalidation; with a null theme or null colors every
        // color stays 0, a fully transparent color int, and is still applied.
        if ((dirtyFlags & 0x30L) != 0) {


            if (tm != null) {
                // read tm.colors
                tmColors = tm.getColors();
            }


            if (tmColors != null) {
                // read tm.colors.wrongIndicatorTextColor
                tmWrongIndicatorTextColor = tmColors.getWrongIndicatorTextColor();
                // read tm.colors.buttonTextColor
                tmButtonTextColor = tmColors.getButtonTextColor();
                // read tm.colors.strokeColor
                tmStrokeColor = tmColors.getStrokeColor();
                // read tm.colors.cardNumberTextColor
                tmCardNumberTextColor = tmColors.getCardNumberTextColor();
                // read tm.colors.dividerFormColor
                tmDividerFormColor = tmColors.getDividerFormColor();
                // read tm.colors.errorColor
                tmErrorColor = tmColors.getErrorColor();
            }
        }
        // The save button is enabled exactly when progress is false, so it cannot be pressed while
        // the progress overlay is shown.
        if ((dirtyFlags & 0x2cL) != 0) {

            this.saveButton.setEnabled(vmProgressGetBooleanJavaLangObjectNull);
            this.progressContainer.setVisibility(vmProgressGetViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            ViewBindingAdapters.bindButtonTintColor(this.saveButton, tmButtonTextColor);
            this.cardShadowLayout.setShadowColor(tmDividerFormColor);
            this.cardNumberInput.setTextColor(tmCardNumberTextColor);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.buttonRow, tmWrongIndicatorTextColor, tmStrokeColor);
            this.titleText.setTextColor(tmErrorColor);
            ViewBindingAdapters.bindProgressColor(this.progressBar, tmButtonTextColor);
            // Passes the theme on to the included binding, whose own bindings run through
            // executeBindingsOn below.
            this.cardTypeView.setTm(tm);
            this.titleView.setTextColor(tmCardNumberTextColor);
            this.titleView.setTint(ColorUtils.toColorStateList(tmButtonTextColor));
        }
        // Worked case: setTm alone gives dirtyFlags 0x10, which matches only 0x30, so the text is
        // not rewritten and only colors change.
        if ((dirtyFlags & 0x29L) != 0) {

            adapters.ViewBindingAdapters.setTextIfChanged(this.cardNumberInput, viewModelCardNumberGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Installed only on full invalidation, so the listener is attached once per
            // invalidateAll rather than on every text update.
            TextBindingAdapters.setTextWatcher(this.cardNumberInput, null, null, null, cardNumberandroidTextAttrChanged);
        }
        // Runs the included binding's pending bindings after this one's values, including the
        // theme just passed to it.
        executeBindingsOn(cardTypeView);
    }
}
