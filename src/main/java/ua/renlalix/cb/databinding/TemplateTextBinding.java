/*
 * Declares six numbered VectorCompatTextView references and a protected TemplatesActionViewModel
 * field. It has no inflate factory and no setter, so a subclass both builds it and decides how the
 * view model is set.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ua.renlalix.cb.ui.core.views.VectorCompatTextView;
import ua.renlalix.cb.ui.templates.TemplatesActionViewModel;

public abstract class TemplateTextBinding extends ViewDataBinding {

    // views
    public final VectorCompatTextView labelOne;
    public final VectorCompatTextView labelTwo;
    public final VectorCompatTextView labelThree;
    public final VectorCompatTextView labelFour;
    public final VectorCompatTextView labelFive;
    public final VectorCompatTextView labelSix;
    // variables
    protected TemplatesActionViewModel templateModel;

    /**
     * The six views are positional and stored in the order given; since they share one type, a
     * swapped pair still compiles.
     */
    protected TemplateTextBinding(Object bindingComponent, View root, int localFieldCount, VectorCompatTextView labelOne, VectorCompatTextView labelTwo, VectorCompatTextView labelThree, VectorCompatTextView labelFour, VectorCompatTextView labelFive, VectorCompatTextView labelSix) {
        super(bindingComponent, root, localFieldCount);

        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }
}
