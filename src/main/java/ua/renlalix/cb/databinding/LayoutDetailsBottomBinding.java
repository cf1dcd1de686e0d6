/*
 * Binds a details card of ten views to a ThemeManager and a DetailsBottomViewModel. setTm and
 * setBottomViewModel, or setVariable, store the value, set a dirty bit and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views tied
 * to the changed input. Theme colours paint the card background, its stroke and all text.
 * View-model values fill the texts, pick label strings from the passport and budget flags, and
 * hide rows whose value is empty. The dirty bits are the state shared between setters and binding
 * passes, and they are guarded by synchronizing on the binding.
 */
package ua.renlalix.cb.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import app.res.BindingIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.ui.core.models.DetailsBottomViewModel;

/**
 * Dirty bits: 0x1 is the theme, 0x2 is the view model and 0x4 is full invalidation. Bits from 0x8
 * upward are set only inside executeBindings, where they record which branch a pass takes.
 */
public class LayoutDetailsBottomBinding extends DetailsBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutDetailsBottomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-slot array from the root view. There are no includes and no
        // extra id table, so slots 0 to 9 hold the root and the nine text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutDetailsBottomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, so nothing inside the theme or the view model is
        // watched for changes.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.accountNumberText.setTag(null);
        this.recipientLabel.setTag(null);
        this.bankNameText.setTag(null);
        this.bankNameLabel.setTag(null);
        this.headerText.setTag(null);
        this.passportText.setTag(null);
        this.passportLabel.setTag(null);
        this.nameText.setTag(null);
        this.nameLabel.setTag(null);
        setRootTag(root);
        // Starting with only bit 0x4 makes the first executeBindings apply both theme and view
        // model, because 0x4 matches both the 0x5 and the 0x6 masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces the bits instead of OR-ing them, because 0x4 already
                // triggers every section of executeBindings.
                mDirtyFlags = 0x4L;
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
            // An unknown id returns false so the caller can tell the variable was not taken. A
            // value of the wrong type throws ClassCastException at the cast.
            if (BindingIds.tm == variableId) {
                setTm((ThemeManager) variable);
            }
            else if (4 == variableId) {
                setBottomViewModel((DetailsBottomViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        // The field is written outside the lock and only the dirty bit is synchronized. The next
        // executeBindings reads whatever value is current at that time.
        this.mTheme = Tm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }
    @Override
    public void setBottomViewModel(@Nullable DetailsBottomViewModel viewModel) {
        this.mBottomViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returning false means later changes inside the theme or view model are not picked
        // up. Only calling a setter again causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and zeroed together under the lock. A setter that runs during this
            // pass sets a fresh bit and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager Tm = mTheme;
        DetailsBottomViewModel viewModel = mBottomViewModel;
        int tmBackgroundColor = 0;
        int tmStrokeColor = 0;
        int tmPrimaryTextColor = 0;
        int tmHeaderTextColor = 0;
        int tmSecondaryTextColor = 0;

        // 0x5 means the theme changed or everything is invalid. A null theme or null colours leave
        // every colour at 0, which setTextColor treats as fully transparent.
        if ((dirtyFlags & 0x5L) != 0) {
            ThemeColors tmColors = null;
            if (Tm != null) {
                tmColors = Tm.getColors();
            }
            if (tmColors != null) {
                tmBackgroundColor = tmColors.getCardBackgroundColor();
                tmStrokeColor = tmColors.getCardStrokeColor();
                tmPrimaryTextColor = tmColors.getPrimaryTextColor();
                tmHeaderTextColor = tmColors.getHeaderTextColor();
                tmSecondaryTextColor = tmColors.getSecondaryTextColor();
            }
        }

        boolean viewModelUsePassport = false;
        boolean viewModelIsBudget = false;
        java.lang.String viewModelAccountNumber = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelHeader = null;
        java.lang.String viewModelBankName = null;
        java.lang.String recipientLabelText = null;
        int viewModelBankNameEmptyViewGoneViewVisible = 0;
        // 0x6 means the view model changed or everything is invalid. A null view model leaves both
        // flags false and every string null, so the card takes the non-passport, non-budget path
        // with empty values.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    viewModelUsePassport = viewModel.isUsePassport();
                    viewModelIsBudget = viewModel.isBudget();
                    viewModelAccountNumber = viewModel.getAccountNumber();
                    viewModelName = viewModel.getName();
                    viewModelHeader = viewModel.getHeader();
                    viewModelBankName = viewModel.getBankName();
                }

            // 0x8 and 0x800 mark the no-passport branch, which uses the EDRPOU label and value.
            // 0x10 and 0x1000 mark the passport branch.
            if(viewModelUsePassport) {
                    dirtyFlags |= 0x10L | 0x1000L;
            }
            else {
                    dirtyFlags |= 0x8L | 0x800L;
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                dirtyFlags |= viewModelUsePassport ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x8L) != 0) {
                dirtyFlags |= viewModelIsBudget ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsBudget) {
                        dirtyFlags |= 0x4000L | 0x40000L;
                }
                else {
                        dirtyFlags |= 0x2000L | 0x20000L;
                }
            }
            // Example: isBudget true picks recipient_acc, and false picks recipient_accCardNum.
            recipientLabelText = recipientLabel.getResources().getString(viewModelIsBudget ? R.string.recipient_acc : R.string.recipient_accCardNum);
            boolean viewModelBankNameEmpty = TextUtils.isEmpty(viewModelBankName);
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= viewModelBankNameEmpty ? 0x400L : 0x200L;
            }
            // An empty or null bank name hides both the bank name value and its label.
            viewModelBankNameEmptyViewGoneViewVisible = viewModelBankNameEmpty ? View.GONE : View.VISIBLE;
        }

        java.lang.String passportLabelEdrpouText = (dirtyFlags & 0x8L) != 0
                ? passportLabel.getResources().getString(viewModelIsBudget ? R.string.recipient_edrpou_budget : R.string.erdpou_inn) : null;
        java.lang.String viewModelEDROPU = (dirtyFlags & 0x800L) != 0 && viewModel != null ? viewModel.getEDROPU() : null;
        java.lang.String passportLabelText = null;
        if ((dirtyFlags & 0x10L) != 0) {
                boolean viewModelUseIdPassport = false;
                if (viewModel != null) {
                    viewModelUseIdPassport = viewModel.isUseIdPassport();
                }
            dirtyFlags |= viewModelUseIdPassport ? 0x100L : 0x80L;
            // This is reached only on the passport branch. isUseIdPassport true picks id_passport,
            // and false picks hint_recipient_passport.
            passportLabelText = viewModelUseIdPassport ? passportLabel.getResources().getString(R.string.id_passport) : passportLabel.getResources().getString(R.string.hint_recipient_passport);
        }
        java.lang.String viewModelPassport = null;
        if ((dirtyFlags & 0x1000L) != 0 && viewModel != null) {
            viewModelPassport = viewModel.getPassport();
        }
        // Bit 0x2000 is set only for non-budget models, which get hint_fio with a passport or
        // recipient_name without one. Budget models get their name label further down.
        java.lang.String nameLabelText = (dirtyFlags & 0x2000L) != 0
                ? nameLabel.getResources().getString(viewModelUsePassport ? R.string.hint_fio : R.string.recipient_name) : null;
        int recipientPassportEmptyViewGoneViewVisible = 0;
        if ((dirtyFlags & 0x6L) != 0) {
            // without a passport the label and value show the EDRPOU instead
            if (!viewModelUsePassport) {
                passportLabelText = passportLabelEdrpouText;
            }
            if (!viewModelUsePassport) {
                viewModelPassport = viewModelEDROPU;
            }
            // Example: a budget model without a passport shows recipient_name_budget as the name
            // label, recipient_edrpou_budget as the passport label, and getEDROPU as the value.
            if (viewModelIsBudget) {
                nameLabelText = nameLabel.getResources().getString(R.string.recipient_name_budget);
            }
            // The emptiness test runs on the value chosen above. An empty passport, or an empty
            // EDRPOU when no passport is used, hides both passportText and passportLabel.
            boolean viewModelPassportEmpty = TextUtils.isEmpty(viewModelPassport);
            dirtyFlags |= viewModelPassportEmpty ? 0x10000L : 0x8000L;
            recipientPassportEmptyViewGoneViewVisible = viewModelPassportEmpty ? View.GONE : View.VISIBLE;
        }
        else {
            // These values are applied only inside a 0x6 pass, so nulling them here changes
            // nothing on screen.
            viewModelPassport = null;
            passportLabelText = null;
            nameLabelText = null;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.mboundView0, tmBackgroundColor, tmStrokeColor);
            this.accountNumberText.setTextColor(tmPrimaryTextColor);
            this.recipientLabel.setTextColor(tmSecondaryTextColor);
            this.bankNameText.setTextColor(tmPrimaryTextColor);
            this.bankNameLabel.setTextColor(tmSecondaryTextColor);
            this.headerText.setTextColor(tmHeaderTextColor);
            this.passportText.setTextColor(tmPrimaryTextColor);
            this.passportLabel.setTextColor(tmSecondaryTextColor);
            this.nameText.setTextColor(tmPrimaryTextColor);
            this.nameLabel.setTextColor(tmSecondaryTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Texts go through TextBindingAdapters.bindText. Each row's visibility is set right
            // after its text, from the same empty check.
            TextBindingAdapters.bindText(this.accountNumberText, viewModelAccountNumber);
            TextBindingAdapters.bindText(this.recipientLabel, recipientLabelText);
            TextBindingAdapters.bindText(this.bankNameText, viewModelBankName);
            this.bankNameText.setVisibility(viewModelBankNameEmptyViewGoneViewVisible);
            this.bankNameLabel.setVisibility(viewModelBankNameEmptyViewGoneViewVisible);
            TextBindingAdapters.bindText(this.headerText, viewModelHeader);
            TextBindingAdapters.bindText(this.passportText, viewModelPassport);
            this.passportText.setVisibility(recipientPassportEmptyViewGoneViewVisible);
            TextBindingAdapters.bindText(this.passportLabel, passportLabelText);
            this.passportLabel.setVisibility(recipientPassportEmptyViewGoneViewVisible);
            TextBindingAdapters.bindText(this.nameText, viewModelName);
            TextBindingAdapters.bindText(this.nameLabel, nameLabelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
