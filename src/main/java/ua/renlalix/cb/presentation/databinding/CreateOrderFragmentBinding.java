/*
 * Colors the create-order button and title from the theme. mapBindings fills a four-slot array,
 * finding bound views by their layout tags and the RecyclerView by its view id. The constructor
 * then hands those views to the superclass. setTm stores the theme, sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets 0x2. executeBindings reads and clears the bits under
 * the lock, and when either bit is set it applies the button tint and text color and the title's
 * text color and icon tint.
 */
package ua.renlalix.cb.presentation.databinding;

import android.content.res.ColorStateList;
import android.view.View;

import bindingadapters.ColorUtils;
import app.res.BindingIds;
import app.res.ViewIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;

public class CreateOrderFragmentBinding extends CreateOrderBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is looked up by its id into slot 3 rather than by a binding tag.
        // executeBindings never touches it, and its tag is left as is below.
        viewsWithIds.put(ViewIds.recyclerView, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public CreateOrderFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 the TitleView, 2 the AppButton and 3 the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private CreateOrderFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (ua.renlalix.cb.presentation.core.buttons.AppButton) bindings[2]
            , (ua.renlalix.cb.presentation.views.TitleView) bindings[1]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.button.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Runs after every view field is set, so the first scheduled pass can write to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh bit. Assigning it drops a pending 0x1, but 0x2 alone still
                // selects every color binding.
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
        // Only the theme id is accepted here; any other id returns false.
        if (BindingIds.model == variableId) {
            setTm((ThemeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTm(ThemeManager tm) {
        this.mItem = tm;
        synchronized(this) {
            // OR preserves a pending refresh bit, and the lock guards against the concurrent
            // read-and-clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields were registered (count 0), so field changes never cause a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this snapshot, later setter calls mark bits for the next pass.
            mDirtyFlags = 0;
        }
        ColorStateList itemColorsButtonTintList = null;
        int itemColorsIconColor = 0;
        ThemeManager item = mItem;
        int itemColorsTextColor = 0;
        ThemeColors itemColors = null;
        ColorStateList itemColorsTextTintList = null;

        // Mask 0x3 covers the theme bit (0x1) and the refresh bit (0x2). invalidateAll alone gives
        // 0x2 & 0x3 = 0x2, so the colors are re-read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.colors
                    itemColors = item.getColors();
                }

                // If the theme or its colors are null, the two ints stay 0 and the two tint lists
                // stay null, and those defaults are still passed on below.
                if (itemColors != null) {
                    // read item.colors.iconColor
                    itemColorsIconColor = itemColors.getIconColor();
                    // read item.colors.textColor
                    itemColorsTextColor = itemColors.getTextColor();
                    // read item.colors.textTintList
                    itemColorsTextTintList = itemColors.getTextTintList();
                    // read item.colors.buttonTintList
                    itemColorsButtonTintList = itemColors.getButtonTintList();
                }
            }
        if ((dirtyFlags & 0x3L) != 0) {

            // The button receives ColorStateLists for its tint and text. The title gets a plain
            // int text color and a list built from the icon color.
            ViewBindingAdapters.bindButtonTintList(this.button, itemColorsButtonTintList);
            ViewBindingAdapters.bindTextColor(this.button, itemColorsTextTintList);
            this.titleView.setTextColor(itemColorsTextColor);
            this.titleView.setTint(ColorUtils.toColorStateList(itemColorsIconColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
