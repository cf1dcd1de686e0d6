/*
 * Base data binding for a load-state block made of a container, a message, a circular progress bar
 * and one action button. Each of the four views is published under two field names: the neutral
 * name and the one the load state row uses. A subclass supplies setTm, and the protected viewModel
 * field holds the theme manager.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.core.android.views.CircularProgressBar;

public abstract class BaseErrorProgressBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView messageText;
    public final CircularProgressBar progressIndicator;
    public final MaterialButton actionButton;

    /**
     * The names the load state row uses: the retry button, the progress bar, the error block and
     * its text.
     */
    public final MaterialButton retryButton;

    public final CircularProgressBar progressBar;

    public final LinearLayout errorLayout;

    public final TextView errorText;

    protected ThemeManager viewModel;

    protected BaseErrorProgressBinding(Object bindingComponent,
            View root, int localFieldCount,
            LinearLayout container, TextView messageText,
            CircularProgressBar progressIndicator,
            MaterialButton actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.messageText = messageText;
        this.progressIndicator = progressIndicator;
        this.actionButton = actionButton;
        // Each alias is the same object as its neutral field, not a copy. retryButton is
        // actionButton, progressBar is progressIndicator, errorLayout is container and errorText
        // is messageText, so a change through either name shows on the one view.
        this.retryButton = actionButton;
        this.progressBar = progressIndicator;
        this.errorLayout = container;
        this.errorText = messageText;
    }

    public abstract void setTm(ThemeManager tm);
}
