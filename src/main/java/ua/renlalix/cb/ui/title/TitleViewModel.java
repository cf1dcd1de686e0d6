/*
 * Contract for a title bar model: a title string, left and right drawables, and click callbacks
 * for each icon. Because interface fields are implicitly static and final, the title, both
 * drawable fields and both PublishSubjects are single instances shared by every implementation.
 */
package ua.renlalix.cb.ui.title;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

import adapters.ObservableString;

import io.reactivex.subjects.PublishSubject;

public interface TitleViewModel {
    ObservableString getTitle();

    ObservableField<Drawable> getLeftTitleDrawable();

    ObservableField<Drawable> getRightTitleDrawable();

    void onClickRightTitleDrawable();

    void onClickLeftTitleDrawable();

    ObservableString title = new ObservableString();

    ObservableField<Drawable> leftDrawable = new ObservableField<>();

    ObservableField<Drawable> rightDrawable = new ObservableField<>();

    PublishSubject<TitleViewModel> leftTitleIconClickPublishSubject = PublishSubject.create();

    PublishSubject<TitleViewModel> rightTitleIconClickPublishSubject = PublishSubject.create();

    void setTitle(String value);

    void setLeftDrawable(Drawable drawable);

    void setRightDrawable(Drawable drawable);
}
