/*
 * Base bottom sheet for dialogs that need Dagger injection and Rx subscriptions. onAttach injects
 * the fields, and onDestroy disposes everything registered through unsubscribeOnDestroy.
 */
package ua.renlalix.cb.presentation.core.dialogs;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class InjectableBottomSheetDialog extends BottomSheetDialogFragment implements HasAndroidInjector {
    /**
     * Injected in onAttach and returned to anything that asks this dialog for its injector.
     */
    DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        // Runs before super.onAttach, so the injected fields are set before onCreate and every
        // later callback.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes all registered subscriptions; the container can still accept later adds.
        compositeDisposable.clear();
    }

    protected void unsubscribeOnDestroy(Disposable d) {
        compositeDisposable.add(d);
    }
}
