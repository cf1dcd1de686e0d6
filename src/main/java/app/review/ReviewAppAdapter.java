/*
 * Single-row RecyclerView adapter for a review prompt with three buttons, each of which pushes
 * TRUE into its own PublishSubject. Callers subscribe through getFirstClicks and getSecondClicks.
 * A PublishSubject does not replay, so clicks made before a subscription are lost. The view holder
 * receives the ThemeManager once, when it is created.
 */
package app.review;

import android.view.View;
import android.view.ViewGroup;

import app.res.LayoutIds;

import io.reactivex.subjects.PublishSubject;

import theme.ThemeManager;

import ua.renlalix.cb.presentation.core.recycler.adapters.SingleItemAdapter;
import ua.renlalix.cb.presentation.core.recycler.holders.BaseBindingViewHolder;
import ua.renlalix.cb.presentation.databinding.BaseIconButtonsBinding;

import io.reactivex.Observable;

public class ReviewAppAdapter extends SingleItemAdapter<ReviewAppAdapter.ReviewViewHolder> {
  private final ThemeManager themeManager;

  private final PublishSubject<Boolean> firstClickSubject = PublishSubject.create();

  private final PublishSubject<Boolean> secondClickSubject = PublishSubject.create();

  private final PublishSubject<Boolean> thirdClickSubject = PublishSubject.create();

  public ReviewAppAdapter(ThemeManager themeManager) {
    this.themeManager = themeManager;
  }

  private void onFirstClick(View v) {
    firstClickSubject.onNext(Boolean.TRUE);
  }

  private void onSecondClick(View v) {
    secondClickSubject.onNext(Boolean.TRUE);
  }

  private void onThirdClick(View v) {
    thirdClickSubject.onNext(Boolean.TRUE);
  }

  /**
   * This returns the first (close) button's clicks together with the third (later) button's,
   * as both put the review off.
   */
  public Observable<Boolean> getFirstClicks() {
    return Observable.merge(firstClickSubject, thirdClickSubject);
  }

  public Observable<Boolean> getSecondClicks() {
    // hide stops callers from casting back to the subject and pushing values into it.
    return secondClickSubject.hide();
  }

  @Override
  public void onBindViewHolder(ReviewViewHolder holder, int position) {
    // The row carries no data, so a null item is bound.
    holder.bind(null);
    // Listeners are set again on every bind, replacing the previous ones on a recycled holder.
    holder.getBinding().firstButton.setOnClickListener(v -> onFirstClick(v));
    holder.getBinding().secondButton.setOnClickListener(v -> onSecondClick(v));
    holder.getBinding().thirdButton.setOnClickListener(v -> onThirdClick(v));
  }

  @Override
  public ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ReviewViewHolder(parent);
  }

  /**
   * Inner rather than static, so its constructor can read the adapter's themeManager.
   */
  class ReviewViewHolder extends BaseBindingViewHolder<BaseIconButtonsBinding, Void> {

    public ReviewViewHolder(ViewGroup parent) {
      super(inflate(LayoutIds.list_item_review_app, parent));
      binding.setTm(themeManager);
    }

    @Override
    protected void onBind(Void item) {
      // Applies pending binding changes, such as the theme, at once instead of on the next frame.
      binding.executePendingBindings();
    }
  }
}
