/*
 * Binds one phone entry, an AuthLoginEntity.Phone, to a radio button inside a shadowed, rounded
 * container, and colors it from a theme.ThemeManager. The phone is a plain object read once per
 * pass and is not observed, so changes inside it show only after setPhone is called again. Bits
 * 0x1 for the phone, 0x2 for the theme manager and 0x4 for a full refresh choose which of the two
 * update blocks run.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.res.BindingIds;

public class PhoneItemBinding extends PhoneRadioBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No views are looked up by id; the four slots come only from the bound views.
        sViewsWithIds = null;
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.LinearLayout containerLayout;

    public PhoneItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, shadow layout at 1, container at 2 and radio button at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PhoneItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            );
        this.shadowLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[2];
        this.containerLayout.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 18 is matched as a literal here, and setPhone passes the same literal to
        // notifyPropertyChanged.
        if (18 == variableId) {
            setPhone((ua.renlalix.cb.core.entity.AuthLoginEntity.Phone) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhone(@Nullable ua.renlalix.cb.core.entity.AuthLoginEntity.Phone Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            // 0x1 falls only in mask 0x5, so a new phone redraws the text and checked state but
            // not the colors.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setTm(@Nullable theme.ThemeManager Tm) {
        this.mTm = Tm;
        synchronized(this) {
            // 0x2 falls only in mask 0x6, the color block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observed, so nothing here can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ua.renlalix.cb.core.entity.AuthLoginEntity.Phone phone = this.mPhone;
        java.lang.String phoneName = null;
        boolean phoneIsSelected = false;
        theme.ThemeManager tm = this.mTm;
        theme.ThemeColors tmColors = null;
        int tmShadowColor = 0;
        int tmBackgroundColor = 0;
        int tmStrokeColor = 0;
        int tmTextColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // With no phone, the name stays null and the selected flag stays false, so the radio
            // button is cleared and unchecked.
            if(phone != null) {
                // read phone.name
                phoneName = phone.getName();
                // read phone.isSelected
                phoneIsSelected = phone.isSelected();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null tm or null colors leave all four colors at 0, and they are still applied.
                if (tm != null) {
                    // read tm.getColors()
                    tmColors = tm.getColors();
                }

                if (tmColors != null) {
                    // read tm.getColors().getShadowColor()
                    tmShadowColor = tmColors.getShadowColor();
                    // read tm.getColors().getBackgroundColor()
                    tmBackgroundColor = tmColors.getBackgroundColor();
                    // read tm.getColors().getStrokeColor()
                    tmStrokeColor = tmColors.getStrokeColor();
                    // read tm.getColors().getTextColor()
                    tmTextColor = tmColors.getTextColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The checked state and the text both come from the same read of the phone.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, phoneIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton, phoneName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.shadowLayout.setShadowColor(tmShadowColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.containerLayout, tmBackgroundColor, tmStrokeColor);
            this.radioButton.setTextColor(tmTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
