/*
 * Marks a provider method or field with the view model class it supplies, and Dagger's MapKey
 * turns that class into the entry's key in a multibound map.
 */
package ua.renlalix.cb.presentation.di;

import androidx.lifecycle.ViewModel;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import dagger.MapKey;

/**
 * Map key of a view model bound into the view model map of AppViewModelFactory.
 */
@Documented
@Target({ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@MapKey
public @interface ViewModelKey {
    // The class used as the map key, which must be a subtype of ViewModel.
    Class<? extends ViewModel> value();
}
