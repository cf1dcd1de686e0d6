/*
 * Themes a panel that has two image tiles and two labels, passes two button containers to its
 * superclass, and gives the root a background with rounded top corners. setTm and invalidateAll
 * raise bits in mDirtyFlags and request a rebind. executeBindings reads the theme's background,
 * text and secondary text colors whenever either bit is set. Fixed resource colors on the two
 * image views are applied only when the initial-bind bit 0x2 is present, because they do not
 * depend on the theme.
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

public class PaymentButtonsBinding2 extends NewTemplateDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two button containers have no binding tag, so they are found by id and placed at
        // indexes 6 and 7 of the 8-element array.
        sViewsWithIds.put(ua.renlalix.cb.R.id.btnByRequisites, 6);
        sViewsWithIds.put(ua.renlalix.cb.R.id.btnBudget, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView textView3;
    @NonNull
    private final android.widget.TextView textView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView textView5;
    @NonNull
    private final android.widget.TextView textView6;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public PaymentButtonsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PaymentButtonsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes the containers at 7 and 6 and the message text view at 1.
        // These are the only views passed up; indexes 2 to 5 are kept in this class's own fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // messageText is assigned by the super constructor, so its tag can be cleared before this
        // class's own fields are set.
        this.messageText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Indexes 2 and 4 hold image views and indexes 3 and 5 hold text views, alternating
        // through the tagged range.
        this.textView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.textView3.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[3];
        this.textView4.setTag(null);
        this.textView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.textView5.setTag(null);
        this.textView6 = (android.widget.TextView) bindings[5];
        this.textView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 also drives the resource-color branch in executeBindings, so only a full
                // invalidation repaints the image backgrounds.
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
        boolean variableSet = true;
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.mTheme = tm;
        synchronized(this) {
            // Only the theme bit is raised, so a theme change skips the resource-color branch and
            // leaves the image backgrounds as they were.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeManager theme = mTheme;
        int textColor = 0;
        int backgroundColor = 0;
        // All three color locals start at 0; a null theme yields a transparent root background and
        // transparent label text.
        ThemeColors themeColors = null;
        int secondaryTextColor = 0;

        // 0x3 means either a theme change (0x1) or a full invalidation (0x2). Both repaint the
        // root and the three theme-colored views.
        if ((dirtyFlags & 0x3L) != 0) {



                // theme != null
                if (theme != null) {
                    themeColors = theme.getColors();
                }


                if (themeColors != null) {
                    // read themeColors.backgroundColor
                    backgroundColor = themeColors.getBackgroundColor();
                    // read themeColors.secondaryTextColor
                    secondaryTextColor = themeColors.getSecondaryTextColor();
                    // read themeColors.textColor
                    textColor = themeColors.getTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.messageText.setTextColor(textColor);
            // The root's rounded-top background is rebuilt from the theme background color on
            // every theme pass.
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindTopRoundedBackground(this.rootLayout, backgroundColor);
            // Both labels use the secondary color, while messageText uses the main text color.
            this.textView4.setTextColor(secondaryTextColor);
            this.textView6.setTextColor(secondaryTextColor);
        }
        // Example: the first pass has the bits 0x2, so both branches run. A later setTm leaves
        // 0x1, and 0x1 & 0x2 is 0, so only the theme branch runs.
        if ((dirtyFlags & 0x2L) != 0) {

            // The colors come from app resources, resolved through each view's own context; the
            // final 0 is passed to the adapter's last parameter.
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.textView3, getColorFromResource(this.textView3, ua.renlalix.cb.R.color.brightCyan), 0);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.textView5, getColorFromResource(this.textView5, ua.renlalix.cb.R.color.greenblue), 0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): null
    flag mapping end*/
}
