/*
 * Applies the colors of a theme manager to a card dialog layout: the root, the container behind it
 * and a SwitchMultiButton. Setting the theme manager through setTm or setVariable sets a dirty bit
 * and asks for a rebind. executeBindings then takes and clears those bits under the lock, reads
 * the colors once and pushes them to the views. The view model is stored, but none of the bound
 * views read it.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;
import app.res.BindingIds;

import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.SwitchMultiButton;

public class CardPagerBinding extends CorporateCardDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view IDs to slots 3 to 9 of the array that mapBindings fills; slots 0 to 2 are views
     * found by their tags instead.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_view, 3);
        viewsWithIds.put(R.id.home_button, 4);
        viewsWithIds.put(R.id.ext_button, 5);
        viewsWithIds.put(R.id.tvBalance, 6);
        viewsWithIds.put(R.id.tvCardHolder, 7);
        viewsWithIds.put(R.id.tvCardNumber, 8);
        viewsWithIds.put(R.id.viewPager, 9);
    }
    // views
    private final ConstraintLayout containerLayout;

    /**
     * Starts with every bit set, so a pass is pending until the constructor's invalidateAll
     * narrows it to 0x4.
     */
    private long dirtyFlags = -1;
    public CardPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private CardPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the order the parent constructor takes its views, not in index order, so
        // slot 5 comes before slot 4.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageButton) bindings[5]
            , (AppCompatImageButton) bindings[4]
            , (SwitchMultiButton) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ViewPager) bindings[9]
            );
        // Clears the tags that were used to find these views now that the fields hold them.
        this.rootLayout.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.switchButton.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the colors are applied even if setTm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside the 0x6 mask tested in executeBindings, so this forces the
                // color pass.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((ua.renlalix.cb.ui.corp_cards.card_dialog.CorporateCardViewModel) variable);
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
    public void setViewModel(ua.renlalix.cb.ui.corp_cards.card_dialog.CorporateCardViewModel viewModel) {
        // Only stored: it sets no dirty bit and requests no rebind.
        this.mViewModel = viewModel;
    }
    @Override
    public void setTm(theme.ThemeManager Tm) {
        this.mToolbarManager = Tm;
            synchronized(this) {
                // Bit 0x2 marks a new theme manager; 0x2 & 0x6 = 0x2, which is not zero, so the
                // next pass reapplies the colors.
                dirtyFlags |= 0x2L;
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
            // Reads and clears the bits in one locked step, so a setTm that runs during this pass
            // leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        theme.ThemeColors tmColors = null;
        theme.ThemeManager Tm = mToolbarManager;
        int tmAccentColor = 0;
        int tmSurfaceColor = 0;
        int tmSecondaryTextColor = 0;
        int tmStrokeColor = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null theme manager or null colors, each color stays 0 and the views receive
            // 0.
            tmColors = Tm == null ? null : Tm.getColors();

            if (tmColors != null) {
                tmAccentColor = tmColors.getAccentColor();

                tmSurfaceColor = tmColors.getSurfaceColor();

                tmSecondaryTextColor = tmColors.getSecondaryTextColor();

                tmStrokeColor = tmColors.getStrokeColor();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.bindSurfaceColor(this.rootLayout, tmSurfaceColor);
            // The accent color is turned into a drawable so it can serve as the container's
            // background.
            ViewBindingAdapter.setBackground(this.containerLayout, Converters.convertColorToDrawable(tmAccentColor));
            adapters.ViewBindingAdapters.setSwitchSelectedColor(this.switchButton, tmAccentColor);
            adapters.ViewBindingAdapters.setSwitchStrokeColor(this.switchButton, tmStrokeColor);
            adapters.ViewBindingAdapters.setSwitchUnselectedTextColor(this.switchButton, tmSecondaryTextColor);
        }
    }
}
