/*
 * Base data binding for a header row with a back button, a title, an icon and two buttons below.
 * The three buttons are also exposed under the names firstButton, secondButton and thirdButton, in
 * that order. A subclass implements setTm, and the protected viewModel field holds the theme
 * manager.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;

public abstract class BaseIconButtonsBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final TextView titleText;
    public final AppCompatImageView iconView;
    public final MaterialButton leftButton;
    public final MaterialButton rightButton;

    /**
     * The names the review row uses for its three buttons: the close button, then the left and
     * right buttons.
     */
    public final AppCompatImageButton firstButton;

    public final MaterialButton secondButton;

    public final MaterialButton thirdButton;

    protected ThemeManager viewModel;

    protected BaseIconButtonsBinding(Object bindingComponent,
            View root, int localFieldCount,
            AppCompatImageButton backButton,
            TextView titleText,
            AppCompatImageView iconView,
            MaterialButton leftButton,
            MaterialButton rightButton) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.iconView = iconView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        // firstButton is backButton, secondButton is leftButton and thirdButton is rightButton,
        // each the same view object. Reordering these lines changes which button each review-row
        // name reaches.
        this.firstButton = backButton;
        this.secondButton = leftButton;
        this.thirdButton = rightButton;
    }

    public abstract void setTm(ThemeManager tm);
}
