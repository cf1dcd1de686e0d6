/*
 * Base data binding for the info dialog layout: two icons either side of a title, with a message
 * beneath. The same views are also reachable under the dialog's names: header, back button and
 * spacer. The static inflate methods build a binding straight from
 * LayoutIds.bottom_sheet_info_dialog. Concrete subclasses supply setTm.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import theme.ThemeManager;

public abstract class BaseIconTextBinding extends ViewDataBinding {
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final TextView titleText;
    public final TextView messageText;

    /**
     * The names the message dialog uses: the title as its header, the left icon as the back button
     * and the right icon as the spacer that balances it.
     */
    public final TextView headerText;

    public final AppCompatImageView backButton;

    public final AppCompatImageView backButtonSpacer;

    protected ThemeManager viewModel;

    protected BaseIconTextBinding(Object bindingComponent,
            View root, int localFieldCount,
            AppCompatImageView leftIcon,
            AppCompatImageView rightIcon,
            TextView titleText,
            TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.messageText = messageText;
        // headerText is titleText, backButton is leftIcon and backButtonSpacer is rightIcon, so
        // each pair names one view.
        this.headerText = titleText;
        this.backButton = leftIcon;
        this.backButtonSpacer = rightIcon;
    }

    public abstract void setTm(ThemeManager tm);

    /**
     * Uses the process-wide default binding component, so it behaves like the deprecated overload
     * called with DataBindingUtil.getDefaultComponent().
     */
    public static BaseIconTextBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseIconTextBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent,
            Object component) {
        // The result is cast to this base type, so the call throws ClassCastException if the
        // binding made for this layout does not extend BaseIconTextBinding.
        return (BaseIconTextBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.bottom_sheet_info_dialog, parent, attachToParent, component);
    }
}
