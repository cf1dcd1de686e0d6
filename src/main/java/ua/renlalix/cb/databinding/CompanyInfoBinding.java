/*
 * Binds a company card layout to a CompanyViewModel and a theme.ThemeManager, keeping the card's
 * texts, sign icon and colors in step with them. Setters and LiveData change callbacks only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes those bits and clears them
 * under the object lock, then updates only the views whose bits are set. Bits 0x1 to 0x8 follow
 * the four observed LiveData slots, 0x10 the view model, 0x20 the theme manager, and 0x40 a full
 * refresh from invalidateAll. The constructor calls invalidateAll, so the first pass binds
 * everything.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.res.BindingIds;

import ua.renlalix.cb.R;

public class CompanyInfoBinding extends CompanyBinding2 {

    /**
     * No included layouts, so null is handed to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views with no bound values still get a slot by id: upIcon lands in slot 8 and downIcon
        // in slot 9 of the ten-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.upIcon, 8);
        sViewsWithIds.put(R.id.downIcon, 9);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout7;

    public CompanyInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a ten-slot array, indices 0 to 9, which
        // the private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CompanyInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves four observable slots, matching the four LiveData cases in onFieldChange.
        // The array indices after it must match the positions mapBindings used, so reordering
        // views in the layout means changing these casts.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            );
        // Tags used while mapping are cleared once each view has been captured.
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.buttonFirst.setTag(null);
        // The outer ConstraintLayout in slot 0 is held only by this class and is not passed to the
        // base constructor.
        this.rootLayout7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout7.setTag(null);
        this.shadowLayout.setTag(null);
        this.buttonThird.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because every mask in executeBindings contains 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the starting all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves variableSet false, so the caller learns the variable does not
        // belong to this layout.
        if (BindingIds.viewModel == variableId) {
            setViewModel((ua.renlalix.cb.ui.company.CompanyViewModel) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ua.renlalix.cb.ui.company.CompanyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in each of the masks 0x51, 0x52, 0x54 and 0x58, so every LiveData is
            // read again from the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    public void setTm(@Nullable theme.ThemeManager Tm) {
        this.mTm = Tm;
        synchronized(this) {
            // Bit 0x20 reaches only the 0x60 branch. For example, setTm alone gives 0x20, and 0x20
            // & 0x5f is 0, so the LiveData reads are skipped and only the colors and button
            // background are applied again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings gives to
        // updateLiveDataRegistration: 0 okpo, 1 signLevel, 2 name, 3 allowSign.
        switch (localFieldId) {
            case 0 :
                return onChangeOkpo((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSignLevel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAllowSign((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOkpo(androidx.lifecycle.LiveData<java.lang.String> Okpo, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other id returns false and the views are left
        // as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 meets masks 0x5f and 0x51, so only the okpo read and the
                    // subtitleText text run again.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignLevel(androidx.lifecycle.LiveData<java.lang.String> SignLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 selects the signLevel read and the titleText text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(androidx.lifecycle.LiveData<java.lang.String> Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 selects the name read and the valueText text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAllowSign(androidx.lifecycle.LiveData<java.lang.Boolean> AllowSign, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 selects the allowSign read, which drives the end drawable on
                    // titleText.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock. A change that arrives while views are being
        // updated sets fresh bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String okpoValue = null;
        java.lang.Boolean allowSignValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOkpo = null;
        boolean allowSignUnboxed = false;
        Object unusedPlaceholder = null;
        // Fields are read once into locals, so the whole pass works from one view model and one
        // theme manager even if a setter runs meanwhile.
        ua.renlalix.cb.ui.company.CompanyViewModel viewModel = this.mViewModel;
        java.lang.String signLevelValue = null;
        theme.ThemeManager tm = this.mTm;
        androidx.lifecycle.LiveData<java.lang.String> viewModelName = null;
        android.graphics.drawable.Drawable signIconDrawable = null;
        android.graphics.drawable.Drawable buttonFirstBackground = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSignLevel = null;
        boolean tmIsDark = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAllowSign = null;
        java.lang.String nameValue = null;
        int tmIconColor = 0;
        int tmAccentColor = 0;
        int tmTextColor = 0;
        int tmBackgroundColor = 0;
        int tmStrokeColor = 0;
        int tmShadowColor = 0;
        theme.ThemeColors tmColors = null;

        // 0x5f covers the full-refresh bit, the view-model bit and the four LiveData bits; a
        // theme-only change skips this block.
        if ((dirtyFlags & 0x5fL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.okpo
                        viewModelOkpo = viewModel.getOkpo();
                    }
                    // Slot 0 is registered each time this branch runs, so the binding follows
                    // whichever LiveData the current view model returns; with no view model the
                    // slot gets null.
                    updateLiveDataRegistration(0, viewModelOkpo);


                // A missing view model or LiveData leaves okpoValue null, and setText then
                // receives null.
                if (viewModelOkpo != null) {
                    // read viewModel.okpo.getValue()
                    okpoValue = viewModelOkpo.getValue();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.signLevel
                        viewModelSignLevel = viewModel.getSignLevel();
                    }
                    // Slot 1 routes signLevel changes back to onChangeSignLevel.
                    updateLiveDataRegistration(1, viewModelSignLevel);


                if (viewModelSignLevel != null) {
                    // read viewModel.signLevel.getValue()
                    signLevelValue = viewModelSignLevel.getValue();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    // Slot 2 routes name changes back to onChangeName.
                    updateLiveDataRegistration(2, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    nameValue = viewModelName.getValue();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allowSign
                        viewModelAllowSign = viewModel.isAllowSign();
                    }
                    // Slot 3 routes allowSign changes back to onChangeAllowSign.
                    updateLiveDataRegistration(3, viewModelAllowSign);


                if (viewModelAllowSign != null) {
                    // read viewModel.allowSign.getValue()
                    allowSignValue = viewModelAllowSign.getValue();
                }


                // read safeUnbox(viewModel.allowSign.getValue())
                allowSignUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(allowSignValue);
            // safeUnbox turns a null Boolean into false, so a missing view model or value selects
            // the deny icon. Either icon is loaded through titleText's context.
            if((dirtyFlags & 0x58L) != 0) {
                if(allowSignUnboxed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read safeUnbox(viewModel.allowSign.getValue()) ? @drawable/ic_sign_allow : @drawable/ic_sign_deny
                signIconDrawable = allowSignUnboxed ? androidx.appcompat.content.res.AppCompatResources.getDrawable(titleText.getContext(), R.drawable.ic_sign_allow) : androidx.appcompat.content.res.AppCompatResources.getDrawable(titleText.getContext(), R.drawable.ic_sign_deny);
            }
        }
        // 0x60 is the full-refresh bit plus the theme-manager bit.
        if ((dirtyFlags & 0x60L) != 0) {



                // With tm null, tmIsDark stays false and tmColors stays null, so the light button
                // background is chosen and every color below stays 0.
                if (tm != null) {
                    // read tm.getColors()
                    tmColors = tm.getColors();
                    // read tm.isDark()
                    tmIsDark = tm.isDark();
                }
            if((dirtyFlags & 0x60L) != 0) {
                // The dark flag picks the round_shadow_dark_button background, otherwise the light
                // one; both are loaded with buttonFirst's context.
                if(tmIsDark) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read tm.isDark() ? @drawable/round_shadow_dark_button : @drawable/round_shadow_light_button
                buttonFirstBackground = tmIsDark ? androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonFirst.getContext(), R.drawable.round_shadow_dark_button) : androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonFirst.getContext(), R.drawable.round_shadow_light_button);

                // When tmColors is null the six colors remain 0, and they are still applied in the
                // 0x60 block.
                if (tmColors != null) {
                    // read tm.getColors().getBackgroundColor()
                    tmBackgroundColor = tmColors.getBackgroundColor();
                    // read tm.getColors().getIconColor()
                    tmIconColor = tmColors.getIconColor();
                    // read tm.getColors().getStrokeColor()
                    tmStrokeColor = tmColors.getStrokeColor();
                    // read tm.getColors().getAccentColor()
                    tmAccentColor = tmColors.getAccentColor();
                    // read tm.getColors().getTextColor()
                    tmTextColor = tmColors.getTextColor();
                    // read tm.getColors().getShadowColor()
                    tmShadowColor = tmColors.getShadowColor();
                }
        }
        // Only titleText's end drawable depends on allowSign, so it is set under the same 0x58
        // mask that computed signIconDrawable.
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.titleText, signIconDrawable);
        }
        // titleText shows signLevel, while the name goes to valueText.
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, signLevelValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.titleText.setTextColor(tmTextColor);
            // The icon color is wrapped in a single-color ColorStateList before it is used as the
            // compound drawable tint.
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindCompoundDrawableTint(this.titleText, androidx.databinding.adapters.Converters.convertColorToColorStateList(tmIconColor));
            // Background and stroke colors are passed together, so both change whenever the theme
            // changes.
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.rootLayout, tmBackgroundColor, tmStrokeColor);
            this.subtitleText.setTextColor(tmTextColor);
            this.valueText.setTextColor(tmTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.buttonFirst, buttonFirstBackground);
            this.shadowLayout.setShadowColor(tmShadowColor);
            // setImageTintList needs API 21. On older builds the two buttons keep their default
            // tint, while the other colors still apply.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.buttonFirst.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(tmAccentColor));
                this.buttonThird.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(tmAccentColor));
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, okpoValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, nameValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
