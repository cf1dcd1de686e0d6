/*
 * Static helpers that read and write a TitleViewModel's title text and its left and right
 * drawables, and that report icon clicks. Clicks go onto static subjects held by TitleViewModel
 * and shared by every instance, so subscribers tell titles apart only by the view model that is
 * emitted.
 */
package app.title.bindings;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

import adapters.ObservableString;
import ua.renlalix.cb.ui.title.TitleViewModel;

public final class TitleBindings {
    public static void onLeftTitleIconClick(TitleViewModel viewmodel) {
        TitleViewModel.leftTitleIconClickPublishSubject.onNext(viewmodel);
    }

    public static void onRightTitleIconClick(TitleViewModel viewmodel) {
        TitleViewModel.rightTitleIconClickPublishSubject.onNext(viewmodel);
    }

    /**
     * Returns the view model's own observable field, so a set made through it changes the same
     * value that setTitle changes.
     */
    public static ObservableString getTitle(TitleViewModel viewmodel) {
        return viewmodel.title;
    }

    public static void setTitle(TitleViewModel viewmodel, String title) {
        viewmodel.title.set(title);
    }

    public static ObservableField<Drawable> getLeftDrawable(TitleViewModel viewmodel) {
        return viewmodel.leftDrawable;
    }

    public static void setLeftDrawable(TitleViewModel viewmodel, Drawable drawable) {
        viewmodel.leftDrawable.set(drawable);
    }

    public static ObservableField<Drawable> getRightDrawable(TitleViewModel viewmodel) {
        return viewmodel.rightDrawable;
    }

    public static void setRightDrawable(TitleViewModel viewmodel, Drawable drawable) {
        viewmodel.rightDrawable.set(drawable);
    }

}
