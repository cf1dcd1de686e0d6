/*
 * Binds six included switch rows, a title view and a progress view, colored from a ThemeManager
 * set through setTm. A full invalidate (bit 0x80) sets each row's icon and title from resources.
 * setTm (bit 0x40) passes tm to every row and recomputes the title tint. Change callbacks from the
 * six row bindings only mark bits, and each pass ends by running every row's own pending bindings.
 * The rows are invalidated, checked, given a lifecycle owner and executed in the same fixed order.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LifecycleOwner;
import app.res.BindingIds;

import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.TitleView;

/**
 * Fills the item1 to item6, titleView and mTm members that come from MenuFragmentBinding.
 */
public class SettingsNotificationsBinding extends MenuFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 2 (listContainer) hosts six list_item_setting_switch includes whose bindings land
        // in slots 3 to 8 of the 10-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, new String[]{"list_item_setting_switch", "list_item_setting_switch", "list_item_setting_switch", "list_item_setting_switch", "list_item_setting_switch", "list_item_setting_switch"}, new int[]{3, 4, 5, 6, 7, 8}, new int[]{R.layout.list_item_setting_switch, R.layout.list_item_setting_switch, R.layout.list_item_setting_switch, R.layout.list_item_setting_switch, R.layout.list_item_setting_switch, R.layout.list_item_setting_switch});
        sViewsWithIds = new SparseIntArray();
        // progressView is found by its id rather than by a binding tag and is stored in slot 9.
        sViewsWithIds.put(R.id.progressView, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final LinearLayout listContainer;

    public SettingsNotificationsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SettingsNotificationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local field ids (cases 0 to 5 in onFieldChange); the row arguments
        // follow the superclass parameter order, so slots 3 to 8 are not passed in sequence.
        super(bindingComponent, root, 6, (SwitchItemBinding) bindings[3]
                , (SwitchItemBinding) bindings[6]
                , (SwitchItemBinding) bindings[5]
                , (SwitchItemBinding) bindings[7]
                , (SwitchItemBinding) bindings[4]
                , (SwitchItemBinding) bindings[8]
                , (RelativeLayout) bindings[9]
                , (TitleView) bindings[1]
        );
        // Each row binding is marked as contained by this one.
        setContainedBinding(this.item1);
        setContainedBinding(this.item2);
        setContainedBinding(this.item3);
        setContainedBinding(this.item4);
        setContainedBinding(this.item5);
        setContainedBinding(this.item6);
        // Slot 0 is the root ConstraintLayout; clearing tags removes the markers mapBindings
        // matched.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listContainer = (LinearLayout) bindings[2];
        this.listContainer.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit so the first pass sets icons, titles and colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x80 replaces earlier bits, since it is in both masks executeBindings
            // tests (0xc0 and 0x80); the row bits 0x1 to 0x20 are in neither.
            mDirtyFlags = 0x80L;
        }
        item1.invalidateAll();
        item5.invalidateAll();
        item3.invalidateAll();
        item2.invalidateAll();
        item4.invalidateAll();
        item6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns on the first binding, this one or a row, that still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (item1.hasPendingBindings()) {
            return true;
        }
        if (item5.hasPendingBindings()) {
            return true;
        }
        if (item3.hasPendingBindings()) {
            return true;
        }
        if (item2.hasPendingBindings()) {
            return true;
        }
        if (item4.hasPendingBindings()) {
            return true;
        }
        if (item6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // tm is the only variable handled here; any other id returns false.
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTm(@Nullable ThemeManager tm) {
        this.mTm = tm;
        synchronized (this) {
            // 0x40 is only in mask 0xc0, so a new tm re-sends tm to the rows and re-tints the
            // title without reloading icons and titles.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        item1.setLifecycleOwner(lifecycleOwner);
        item5.setLifecycleOwner(lifecycleOwner);
        item3.setLifecycleOwner(lifecycleOwner);
        item2.setLifecycleOwner(lifecycleOwner);
        item4.setLifecycleOwner(lifecycleOwner);
        item6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 5 are the six row bindings; each handler sets one of bits 0x1 to 0x20
        // listed in the mapping at the end.
        switch (localFieldId) {
            case 0:
                return onChangePushSwitch((SwitchItemBinding) object, fieldId);
            case 1:
                return onChangeInvoiceSwitch((SwitchItemBinding) object, fieldId);
            case 2:
                return onChangeReturnSwitch((SwitchItemBinding) object, fieldId);
            case 3:
                return onChangeMistakesSwitch((SwitchItemBinding) object, fieldId);
            case 4:
                return onChangeVedSwitch((SwitchItemBinding) object, fieldId);
            case 5:
                return onChangeNotificationsSwitch((SwitchItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangePushSwitch(SwitchItemBinding pushSwitch, int fieldId) {
        // Only a whole-object change counts; because no mask in executeBindings includes these
        // bits, the effect is the rows' own pass at the end.
        if (fieldId == app.res.BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInvoiceSwitch(SwitchItemBinding invoiceSwitch, int fieldId) {
        if (fieldId == app.res.BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReturnSwitch(SwitchItemBinding returnSwitch, int fieldId) {
        if (fieldId == app.res.BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMistakesSwitch(SwitchItemBinding mistakesSwitch, int fieldId) {
        if (fieldId == app.res.BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVedSwitch(SwitchItemBinding vedSwitch, int fieldId) {
        if (fieldId == app.res.BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNotificationsSwitch(SwitchItemBinding notificationsSwitch, int fieldId) {
        if (fieldId == app.res.BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a change during the pass set fresh bits for
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors tmColors = null;
        int tmColorsPeriodButtonIconColor = 0;
        ThemeManager tm = this.mTm;


        // When tm or its colors are null the icon color stays 0, and the title tint is still set
        // from that 0.
        if ((dirtyFlags & 0xc0L) != 0) {

            if (tm != null) {
                // read tm.getColors()
                tmColors = tm.getColors();
            }

            if (tmColors != null) {
                // read tm.colors.periodButtonIconColor
                tmColorsPeriodButtonIconColor = tmColors.getPeriodButtonIconColor();
            }
        }

        // Icons and titles come from fixed resources, so they load only on a full rebind (0x80),
        // not on tm changes; drawables resolve against the root view's context.
        if ((dirtyFlags & 0x80L) != 0) {

            this.item1.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_notifications));
            this.item1.setTitle(getRoot().getResources().getString(R.string.allow_push_notifications));
            this.item2.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_incoming));
            this.item2.setTitle(getRoot().getResources().getString(R.string.invoice_notifications));
            this.item3.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_mistakes));
            this.item3.setTitle(getRoot().getResources().getString(R.string.payment_rejected_notifications));
            this.item4.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_return));
            this.item4.setTitle(getRoot().getResources().getString(R.string.notifications_payment_return));
            this.item5.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_sign));
            this.item5.setTitle(getRoot().getResources().getString(R.string.signature_notifications));
            this.item6.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_notification_ved_session));
            this.item6.setTitle(getRoot().getResources().getString(R.string.notifications_ved_session));
        }
        // Passing tm on lets each row apply its own colors when its pass runs below.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.item1.setTm(tm);
            this.item2.setTm(tm);
            this.item3.setTm(tm);
            this.item4.setTm(tm);
            this.item5.setTm(tm);
            this.item6.setTm(tm);
            // The single color becomes a ColorStateList with that one color for every state.
            this.titleView.setTint(
                    Converters.convertColorToColorStateList(tmColorsPeriodButtonIconColor));
        }
        // Rows execute after receiving their icon, title and tm, so each binds with the values set
        // in this pass.
        ViewDataBinding.executeBindingsOn(item1);
        ViewDataBinding.executeBindingsOn(item5);
        ViewDataBinding.executeBindingsOn(item3);
        ViewDataBinding.executeBindingsOn(item2);
        ViewDataBinding.executeBindingsOn(item4);
        ViewDataBinding.executeBindingsOn(item6);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pushSwitch
        flag 1 (0x2L): invoiceSwitch
        flag 2 (0x4L): returnSwitch
        flag 3 (0x8L): mistakesSwitch
        flag 4 (0x10L): vedSwitch
        flag 5 (0x20L): notificationsSwitch
        flag 6 (0x40L): tm
        flag 7 (0x80L): null
    flag mapping end*/
}
