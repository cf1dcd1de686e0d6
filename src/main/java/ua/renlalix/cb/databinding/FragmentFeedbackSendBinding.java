/*
 * Abstract binding for the feedback-sending layout: a list, progress bar, send and retry buttons,
 * error text, title view and subtitle text, with a content layout and a container layout. It keeps
 * a ThemeManager model that a concrete subclass stores through setTm. The three-argument inflate
 * forwards to the four-argument one with DataBindingUtil's default component, and that one
 * inflates R.layout.fragment_feedback_send through ViewDataBinding.inflateInternal.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.core.android.views.CircularProgressBar;
import ua.renlalix.cb.presentation.views.TextViewError;
import ua.renlalix.cb.presentation.views.TitleView;

public abstract class FragmentFeedbackSendBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton sendButton;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextViewError errorText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final CircularProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialButton retryButton;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView subtitleText;

    /**
     * Theme model field; null until the concrete setTm writes it.
     */
    protected ThemeManager mModel;

    protected FragmentFeedbackSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton sendButton, LinearLayout containerLayout, TextViewError errorText,
            ConstraintLayout contentLayout, CircularProgressBar progressBar, RecyclerView recyclerView,
            MaterialButton retryButton, TitleView titleView, TextView subtitleText) {
        // The view arguments arrive in the order the concrete subclass lists them, and each is
        // stored unchanged in the field of the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.sendButton = sendButton;
        this.containerLayout = containerLayout;
        this.errorText = errorText;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.retryButton = retryButton;
        this.titleView = titleView;
        this.subtitleText = subtitleText;
    }

    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public static FragmentFeedbackSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Callers without a custom binding component use this form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFeedbackSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Both inflate forms return the same type, so callers moving from the deprecated form to
        // the short one need no other change.
        return ViewDataBinding.<FragmentFeedbackSendBinding>inflateInternal(inflater,
            R.layout.fragment_feedback_send, root, attachToRoot, component);
    }
}
