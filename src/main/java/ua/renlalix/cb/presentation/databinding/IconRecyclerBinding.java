/*
 * Themes the credit-order details layout built on CreditOrderDetailsBinding. The constructor maps
 * 5 slots, three from tags (root, TitleView, title text) and two by id (icon, recycler), then
 * calls invalidateAll. setTm stores a ThemeManager, sets dirty bit 1 and requests a rebind.
 * executeBindings reads the accent and primary text colours and applies them to the title text and
 * the TitleView; the icon and recycler are never touched.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.ColorUtils;
import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;

public class IconRecyclerBinding extends CreditOrderDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    @Nullable
    private static final SparseIntArray bindingViewIds = new SparseIntArray();
    static {
        // Only these two views are found by id, in slots 3 and 4; slots 0 to 2 come from binding
        // tags.
        bindingViewIds.put(ViewIds.icon, 3);
        bindingViewIds.put(ViewIds.recyclerView, 4);
    }
    /**
     * -1 marks everything pending until invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1;
    public IconRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent,  root,  mapBindings(bindingComponent,  root, 5, bindingIncludes, bindingViewIds) );
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset happen under the lock so a concurrent setTm is never lost between
        // reading and clearing.
        synchronized (this){
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ThemeManager tmVal = mTm;
        int tmAccentColor = 0;
        int tmFPrimaryTextColor = 0;
        ThemeColors tmColors = null;
        // Mask 3 covers the tm bit (1) and the invalidate bit (2). After the constructor the flags
        // are 2, so the first pass applies colours.
        if((dirtyFlags & 3L) != 0){
            if(tmVal != null){
                tmColors = tmVal.getColors();
            }
            // A null manager or null colours leave both colours at 0 (transparent).
            if(tmColors != null){
                tmAccentColor = tmColors.getAccentColor();
                tmFPrimaryTextColor = tmColors.getPrimaryTextColor();
            }
        }
        if((dirtyFlags & 3L) != 0){
            this.textTitle.setTextColor(tmFPrimaryTextColor);
            this.titleView.setTextColor(tmFPrimaryTextColor);
            // TitleView's tint needs a ColorStateList, so the single accent int is wrapped.
            this.titleView.setTint(ColorUtils.toColorStateList(tmAccentColor));
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this){
            // Replaces rather than ORs, so the starting -1 becomes 2.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        this.mTm = Tm;
        synchronized (this){
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. Passing a non-ThemeManager throws ClassCastException.
        if (BindingIds.tm == variableId){
            setTm((ThemeManager) variable);
        }
        else{
            variableSet = false;
        }
        return variableSet;
    }
    private IconRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 2 is the title text, 3 the icon, 4 the recycler and 1 the TitleView, in the parent
        // constructor's parameter order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (ua.renlalix.cb.presentation.views.TitleView) bindings[1]
        );
        // Tags are cleared only on the views found by tag; the icon and recycler were found by id.
        this.textTitle.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so field changes are ignored.
        return false;
    }
    @Nullable
    private final android.widget.LinearLayout layoutRoot;

}
