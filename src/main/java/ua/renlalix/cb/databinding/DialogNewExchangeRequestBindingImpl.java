/*
 * Concrete binding for the new exchange request dialog. It maps the layout's views once in the
 * constructor, then applies colours in executeBindings whenever dirty bits are set. setTm marks
 * bit 0x1, which recolours the texts and the rounded top background from the theme. Bit 0x2, set
 * by invalidateAll and therefore on construction, also paints four icon backgrounds with fixed
 * colour resources. Every dirty-bit read and write is guarded by synchronized(this).
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class DialogNewExchangeRequestBindingImpl extends DialogNewExchangeRequestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions get slots 11 to 15 of the bindings array.
        // Slots 0 to 10 hold the root, the header and the themed views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ua.renlalix.cb.R.id.btnSell, 11);
        sViewsWithIds.put(ua.renlalix.cb.R.id.btnConvert, 12);
        sViewsWithIds.put(ua.renlalix.cb.R.id.btnBuy, 13);
        sViewsWithIds.put(ua.renlalix.cb.R.id.btnBuyWithoutObligation, 14);
        sViewsWithIds.put(ua.renlalix.cb.R.id.guideline1, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Bit 0x1 means tm changed and bit 0x2 means a full rebind. The -1L start value is overwritten
     * by invalidateAll in the constructor before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public DialogNewExchangeRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the bindings array size, one slot for each index 0 to 15 used below. A view added
        // to the layout needs this count and the indices to stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogNewExchangeRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.TextView) bindings[1]
            );
        this.header.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, so a later lookup on the same view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending tm bit is dropped. That is
                // harmless, because 0x2 already triggers every block that 0x1 would.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        // 24 is the binding id of the "tm" variable
        if (BindingIds.tm == variableId) {
            setTm((theme.ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(@Nullable theme.ThemeManager Tm) {
        this.mTm = Tm;
        synchronized(this) {
            // Only bit 0x1 is added, so the next pass reapplies the theme colours but not the icon
            // backgrounds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setTm during binding sets a new
        // bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These zero defaults remain when tm or its ThemeColors is null, and 0 is then passed
        // as-is to setTextColor and to the background adapter; as an ARGB colour 0 is fully
        // transparent.
        int tmBackgroundColor = 0;
        int tmSecondaryTextColor = 0;
        int tmPrimaryTextColor = 0;
        theme.ThemeColors tmThemeColors = null;
        theme.ThemeManager tm = mTm;

        // After setTm alone, dirty is 0x1 and 0x1 & 0x3 is nonzero, so the theme colours are read.
        // On the first pass dirty is 0x2, which is also nonzero here.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tm != null) {
                    // read tm.getThemeColors()
                    tmThemeColors = tm.getThemeColors();
                }


                if (tmThemeColors != null) {
                    // read tm.themeColors.backgroundColor
                    tmBackgroundColor = tmThemeColors.getBackgroundColor();
                    // read tm.themeColors.secondaryTextColor
                    tmSecondaryTextColor = tmThemeColors.getSecondaryTextColor();
                    // read tm.themeColors.primaryTextColor
                    tmPrimaryTextColor = tmThemeColors.getPrimaryTextColor();
                }
        }
        // The header and mboundView10 take the primary text colour, the four other texts take the
        // secondary one, and the root gets the theme background through the top-rounded adapter.
        if ((dirtyFlags & 0x3L) != 0) {

            this.header.setTextColor(tmPrimaryTextColor);
            ViewBindingAdapters.bindTopRoundedBackground(this.mboundView0, tmBackgroundColor);
            this.mboundView10.setTextColor(tmPrimaryTextColor);
            this.mboundView3.setTextColor(tmSecondaryTextColor);
            this.mboundView5.setTextColor(tmSecondaryTextColor);
            this.mboundView7.setTextColor(tmSecondaryTextColor);
            this.mboundView9.setTextColor(tmSecondaryTextColor);
        }
        // Runs only for bit 0x2. After setTm alone, dirty is 0x1 and 0x1 & 0x2 is 0, so the icon
        // backgrounds keep what was painted earlier.
        if ((dirtyFlags & 0x2L) != 0) {

            // The icon backgrounds use fixed colour resources, independent of tm, with 0 as the
            // last adapter argument.
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.mboundView2, androidx.databinding.ViewDataBinding.getColorFromResource(mboundView2, ua.renlalix.cb.R.color.mango), 0);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.mboundView4, androidx.databinding.ViewDataBinding.getColorFromResource(mboundView4, ua.renlalix.cb.R.color.mediumPink), 0);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.mboundView6, androidx.databinding.ViewDataBinding.getColorFromResource(mboundView6, ua.renlalix.cb.R.color.melon), 0);
            ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.mboundView8, androidx.databinding.ViewDataBinding.getColorFromResource(mboundView8, ua.renlalix.cb.R.color.vivid_tangerine), 0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): null
    flag mapping end*/
}
