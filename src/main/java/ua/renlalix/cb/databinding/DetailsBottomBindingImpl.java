/*
 * Fills the card's text and colors through one dirty-bit scheme. setBottomViewModel sets 0x1,
 * setTm sets 0x2 and invalidateAll sets 0x4, each under the object lock and each followed by a
 * rebind request. executeBindings takes and clears the bits. It does the data work when 0x1 or 0x4
 * is set (mask 0x5) and the color work when 0x2 or 0x4 is set (mask 0x6). Because the constructor
 * ends with invalidateAll, the first pass binds both halves even if neither variable has been set.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;

/**
 * Shows the struct code, category and type rows of a details view model, hiding each row whose
 * text is empty, and colors the card from the theme.
 */
public class DetailsBottomBindingImpl extends DetailsBottomBinding  {

    /**
     * There are no included layouts either, so this binding owns no child bindings and
     * hasPendingBindings only needs to check its own flags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ua.renlalix.cb.presentation.views.ShadowLayout mboundView0;
    /**
     * These fields hold views that have no field in the superclass. Container mboundView1 gets the
     * rounded background. Containers mboundView3, 6 and 9 get the row visibility. Labels
     * mboundView4, 7 and 10 get only the accent text color.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * The superclass receives 0 local fields, so nothing is observed here and every change arrives
     * through the two setters.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public DetailsBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indices 0 through 11; there are no id-only views, so every slot comes
        // from tagged views in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 2, 8, 5 and 11 go to the superclass and the other eight are kept in the fields above.
     * Every cast expects the layout to match and throws ClassCastException otherwise.
     */
    private DetailsBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (ua.renlalix.cb.presentation.views.ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        // This runs last, so all fields are assigned before the first bits are set and a rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation sets bit 0x4, which is part of both the 0x5 data mask and the
                // 0x6 theme mask, so both blocks run.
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
        // 28 is the variable id for bottomViewModel here and matches the notifyPropertyChanged(28)
        // call in its setter. tm is matched through BindingIds instead.
        if (28 == variableId) {
            setBottomViewModel((ua.renlalix.cb.ui.core.models.DetailsBottomViewModel) variable);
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
    public void setBottomViewModel(@Nullable ua.renlalix.cb.ui.core.models.DetailsBottomViewModel BottomViewModel) {
        // Setting bit 0x1 reruns only the text and visibility block. The colors stay as they are
        // unless 0x2 or 0x4 is also set.
        this.mBottomViewModel = BottomViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setTm(@Nullable ThemeManager tm) {
        // Bit 0x2 reruns only the color block, so a theme switch does not read the view model
        // again.
        this.mTheme = tm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    /**
     * The flags are taken and cleared under the lock, so setters called during the pass set fresh
     * bits for a later pass. For example, flags 0x3 run both blocks and flags 0x2 run only the
     * colors.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false and 0. The visibility values are applied only inside the 0x5
        // block where they are computed, so their default is never written to a view.
        java.lang.String bottomViewModelStructType = null;
        boolean bottomViewModelStructTypeJavaLangObjectNull = false;
        java.lang.String bottomViewModelStructCode = null;
        boolean bottomViewModelStructCodeJavaLangObjectNull = false;
        boolean bottomViewModelStructCategoryJavaLangObjectNull = false;
        ua.renlalix.cb.ui.core.models.DetailsBottomViewModel bottomViewModel = mBottomViewModel;
        int bottomViewModelStructCodeInGoneStructCode0GoneStructCode1 = 0;
        int bottomViewModelStructCategoryInGoneStructCategory0GoneStructCategory1 = 0;
        ThemeManager theme = mTheme;
        int textColor = 0;
        int accentTextColor = 0;
        int shadowColor = 0;
        int strokeColor = 0;
        int backgroundColor = 0;
        int secondaryTextColor = 0;
        java.lang.String bottomViewModelStructCategory1 = null;
        int bottomViewModelStructTypeInGoneStructType0GoneStructType1 = 0;
        ThemeColors themeColors = null;

        // Mask 0x5 means view model changed or full invalidation; with a null view model all three
        // strings stay null and every row is hidden.
        if ((dirtyFlags & 0x5L) != 0) {



                if (bottomViewModel != null) {
                    // read bottomViewModel.structType
                    bottomViewModelStructType = bottomViewModel.getStructType();
                    // read bottomViewModel.structCategory
                    bottomViewModelStructCategory1 = bottomViewModel.getStructCategory();
                    // read bottomViewModel.structCode
                    bottomViewModelStructCode = bottomViewModel.getStructCode();
                }


                // read TextUtils.isEmpty(bottomViewModel.structType)
                bottomViewModelStructTypeJavaLangObjectNull = android.text.TextUtils.isEmpty(bottomViewModelStructType);
                // read TextUtils.isEmpty(bottomViewModel.structCategory)
                bottomViewModelStructCategoryJavaLangObjectNull = android.text.TextUtils.isEmpty(bottomViewModelStructCategory1);
                // read TextUtils.isEmpty(bottomViewModel.structCode)
                bottomViewModelStructCodeJavaLangObjectNull = android.text.TextUtils.isEmpty(bottomViewModelStructCode);
                // Bits 0x8 to 0x100 record which branch each visibility took; nothing later in
                // this method reads them, so they only affect the local copy.
                if((dirtyFlags & 0x5L) != 0) {
                    if(bottomViewModelStructTypeJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(bottomViewModelStructCategoryJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(bottomViewModelStructCodeJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read TextUtils.isEmpty(bottomViewModel.structType) ? GONE : VISIBLE
                bottomViewModelStructTypeInGoneStructType0GoneStructType1 = ((bottomViewModelStructTypeJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(bottomViewModel.structCategory) ? GONE : VISIBLE
                bottomViewModelStructCategoryInGoneStructCategory0GoneStructCategory1 = ((bottomViewModelStructCategoryJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(bottomViewModel.structCode) ? GONE : VISIBLE
                bottomViewModelStructCodeInGoneStructCode0GoneStructCode1 = ((bottomViewModelStructCodeJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // With a null theme or null colors all six colors stay 0, so the shadow, background and
        // stroke become transparent.
        if ((dirtyFlags & 0x6L) != 0) {



                // theme != null
                if (theme != null) {
                    themeColors = theme.getColors();
                }


                if (themeColors != null) {
                    backgroundColor = themeColors.getBackgroundColor();
                    strokeColor = themeColors.getStrokeColor();
                    secondaryTextColor = themeColors.getSecondaryTextColor();
                    shadowColor = themeColors.getShadowColor();
                    textColor = themeColors.getTextColor();
                    accentTextColor = themeColors.getAccentTextColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The card's shadow and its rounded background with stroke both come from the same
            // ThemeColors read above. With a null theme, all of them get color 0.
            this.mboundView0.setShadowColor(shadowColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.mboundView1, backgroundColor, strokeColor);
            this.mboundView10.setTextColor(accentTextColor);
            this.mboundView4.setTextColor(accentTextColor);
            this.mboundView7.setTextColor(accentTextColor);
            // The title uses textColor, while the subtitle and the two value texts use
            // secondaryTextColor, which sets them apart from the accent-colored labels.
            this.titleText.setTextColor(textColor);
            this.subtitleText.setTextColor(secondaryTextColor);
            this.leftText.setTextColor(secondaryTextColor);
            this.rightText.setTextColor(secondaryTextColor);
        }
        // Rows are mapped as code to mboundView3, category to mboundView6 and type to mboundView9;
        // keep them paired with textView3, textView2 and textView4.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView3.setVisibility(bottomViewModelStructCodeInGoneStructCode0GoneStructCode1);
            this.mboundView6.setVisibility(bottomViewModelStructCategoryInGoneStructCategory0GoneStructCategory1);
            this.mboundView9.setVisibility(bottomViewModelStructTypeInGoneStructType0GoneStructType1);
            // The text is set even for a row that was just hidden, so a hidden row still holds the
            // latest value from the view model. titleText is never given text here, only a color.
            adapters.TextBindingAdapters.setText(this.subtitleText, bottomViewModelStructCategory1);
            adapters.TextBindingAdapters.setText(this.leftText, bottomViewModelStructCode);
            adapters.TextBindingAdapters.setText(this.rightText, bottomViewModelStructType);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomViewModel
        flag 1 (0x2L): theme
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(bottomViewModel.structCategory) ? GONE : VISIBLE
        flag 4 (0x10L): TextUtils.isEmpty(bottomViewModel.structCategory) ? GONE : VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(bottomViewModel.structType) ? GONE : VISIBLE
        flag 6 (0x40L): TextUtils.isEmpty(bottomViewModel.structType) ? GONE : VISIBLE
        flag 7 (0x80L): TextUtils.isEmpty(bottomViewModel.structCode) ? GONE : VISIBLE
        flag 8 (0x100L): TextUtils.isEmpty(bottomViewModel.structCode) ? GONE : VISIBLE
    flag mapping end*/
}
