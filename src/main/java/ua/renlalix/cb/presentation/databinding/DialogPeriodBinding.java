/*
 * Applies theme colors to the period picker dialog: two icons, an apply button, a date range
 * picker, seven weekday labels, a period line and the dialog root. setTm stores the theme manager
 * and sets a dirty bit, and invalidateAll sets the full-rebind bit; both then ask for a rebind.
 * executeBindings reads and clears the flags under the instance lock. If either bit was set, it
 * recolors every themed view from the theme manager's colors and dark-theme flag.
 */
package ua.renlalix.cb.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.res.BindingIds;
import app.res.ColorIds;
import theme.ThemeColors;
import theme.ThemeManager;
import ua.renlalix.cb.core.android.ViewBindingAdapters;
import ua.renlalix.cb.presentation.views.daterangepicker.DateRangePicker;
import bindingadapters.ColorUtils;

public class DialogPeriodBinding extends PeriodPickerDialogBinding {

    /**
     * Both are null, so mapBindings looks views up only by their binding tags and maps no included
     * layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // bit 0: tm variable changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    public DialogPeriodBinding(DataBindingComponent component,
                               View root) {
        // Collects 14 tagged views into an array indexed 0 to 13, and the private constructor
        // casts each slot to its view type.
        this(component, root,
                ViewDataBinding.mapBindings(component, root, 14, sIncludes, sViewsWithIds));
    }

    private DialogPeriodBinding(DataBindingComponent component,
                                View root,
                                Object[] bindings) {
        // Slot order matters: the root LinearLayout is slot 0, the title is slot 1, the icon is
        // slot 2 and the apply button is slot 13. A wrong index gives a ClassCastException or
        // binds the wrong view.
        super(component, root, 0,
                (AppCompatImageView) bindings[2],
                (AppCompatImageButton) bindings[4],
                (MaterialButton) bindings[13],
                (DateRangePicker) bindings[12],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[1],
                (LinearLayout) bindings[0],
                (TextView) bindings[3]);
        // Clearing the binding tags that the layout put on these views keeps them out of any later
        // tag-based lookup.
        this.iconView.setTag(null);
        this.iconButton.setTag(null);
        this.applyButton.setTag(null);
        this.calendar.setTag(null);
        this.dayLabel1.setTag(null);
        this.dayLabel2.setTag(null);
        this.dayLabel3.setTag(null);
        this.dayLabel4.setTag(null);
        this.dayLabel5.setTag(null);
        this.dayLabel6.setTag(null);
        this.dayLabel7.setTag(null);
        this.periodText.setTag(null);
        this.rootLayout.setTag(null);
        this.periodLabel.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so the views get colors before they are first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: bit 0x2 alone already makes executeBindings recolor
            // everything, so a pending 0x1 can be dropped.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BindingIds.tm is accepted. Any other id returns false, so a caller can tell the
        // variable was not taken.
        boolean result = true;
        if (BindingIds.tm == variableId) {
            setTm((ThemeManager) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setTm(ThemeManager tm) {
        // The field is written before the dirty bit is set, so a binding pass that sees the bit
        // also sees the new theme manager.
        this.viewModel = tm;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.tm);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setTm that arrives while views are
        // being set marks a fresh bit and gets another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean themeDark = false;
        ThemeManager viewModel = this.viewModel;
        int dialogBackgroundColor = 0;
        int iconTintColor = 0;
        int accentColor = 0;
        int colorDayText = 0;
        ThemeColors colors = null;
        int primaryTextColor = 0;
        int selectedTextColor = 0;
        int colorTextGray = 0;
        // Masks the two real bits; either the tm change (0x1) or a full rebind (0x2) leads to
        // recoloring.
        long dirtyBits = dirtyFlags & 0x3L;
        if (dirtyBits != 0) {
            // With a null theme manager, themeDark stays false and every theme color stays 0, so
            // the light resource colors are picked below.
            if (viewModel != null) {
                colors = viewModel.getColors();
                themeDark = viewModel.isDarkTheme();
            }
            if (dirtyBits != 0) {
                dirtyFlags |= (themeDark ? 0x8L | 0x20L : 0x4L | 0x10L);
            }
            if (colors != null) {
                iconTintColor = colors.getIconTintColor();
                accentColor = colors.getAccentColor();
                dialogBackgroundColor = colors.getDialogBackgroundColor();
                primaryTextColor = colors.getPrimaryTextColor();
                colorDayText = colors.getSecondaryTextColor();
            }

            // These two colors come from resources by theme only. In a dark theme they are
            // basicBackgroundDark and brownishGrey, and otherwise basicBackgroundLight and
            // brownGrey; they are read through the calendar view's context.
            selectedTextColor = ViewDataBinding.getColorFromResource(this.calendar,
                    themeDark ? ColorIds.basicBackgroundDark : ColorIds.basicBackgroundLight);
            colorTextGray = ViewDataBinding.getColorFromResource(this.calendar,
                    themeDark ? ColorIds.brownishGrey : ColorIds.brownGrey);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // setImageTintList exists only from API 21, so on older platforms the two icons keep
            // their untinted images.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(ColorUtils.toColorStateList(iconTintColor));
                this.iconButton.setImageTintList(ColorUtils.toColorStateList(iconTintColor));
            }
            ViewBindingAdapters.bindButtonTintColor(this.applyButton, accentColor);
            // The picker takes all its colors here. The accent color goes to the range and the
            // selection, primary text goes to the range text, and the icon tint goes to today's
            // mark.
            DateRangePicker.setDisabledTextColor(this.calendar, colorTextGray);
            DateRangePicker.setPrimaryTextColor(this.calendar, primaryTextColor);
            DateRangePicker.setRangeColor(this.calendar, accentColor);
            DateRangePicker.setRangeTextColor(this.calendar, primaryTextColor);
            DateRangePicker.setSecondaryTextColor(this.calendar, colorDayText);
            DateRangePicker.setSelectedColor(this.calendar, accentColor);
            DateRangePicker.setSelectedTextColor(this.calendar, selectedTextColor);
            DateRangePicker.setTodayAccentColor(this.calendar, iconTintColor);
            // All seven weekday labels and the period line share the secondary text color, while
            // the period label below uses the primary color.
            this.dayLabel1.setTextColor(colorDayText);
            this.dayLabel2.setTextColor(colorDayText);
            this.dayLabel3.setTextColor(colorDayText);
            this.dayLabel4.setTextColor(colorDayText);
            this.dayLabel5.setTextColor(colorDayText);
            this.dayLabel6.setTextColor(colorDayText);
            this.dayLabel7.setTextColor(colorDayText);
            this.periodText.setTextColor(colorDayText);
            ViewBindingAdapters.bindTopRoundedBackground(this.rootLayout, dialogBackgroundColor);
            this.periodLabel.setTextColor(primaryTextColor);
        }
    }
}
