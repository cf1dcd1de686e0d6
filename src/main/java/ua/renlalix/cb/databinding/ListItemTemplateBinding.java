/*
 * Binds a template row to a selection view model, a template, a theme and a last payment view
 * model, and feeds check box taps back to the selection view model. Each setter stores its value,
 * sets its own dirty bit and requests a rebind. executeBindings takes the bits and updates only
 * the view groups whose masks they hit. Selection comes from an observed list registered as local
 * field 0, whose changes set bit 0x1 through onFieldChange, and taps reach
 * _internalCallbackOnCheckedChanged through the listener made in the constructor.
 */
package ua.renlalix.cb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.rates.CheckedChangeListener;
import app.res.BindingIds;
import ua.renlalix.cb.R;
import theme.ThemeColors;
import theme.ThemeManager;

public class ListItemTemplateBinding extends TemplateItemBinding implements CheckedChangeListener.CheckedChangeCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // R.id.icon_offline is mapped to slot 7, so mapBindings finds it by id and the constructor
        // passes bindings[7] on as the AppCompatImageView.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.icon_offline, 7);
    }

    /**
     * executeBindings tests 0x27 for selection, 0x28 for theme colors and 0x30 for last payment
     * texts, and 0x20 alone for attaching the check box listener.
     */
    private long dirtyFlags;

    private final android.view.View checkedIcon;

    private final android.widget.CompoundButton.OnCheckedChangeListener checkedListener;

    public ListItemTemplateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 the checked indicator, 2 the check box, 3 to 6 text views
        // and 7 the id-mapped image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    private ListItemTemplateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the selected-items list registered in
        // executeBindings.
        super(bindingComponent, root, 1
                , (ua.renlalix.cb.presentation.views.CustomCheckBox) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (AppCompatImageView) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );
        this.dirtyFlags = -1L;
        this.checkBox.setTag(null);
        this.nameText.setTag(null);
        this.numberText.setTag(null);
        this.rootLayout.setTag(null);
        this.checkedIcon = (android.view.View) bindings[1];
        this.checkedIcon.setTag(null);
        this.descriptionText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        // listeners
        this.checkedListener = new CheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is part of every mask executeBindings tests, so a full invalidate reruns all
            // four groups and reattaches the listener.
            dirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The literal ids match those passed to notifyPropertyChanged in the matching setters;
        // unmatched ids return false.
        if (28 == variableId) {
            setTemplatesViewModel((ua.renlalix.cb.ui.templates.TemplatesViewModel) variable);
        }
        else if (21 == variableId) {
            setTemplate((ua.renlalix.cb.utils.rest.models.Template) variable);
        }
        else if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        }
        else if (27 == variableId) {
            setLastPaymentViewModel((ua.renlalix.cb.ui.payments_last.LastPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTemplatesViewModel(@Nullable ua.renlalix.cb.ui.templates.TemplatesViewModel TemplatesViewModel) {
        this.templatesViewModel = TemplatesViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setTemplate(@Nullable ua.renlalix.cb.utils.rest.models.Template Template) {
        this.template = Template;
        synchronized(this) {
            // Example: a new template sets 0x4, which hits only the 0x27 mask, so selection is
            // recomputed and the check box and indicator update while texts and colors stay as
            // they were.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setTm(@Nullable ThemeManager Tm) {
        this.tm = Tm;
        synchronized(this) {
            // 0x8 hits only the 0x28 mask, so a theme change repaints colors and leaves selection
            // and texts untouched.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }
    @Override
    public void setLastPaymentViewModel(@Nullable ua.renlalix.cb.ui.payments_last.LastPaymentViewModel LastPaymentViewModel) {
        this.lastPaymentViewModel = LastPaymentViewModel;
        synchronized(this) {
            // 0x10 hits only the 0x30 mask, rewriting the four texts.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setter called during binding set new bits
            // for a later pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String lastPaymentName = null;
        ua.renlalix.cb.ui.templates.TemplatesViewModel templatesViewModel = this.templatesViewModel;
        ua.renlalix.cb.utils.rest.models.Template template = this.template;
        int amountTextColorSubtleValue = 0;
        java.lang.String lastPaymentHeader = null;
        boolean damselectedItems = false;
        int tmCSubtleValue = 0;
        ThemeManager tm = this.tm;
        int viewSelVisGone = 0;
        java.lang.String lastPaymentSum = null;
        java.lang.String lastPaymentDestination = null;
        int nameTextColorPrimaryValue = 0;
        ua.renlalix.cb.ui.payments_last.LastPaymentViewModel lastPaymentViewModel = this.lastPaymentViewModel;

        if ((dirtyFlags & 0x27L) != 0) {
                // read templatesViewModel.selectedItems
                androidx.databinding.ObservableList<ua.renlalix.cb.utils.rest.models.Template> templatesViewModelSelectedItems = null;
                if (templatesViewModel != null) {
                    templatesViewModelSelectedItems = templatesViewModel.getSelectedItems();
                }
                // Registration runs on every selection pass, so switching view model or list moves
                // the observer to the current list; a null list leaves slot 0 unobserved.
                updateRegistration(0, templatesViewModelSelectedItems);


                if (templatesViewModelSelectedItems != null) {
                    // Membership uses the list's contains, so it depends on Template equality;
                    // with no view model or list the row stays unselected.
                    damselectedItems = templatesViewModelSelectedItems.contains(template);
                }
            if ((dirtyFlags & 0x27L) != 0) {
                if(damselectedItems) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }


                // Selected rows show the indicator; otherwise it is GONE and takes no space.
                viewSelVisGone = damselectedItems ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x28L) != 0) {



                // Without a theme manager or colors, the three colors stay 0 and the views get a
                // fully transparent color.
                if (tm != null) {
                    // read tm.getColors()
                    ThemeColors tmF = tm.getColors();


                    if (tmF != null) {
                        // read tm.getColors().getMarkerColor()
                        tmCSubtleValue = tmF.getMarkerColor();
                        // read tm.getColors().getTextColor()
                        amountTextColorSubtleValue = tmF.getTextColor();
                        // read tm.getColors().getTitleColor()
                        nameTextColorPrimaryValue = tmF.getTitleColor();
                    }
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {



                // A null view model leaves all four strings null, and the views are then given
                // null text.
                if (lastPaymentViewModel != null) {
                    // read lastPaymentViewModel.header
                    lastPaymentHeader = lastPaymentViewModel.getHeader();
                    // read lastPaymentViewModel.sum
                    lastPaymentSum = lastPaymentViewModel.getSum();
                    // read lastPaymentViewModel.destination
                    lastPaymentDestination = lastPaymentViewModel.getDestination();
                    // read lastPaymentViewModel.name
                    lastPaymentName = lastPaymentViewModel.getName();
                }
        }
        if ((dirtyFlags & 0x27L) != 0) {

            // setChecked runs before bindCheckedChangeListener within the pass, so on a full bind
            // the state is applied before the listener is attached.
            ua.renlalix.cb.presentation.views.CustomCheckBox.setChecked(this.checkBox, damselectedItems);
            this.checkedIcon.setVisibility(viewSelVisGone);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            ua.renlalix.cb.presentation.views.CustomCheckBox.bindCheckedChangeListener(this.checkBox, checkedListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // name goes to nameText, header to numberText, destination to descriptionText and sum
            // to amountText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, lastPaymentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, lastPaymentHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, lastPaymentDestination);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, lastPaymentSum);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // nameText takes the title color, the other three texts the text color, and the
            // indicator a rounded background in the marker color.
            this.nameText.setTextColor(nameTextColorPrimaryValue);
            this.numberText.setTextColor(amountTextColorSubtleValue);
            ua.renlalix.cb.core.android.ViewBindingAdapters.bindRoundedBackgroundWithStroke(this.checkedIcon, tmCSubtleValue, 0);
            this.descriptionText.setTextColor(amountTextColorSubtleValue);
            this.amountText.setTextColor(amountTextColorSubtleValue);
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // templatesViewModel
        ua.renlalix.cb.ui.templates.TemplatesViewModel templatesViewModel = this.templatesViewModel;
        // templatesViewModel != null
        boolean templatesViewModelJavaLangObjectNull = false;
        // template
        ua.renlalix.cb.utils.rest.models.Template template = this.template;



        // With no view model the tap is dropped, and nothing here resets the check box; the
        // template passed on may be null.
        templatesViewModelJavaLangObjectNull = (templatesViewModel) != (null);
        if (templatesViewModelJavaLangObjectNull) {


            // If the view model changes selectedItems in response, the list change returns through
            // onSelectedItemsChanged and leads to a rebind.
            templatesViewModel.selectTemplate(template, callbackArg_1);
        }
    }
    private boolean onSelectedItemsChanged(androidx.databinding.ObservableList<ua.renlalix.cb.utils.rest.models.Template> SelectedItems, int fieldId) {
        // Only notifications with field id 0 mark selection dirty; any other id returns false and
        // causes no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                // Returning true after setting 0x1 lets ViewDataBinding schedule a rebind, which
                // recomputes contains(template) under the 0x27 mask.
                this.dirtyFlags |= 0x1L;
        }
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field, the selected-items list.
            case 0 :
                return onSelectedItemsChanged((androidx.databinding.ObservableList<ua.renlalix.cb.utils.rest.models.Template>) object, fieldId);
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): templatesViewModel.selectedItems
        flag 1 (0x2L): templatesViewModel
        flag 2 (0x4L): template
        flag 3 (0x8L): tm
        flag 4 (0x10L): lastPaymentViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): templatesViewModel.selectedItems.contains(template) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): templatesViewModel.selectedItems.contains(template) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
