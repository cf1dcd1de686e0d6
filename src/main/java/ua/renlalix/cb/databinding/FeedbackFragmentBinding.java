/*
 * Binds the fragment_feedback layout: a root ConstraintLayout, a RecyclerView and a TitleView,
 * each kept in a final field. A ThemeManager comes in through the abstract setTm. Both inflate
 * methods end in ViewDataBinding.inflateInternal with R.layout.fragment_feedback, and the
 * three-argument form fills in the default component.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.presentation.views.TitleView;

public abstract class FeedbackFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TitleView titleView;

  protected ThemeManager tm;

  protected FeedbackFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, RecyclerView list, TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.list = list;
    this.titleView = titleView;
  }

  public abstract void setTm(@Nullable ThemeManager tm);

  @NonNull
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so both entry points inflate the same layout id
    // with the same attach rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument makes the library's result this class. With attachToRoot false, the
    // returned binding's root is not yet part of any parent.
    return ViewDataBinding.<FeedbackFragmentBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }
}
