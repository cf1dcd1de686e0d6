/*
 * Holds the three views of the feedback solution layout and offers static inflate methods that
 * build the binding from R.layout.fragment_feedback_solution. The three-argument inflate fills in
 * the default binding component and delegates to the four-argument one, which hands the layout id
 * to the base class's inflateInternal.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.TitleView;

public abstract class FeedbackSolutionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView feedbackText;
    @NonNull
    public final TitleView titleView;
    /**
     * Not assigned anywhere in this class.
     */
    protected ThemeManager mTm;

    protected FeedbackSolutionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, AppCompatTextView feedbackText, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.feedbackText = feedbackText;
        this.titleView = titleView;
    }

    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public static FeedbackSolutionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever component was set for the whole application, or
        // null if none was set, and that value is passed through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeedbackSolutionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FeedbackSolutionBinding>inflateInternal(inflater, R.layout.fragment_feedback_solution, root, attachToRoot, bindingComponent);
    }
}
