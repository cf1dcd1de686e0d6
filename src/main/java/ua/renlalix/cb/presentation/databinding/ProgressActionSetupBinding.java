/*
 * Themes the action-setup screen from one ThemeManager. The circular progress bar and the title
 * tint take the accent colour, the action button gets a tint list and a text colour list, and the
 * title text takes the text colour. setTm raises dirty bit 0x1 and invalidateAll raises bit 0x2,
 * and each requests a rebind. executeBindings snapshots and clears the flags under the lock, then
 * reads ThemeColors once and applies every value when either bit is set.
 */
package ua.renlalix.cb.presentation.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.TitleView;
import bindingadapters.ColorUtils;

public class ProgressActionSetupBinding extends FragmentActionSetupBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.recyclerView, 4);
        // recyclerView and progressLayout carry no binding tag and are found by id. The
        // progressLayout view in slot 5 becomes the inherited rootLayout, while the outermost
        // view, rootLayout16, is slot 0.
        sViewsWithIds.put(ViewIds.progressLayout, 5);
    }
    // views
    private final ConstraintLayout rootLayout16;
    private final CircularProgressBar progressBar;

    public ProgressActionSetupBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the slot count for indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProgressActionSetupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[5]
            , (RecyclerView) bindings[4]
            , (MaterialButton) bindings[2]
            , (TitleView) bindings[1]
            );
        this.rootLayout16 = (ConstraintLayout) bindings[0];
        this.rootLayout16.setTag(null);
        this.progressBar = (CircularProgressBar) bindings[3];
        this.progressBar.setTag(null);
        // Only the tagged slots 0 to 3 are untagged; slots 4 and 5 came by id and keep their tags.
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 drops a pending 0x1 without loss, because both bits pass the same 0x3
            // test in executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than tm returns false. A tm value that is not a ThemeManager throws
        // ClassCastException.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTm(ThemeManager Tm) {
        this.model = Tm;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setTm during the pass raises a
            // new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelFColorpb = 0;
        int modelFColortextColor = 0;
        ColorStateList modelFNotBackground = null;
        ColorStateList modelFSelBackground = null;
        ThemeManager model = this.model;
        ThemeColors tmColors = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null theme or null colours leave the ints at 0 and both ColorStateLists null,
                // and those are what the adapters receive.
                if (model != null) {
                    tmColors = model.getColors();
                }


                if (tmColors != null) {
                    modelFColorpb = tmColors.getAccentColor();
                    modelFColortextColor = tmColors.getTextColor();
                    // getButtonTextColors ends up as the button's text colours and getButtonTint
                    // as its tint list.
                    modelFNotBackground = tmColors.getButtonTextColors();
                    modelFSelBackground = tmColors.getButtonTint();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapters.bindProgressColor(this.progressBar, modelFColorpb);
            ViewBindingAdapters.bindButtonTintList(this.actionButton, modelFSelBackground);
            ViewBindingAdapters.bindTextColor(this.actionButton, modelFNotBackground);
            this.titleView.setTextColor(modelFColortextColor);
            // The accent int that colours the progress bar is converted by ColorUtils.fromColor
            // before it reaches setTint.
            this.titleView.setTint(ColorUtils.fromColor(modelFColorpb));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tm
        flag 1 (0x2L): null
    flag mapping end*/
}
