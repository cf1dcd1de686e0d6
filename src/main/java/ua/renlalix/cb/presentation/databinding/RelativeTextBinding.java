/*
 * Abstract binding with no variables that exposes a RelativeLayout and a TextView label from its
 * layout.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeTextBinding extends ViewDataBinding {
    public final RelativeLayout root;
  public final TextView label;
            /**
             * root1 fills the field root, while root goes to the base class as the binding's root
             * view.
             */
            protected RelativeTextBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout root1, TextView label
    ) {
            super(bindingComponent, root, localFieldCount);
                        this.root = root1;
                    this.label = label;
                }
}
