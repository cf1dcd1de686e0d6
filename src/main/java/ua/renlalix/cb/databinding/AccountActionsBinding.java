/*
 * Binds a theme object to an account layout with three actions. The views are resolved into fields
 * once, each input change is recorded as a bit in mDirtyFlags, and colors are applied when the
 * binding runs. setTm and invalidateAll set bits and ask for a rebind. executeBindings later reads
 * and clears those bits under the same lock, then updates only the views whose bits are set. Text
 * colors and the container background follow the theme. The three icon backgrounds use fixed color
 * resources and are painted only after a full invalidation.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;

public class AccountActionsBinding extends DialogNewPaymentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: the three LinearLayout buttons go to slots 8
     * to 10 and the two guidelines to 11 and 12. Slots 0 to 7 are filled from tagged views
     * instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnOnMyAccount, 8);
        sViewsWithIds.put(R.id.btnByRequisites, 9);
        sViewsWithIds.put(R.id.btnBudget, 10);
        sViewsWithIds.put(R.id.guideline1, 11);
        sViewsWithIds.put(R.id.guideline2, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView iconFirst;
    @NonNull
    private final android.widget.TextView titleFirst;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView iconSecond;
    @NonNull
    private final android.widget.TextView titleSecond;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView iconThird;
    @NonNull
    private final android.widget.TextView titleThird;

    public AccountActionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 13 covers indices 0 through 12, matching the highest index in
        // sViewsWithIds. Local field count 0 means no observable objects are tracked, which is why
        // onFieldChange always returns false.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AccountActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.TextView) bindings[1]
            );
        // Only the tag-found views in slots 0 to 7 have their tags cleared here; the id-mapped
        // views in slots 8 to 12 are not touched.
        this.titleText.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.iconFirst = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.iconFirst.setTag(null);
        this.titleFirst = (android.widget.TextView) bindings[3];
        this.titleFirst.setTag(null);
        this.iconSecond = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.iconSecond.setTag(null);
        this.titleSecond = (android.widget.TextView) bindings[5];
        this.titleSecond.setTag(null);
        this.iconThird = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.iconThird.setTag(null);
        this.titleThird = (android.widget.TextView) bindings[7];
        this.titleThird.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x2, so the first executeBindings paints
        // the icon backgrounds and applies colors even if setTm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x2 bit alone already selects every block
                // in executeBindings: both the 0x3 and 0x2 masks include it.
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
    public void setTm(@Nullable ThemeManager Tm) {
        // The theme is kept in the inherited mModel and read back in executeBindings. Bit 0x1
        // selects only the theme-dependent work; for example, flags 0x1 skip the icon block, which
        // needs 0x2.
        this.mModel = Tm;
        synchronized(this) {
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
        // Copying and zeroing the flags inside the lock means a setTm arriving while the views are
        // being updated sets a fresh bit and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors tmColors = null;
        ThemeManager tm = mModel;
        int tmBackgroundColor = 0;
        int tmPrimaryTextColor = 0;
        int tmSecondaryTextColor = 0;

        // Either a new theme (0x1) or a full invalidation (0x2) reloads the colors. If tm or its
        // colors are null, all three stay 0, which is transparent when used as a color.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tm != null) {
                    // read tm.getColors()
                    tmColors = tm.getColors();
                }


                if (tmColors != null) {
                    // read tm.getColors().getBackgroundColor()
                    tmBackgroundColor = tmColors.getBackgroundColor();
                    // read tm.getColors().getPrimaryTextColor()
                    tmPrimaryTextColor = tmColors.getPrimaryTextColor();
                    // read tm.getColors().getSecondaryTextColor()
                    tmSecondaryTextColor = tmColors.getSecondaryTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleText.setTextColor(tmSecondaryTextColor);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindTopRoundedBackground(this.containerLayout, tmBackgroundColor);
            this.titleFirst.setTextColor(tmPrimaryTextColor);
            this.titleSecond.setTextColor(tmPrimaryTextColor);
            this.titleThird.setTextColor(tmPrimaryTextColor);
        }
        // Runs only after invalidateAll. These colors come from resources, not the theme, so a
        // theme change alone (flags 0x1) leaves the icon backgrounds as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.iconFirst, getColorFromResource(this.iconFirst, R.color.lightishBlue), 0);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.iconSecond, getColorFromResource(this.iconSecond, R.color.brightCyan), 0);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.iconThird, getColorFromResource(this.iconThird, R.color.greenblue), 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): null
    flag mapping end*/
}
