package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.ui.core.models.DetailsBottomViewModel;

/**
 * Binding for a details bottom section; the four text views are fixed at construction and only the
 * theme and bottom model change afterwards.
 */
public abstract class DetailsBottomBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView leftText;
    public final TextView rightText;

    protected ThemeManager mTheme;

    protected DetailsBottomViewModel mBottomViewModel;

    protected DetailsBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView titleText, TextView subtitleText, TextView leftText, TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public abstract void setTm(ThemeManager theme);

    /**
     * The model is kept in mBottomViewModel for use in binding expressions.
     */
    public abstract void setBottomViewModel(DetailsBottomViewModel bottomViewModel);
}
