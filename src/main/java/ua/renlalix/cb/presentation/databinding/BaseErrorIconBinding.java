/*
 * Base data binding for a view with an icon, a caption, an action row and two buttons. The
 * constructor keeps each inflated view in a public final field so callers can reach them directly.
 * Concrete subclasses implement setViewState and setTm, and the protected viewState and viewModel
 * fields are there for them to hold those values.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import app.labels.SmartIdResources;

public abstract class BaseErrorIconBinding extends ViewDataBinding {
    public final MaterialButton primaryButton;
    public final LinearLayout actionContainer;
    public final AppCompatTextView captionText;
    public final AppCompatImageView iconView;
    public final MaterialButton secondaryButton;

    /**
     * Typed ThemeManager despite its name; it is the theme holder that setTm is declared to
     * receive.
     */
    protected ThemeManager viewModel;
    protected SmartIdResources viewState;

    protected BaseErrorIconBinding(Object bindingComponent,
            View root, int localFieldCount,
            MaterialButton primaryButton,
            LinearLayout actionContainer,
            AppCompatTextView captionText,
            AppCompatImageView iconView,
            MaterialButton secondaryButton) {
        // ViewDataBinding gets the component, root and local observable field count before any
        // view reference is stored.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.actionContainer = actionContainer;
        this.captionText = captionText;
        this.iconView = iconView;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setViewState(SmartIdResources viewState);

    public abstract void setTm(ThemeManager tm);
}
