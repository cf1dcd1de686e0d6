/*
 * Base binding for a panel of four MaterialButtons, two LinearLayout containers and an enclosing
 * RelativeLayout, with protected slots for a theme manager and a DetailsActionsViewModel. A
 * subclass passes the inflated views to the constructor. The constructor hands the binding
 * component, root and observed-field count to ViewDataBinding, then stores each view once in a
 * final field.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.ui.core.models.DetailsActionsViewModel;

public abstract class ActionButtonsBinding extends ViewDataBinding {
    public final MaterialButton firstButton;
    public final LinearLayout firstContainer;
    public final LinearLayout secondContainer;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialButton fourthButton;
    public final RelativeLayout buttonsLayout;
    /**
     * These binding variables have no setter declared here, so only a subclass writes and reads
     * them.
     */
    protected ThemeManager tm;
    protected DetailsActionsViewModel uiModel;
    protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton firstButton, LinearLayout firstContainer, LinearLayout secondContainer, MaterialButton secondButton, MaterialButton thirdButton, MaterialButton fourthButton, RelativeLayout buttonsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.buttonsLayout = buttonsLayout;
    }


}
