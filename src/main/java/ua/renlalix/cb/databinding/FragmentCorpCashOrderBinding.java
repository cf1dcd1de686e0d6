/*
 * Binds a corporate card cash-order form to its view model and theme. The entered amount flows
 * both ways between an ObservableField in the view model and the amount input, and theme colours
 * are painted onto hints, shadows, option rows, buttons, progress and error views. Each setter,
 * and each change notice from the observed amount field, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes the bits and runs only the sections whose masks match. The
 * amount field is observed as local field 0 and is re-registered on every pass that touches the
 * amount, so it follows the current view model.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.BindingIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.HintContentView;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;
import ua.renlalix.cb.ui.corp_cards.cash_order.CorporateCardCashOrderViewModel;

public class FragmentCorpCashOrderBinding extends CorporateCardCashOrderFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These five views have no binding expression, so they are found by id and put in slots 37
        // to 41 of the 42-slot bindings array, after the root and tagged views in slots 0 to 36.
        sViewsWithIds.put(R.id.scrollView, 37);
        sViewsWithIds.put(R.id.textInputLayoutAmount, 38);
        sViewsWithIds.put(R.id.space, 39);
        sViewsWithIds.put(R.id.progressLayout, 40);
        sViewsWithIds.put(R.id.errorLayout, 41);
    }
    // views
    @Nullable
    private final LinearLayout optionOneLayout;
    @NonNull
    private final TextView optionOneTitle;
    @Nullable
    private final LinearLayout optionTwoLayout;
    @NonNull
    private final TextView optionTwoTitle;
    @Nullable
    private final LinearLayout optionThreeLayout;
    @NonNull
    private final TextView optionThreeTitle;
    @Nullable
    private final LinearLayout optionFourLayout;
    @NonNull
    private final AppCompatImageView optionFourIcon;
    @NonNull
    private final TextView optionFourTitle;
    @NonNull
    private final AppCompatImageView optionFiveIcon;
    @NonNull
    private final TextView optionFiveTitle;
    @NonNull
    private final AppCompatImageView optionSixIcon;
    @NonNull
    private final TextView optionSixTitle;
    @NonNull
    private final AppCompatImageView optionSevenIcon;
    @NonNull
    private final TextView optionSevenTitle;
    @NonNull
    private final CircularProgressBar progressIndicator;
    @NonNull
    private final TextView progressTitle;
    @Nullable
    private final TextView errorTitle;
    @Nullable
    private final LinearLayout noticeLayout;
    @NonNull
    private final TextView errorMessage;
    // listeners
    // writes the entered amount back into the view model
    private InverseBindingListener amountListener = new InverseBindingListener() {
        // onChange is the inverse side of the two-way amount binding. It is called on each text
        // change of amountInput (hooked by the setTextWatcher call in the first binding) and
        // copies the current text into the view model's amount field. With no view model or no
        // field, the typed text stays only in the view.
        @Override
        public void onChange() {
            String amount = TextViewBindingAdapter.getTextString(amountInput);
            CorporateCardCashOrderViewModel cashOrder = mCashOrder;
            if (cashOrder != null) {
                ObservableField<String> cashOrderAmount = cashOrder.getCashOrderAmount();
                if (cashOrderAmount != null) {
                    // Setting the field fires its change notice. That notice returns through
                    // onCashOrderAmountChanged as dirty bit 0x1 and schedules a pass that hands
                    // the same value to setTextIfChanged.
                    cashOrderAmount.set(amount);
                }
            }
        }
    };

    public FragmentCorpCashOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills the 42-slot array from view tags
        // and from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentCorpCashOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that this binding observes one local field, the amount
        // ObservableField at id 0; the slots are cast in the order of the base constructor's view
        // parameters.
        super(bindingComponent, root, 1
            , (ShadowLayout) bindings[14]
            , (HintContentView) bindings[19]
            , (MaterialButton) bindings[33]
            , (HintContentView) bindings[18]
            , (ShadowLayout) bindings[10]
            , (HintContentView) bindings[13]
            , (LinearLayout) bindings[41]
            , (TextViewError) bindings[35]
            , (TextInputEditText) bindings[9]
            , (LinearLayout) bindings[2]
            , (ShadowLayout) bindings[24]
            , (ShadowLayout) bindings[6]
            , (RelativeLayout) bindings[40]
            , (ShadowLayout) bindings[20]
            , (HintContentView) bindings[23]
            , (HintContentView) bindings[17]
            , (MaterialButton) bindings[36]
            , (ConstraintLayout) bindings[0]
            , (ScrollView) bindings[37]
            , (View) bindings[39]
            , (CustomTextInputLayout) bindings[38]
            , (TitleView) bindings[1]
            );
        // Clears the tags that mapBindings read to locate each bound view.
        this.amountShadow.setTag(null);
        this.amountHint.setTag(null);
        this.submitButton.setTag(null);
        this.currencyHint.setTag(null);
        this.currencyShadow.setTag(null);
        this.feeHint.setTag(null);
        this.errorView.setTag(null);
        this.amountInput.setTag(null);
        this.infoLayout.setTag(null);
        this.optionOneLayout = (LinearLayout) bindings[11];
        this.optionOneLayout.setTag(null);
        this.optionOneTitle = (TextView) bindings[12];
        this.optionOneTitle.setTag(null);
        this.optionTwoLayout = (LinearLayout) bindings[15];
        this.optionTwoLayout.setTag(null);
        this.optionTwoTitle = (TextView) bindings[16];
        this.optionTwoTitle.setTag(null);
        this.optionThreeLayout = (LinearLayout) bindings[21];
        this.optionThreeLayout.setTag(null);
        this.optionThreeTitle = (TextView) bindings[22];
        this.optionThreeTitle.setTag(null);
        this.optionFourLayout = (LinearLayout) bindings[25];
        this.optionFourLayout.setTag(null);
        this.optionFourIcon = (AppCompatImageView) bindings[26];
        this.optionFourIcon.setTag(null);
        this.optionFourTitle = (TextView) bindings[27];
        this.optionFourTitle.setTag(null);
        this.optionFiveIcon = (AppCompatImageView) bindings[28];
        this.optionFiveIcon.setTag(null);
        this.optionFiveTitle = (TextView) bindings[29];
        this.optionFiveTitle.setTag(null);
        this.optionSixIcon = (AppCompatImageView) bindings[3];
        this.optionSixIcon.setTag(null);
        this.optionSixTitle = (TextView) bindings[30];
        this.optionSixTitle.setTag(null);
        this.optionSevenIcon = (AppCompatImageView) bindings[31];
        this.optionSevenIcon.setTag(null);
        this.optionSevenTitle = (TextView) bindings[32];
        this.optionSevenTitle.setTag(null);
        this.progressIndicator = (CircularProgressBar) bindings[34];
        this.progressIndicator.setTag(null);
        this.progressTitle = (TextView) bindings[4];
        this.progressTitle.setTag(null);
        this.errorTitle = (TextView) bindings[5];
        this.errorTitle.setTag(null);
        this.noticeLayout = (LinearLayout) bindings[7];
        this.noticeLayout.setTag(null);
        this.errorMessage = (TextView) bindings[8];
        this.errorMessage.setTag(null);
        this.infoShadow.setTag(null);
        this.notesShadow.setTag(null);
        this.cardShadow.setTag(null);
        this.cardHint.setTag(null);
        this.cardNumberHint.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // First binding: invalidateAll sets bit 0x8, which every mask in executeBindings includes,
        // so the amount, theme and one-time sections all run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x8 section installs the text watcher and the fixed brownGrey tints, so
                // invalidateAll must set this bit for them to be applied again.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the numeric id this binding uses for cashOrder, the same id setCashOrder passes to
        // notifyPropertyChanged; any other id that is not tm returns false.
        if (28 == variableId) {
            setCashOrder((CorporateCardCashOrderViewModel) variable);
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
    public void setCashOrder(@Nullable CorporateCardCashOrderViewModel CashOrder) {
        this.mCashOrder = CashOrder;
        synchronized(this) {
            // Bit 0x2 is in mask 0xb, so the next pass reads the new view model's amount field,
            // re-registers it and writes its value to the input; the theme section (mask 0xc) is
            // not repeated.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        this.mTm = Tm;
        synchronized(this) {
            // Bit 0x4 matches only mask 0xc, so a theme change repaints colours without touching
            // the amount text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the amount ObservableField, is observed; returning false for any
        // other id tells the base class that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onCashOrderAmountChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onCashOrderAmountChanged(ObservableField<String> CashOrderAmount, int fieldId) {
        // Field id 0 is the whole-object id that an ObservableField reports when its value is set;
        // any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: typing "50" sets the field and this sets 0x1. In the next pass, 0x1
                    // & 0xb is non-zero, so the amount is rewritten, while 0x1 & 0xc is zero, so
                    // no colours are touched.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared together, so setters or field changes that arrive
            // during binding mark a new pass rather than being lost.
            mDirtyFlags = 0;
        }
        // The variables are copied into locals once, so every section of this pass sees the same
        // view model and theme manager.
        CorporateCardCashOrderViewModel cashOrder = mCashOrder;
        ThemeColors tmF = null;
        ObservableField<String> cashOrderAmount = null;
        int tmFSwapperPrimary = 0;
        String AndroidStringAmount = null;
        int tmFTextIsOnAccentColor = 0;
        int tmFTextIsOnLayoutColor173Brightness = 0;
        int tmFTextIsOnAccentColor84Brightness122Opacity10p = 0;
        int tmFAccentColor = 0;
        int tmFSwapperSecondary80p = 0;
        int tmFSwapperTertiary = 0;
        ThemeManager tm = mTm;

        if ((dirtyFlags & 0xbL) != 0) {


                if (cashOrder != null) {
                    // read cashOrder.getCashOrderAmount()
                    cashOrderAmount = cashOrder.getCashOrderAmount();
                }
                // Registers local id 0 on the current field. When the view model or its field is
                // null, this gets null, so the previous field stops triggering rebinds.
                updateRegistration(0, cashOrderAmount);


                // AndroidStringAmount stays null when there is no view model or field, and that
                // null is still passed to setTextIfChanged at the end.
                if (cashOrderAmount != null) {
                    // read cashOrder.getCashOrderAmount().get()
                    AndroidStringAmount = cashOrderAmount.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                    // read tm.getColors()
                    tmF = (tm != null) ? tm.getColors() : null;


                // With no theme manager or no colours, every colour stays 0, the fully transparent
                // value, and is still applied.
                if (tmF != null) {
                    // read tm.getColors().getSwapperPrimary()
                    tmFSwapperPrimary = tmF.getSwapperPrimary();
                    // read tm.getColors().getAccentColor()
                    tmFAccentColor = tmF.getAccentColor();
                    // read tm.getColors().getSwapperSecondary80p()
                    tmFSwapperSecondary80p = tmF.getSwapperSecondary80p();
                    // read tm.getColors().getTextIsOnAccentColor()
                    tmFTextIsOnAccentColor = tmF.getTextIsOnAccentColor();
                    // read tm.getColors().getTextIsOnAccentColor84Brightness122Opacity10p()
                    tmFTextIsOnAccentColor84Brightness122Opacity10p = tmF.getTextIsOnAccentColor84Brightness122Opacity10p();
                    // read tm.getColors().getSwapperTertiary()
                    tmFSwapperTertiary = tmF.getSwapperTertiary();
                    // read tm.getColors().getTextIsOnLayoutColor()
                    tmFTextIsOnLayoutColor173Brightness = tmF.getTextIsOnLayoutColor();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.amountShadow.setShadowColor(tmFTextIsOnAccentColor84Brightness122Opacity10p);
            this.amountHint.setTextColor(tmFTextIsOnAccentColor);
            ViewBindingAdapters.setBackgroundTint(this.submitButton, tmFAccentColor);
            this.currencyHint.setTextColor(tmFTextIsOnAccentColor);
            this.currencyShadow.setShadowColor(tmFTextIsOnAccentColor84Brightness122Opacity10p);
            this.feeHint.setTextColor(tmFTextIsOnAccentColor);
            this.errorView.setTextColor(tmFTextIsOnLayoutColor173Brightness);
            this.amountInput.setTextColor(tmFTextIsOnAccentColor);
            // The info panel gets the tertiary colour with a 0 stroke colour, while the option and
            // notice rows get the primary colour with the secondary colour as stroke.
            ViewBindingAdapters.setBackgroundAndStroke(this.infoLayout, tmFSwapperTertiary, 0);
            ViewBindingAdapters.setBackgroundAndStroke(this.optionOneLayout, tmFSwapperPrimary, tmFSwapperSecondary80p);
            this.optionOneTitle.setTextColor(tmFTextIsOnLayoutColor173Brightness);
            ViewBindingAdapters.setBackgroundAndStroke(this.optionTwoLayout, tmFSwapperPrimary, tmFSwapperSecondary80p);
            this.optionTwoTitle.setTextColor(tmFTextIsOnLayoutColor173Brightness);
            ViewBindingAdapters.setBackgroundAndStroke(this.optionThreeLayout, tmFSwapperPrimary, tmFSwapperSecondary80p);
            this.optionThreeTitle.setTextColor(tmFTextIsOnLayoutColor173Brightness);
            ViewBindingAdapters.setBackgroundAndStroke(this.optionFourLayout, tmFSwapperPrimary, tmFSwapperSecondary80p);
            ViewBindingAdapters.setImageTint(this.optionFourIcon, tmFAccentColor);
            this.optionFourTitle.setTextColor(tmFTextIsOnAccentColor);
            // The option titles' compound drawables take a ColorStateList, so the accent colour is
            // wrapped as a single-state list.
            ViewBindingAdapters.setCompoundDrawablesTintList(this.optionFourTitle, Converters.convertColorToColorStateList(tmFAccentColor));
            ViewBindingAdapters.setImageTint(this.optionFiveIcon, tmFAccentColor);
            this.optionFiveTitle.setTextColor(tmFTextIsOnAccentColor);
            ViewBindingAdapters.setCompoundDrawablesTintList(this.optionFiveTitle, Converters.convertColorToColorStateList(tmFAccentColor));
            this.optionSixTitle.setTextColor(tmFTextIsOnLayoutColor173Brightness);
            ViewBindingAdapters.setImageTint(this.optionSevenIcon, tmFAccentColor);
            this.optionSevenTitle.setTextColor(tmFTextIsOnAccentColor);
            ViewBindingAdapters.setCompoundDrawablesTintList(this.optionSevenTitle, Converters.convertColorToColorStateList(tmFAccentColor));
            ViewBindingAdapters.bindProgressColor(this.progressIndicator, tmFAccentColor);
            this.progressTitle.setTextColor(tmFTextIsOnLayoutColor173Brightness);
            this.errorTitle.setTextColor(tmFTextIsOnLayoutColor173Brightness);
            ViewBindingAdapters.setBackgroundAndStroke(this.noticeLayout, tmFSwapperPrimary, tmFSwapperSecondary80p);
            this.errorMessage.setTextColor(tmFTextIsOnLayoutColor173Brightness);
            this.infoShadow.setShadowColor(tmFTextIsOnAccentColor84Brightness122Opacity10p);
            this.notesShadow.setShadowColor(tmFTextIsOnAccentColor84Brightness122Opacity10p);
            this.cardShadow.setShadowColor(tmFTextIsOnAccentColor84Brightness122Opacity10p);
            this.cardHint.setTextColor(tmFTextIsOnAccentColor);
            this.cardNumberHint.setTextColor(tmFTextIsOnAccentColor);
            this.confirmButton.setTextColor(tmFAccentColor);
            this.titleView.setTextColor(tmFTextIsOnAccentColor);
            this.titleView.setTint(Converters.convertColorToColorStateList(tmFAccentColor));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // These tints use the fixed brownGrey resource, not the theme, so they run only on the
            // initial or full binding (bit 0x8) and are not reapplied when tm changes.
            HintContentView.setDrawableTint(this.amountHint, Converters.convertColorToColorStateList(getColorFromResource(this.amountHint, R.color.brownGrey)));
            HintContentView.setDrawableTint(this.currencyHint, Converters.convertColorToColorStateList(getColorFromResource(this.currencyHint, R.color.brownGrey)));
            HintContentView.setDrawableTint(this.feeHint, Converters.convertColorToColorStateList(getColorFromResource(this.feeHint, R.color.brownGrey)));
            // Hooks amountListener as the attribute-changed callback, so every text change in
            // amountInput flows back to the view model; the before, on and after callbacks are
            // left null.
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, amountListener);
            ViewBindingAdapters.setImageTint(this.optionSixIcon, getColorFromResource(this.optionSixIcon, R.color.brownGrey));
            HintContentView.setDrawableTint(this.cardHint, Converters.convertColorToColorStateList(getColorFromResource(this.cardHint, R.color.brownGrey)));
            HintContentView.setDrawableTint(this.cardNumberHint, Converters.convertColorToColorStateList(getColorFromResource(this.cardNumberHint, R.color.brownGrey)));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Runs last, after the colour sections, whenever the amount field, the view model or a
            // full binding is flagged.
            adapters.ViewBindingAdapters.setTextIfChanged(this.amountInput, AndroidStringAmount);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cashOrder.cashOrderAmount
        flag 1 (0x2L): cashOrder
        flag 2 (0x4L): tm
        flag 3 (0x8L): null
    flag mapping end*/
}
