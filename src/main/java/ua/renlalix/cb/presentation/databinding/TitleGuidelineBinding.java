/*
 * Abstract data-binding base holding an AppCompatTextView title, a subtitle TextView, a
 * ConstraintLayout Guideline and a value TextView as public final references, with a protected
 * ThemeManager slot. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding before storing the views, and concrete subclasses implement setTm.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

public abstract class TitleGuidelineBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final TextView subtitleText;
    public final Guideline guideline;
    public final TextView valueText;
    protected ThemeManager model;

    protected TitleGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText
        , TextView subtitleText
        , Guideline guideline
        , TextView valueText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.guideline = guideline;
        this.valueText = valueText;
    }
    public abstract void setTm(ThemeManager Tm);
}
