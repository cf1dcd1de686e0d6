/*
 * Base for dialog fragments that injects its dependencies through Dagger on attach, hands out the
 * injected dispatching injector for child injection, and collects Rx subscriptions that are
 * cleared when the fragment is destroyed. When monitoring is enabled, a PerformanceMonitor is
 * built in onCreate from the host activity, paused when the dialog is dismissed, and resumed in
 * onResume unless another DialogFragment sits just below this one. It is stopped in onDestroy.
 * Each monitor call is wrapped so that an exception is logged rather than thrown. Each use first
 * checks that the monitor exists, because creation is skipped when there is no activity or when
 * construction fails.
 */
package ua.renlalix.cb.core.android;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import androidx.fragment.app.DialogFragment;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import logging.Logger;
import performance.PerformanceMonitor;

public abstract class BaseDialogFragment extends DialogFragment implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> injector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    @Override
    public Context getContext() {
        // Returns the host activity instead of the attached context, so the result is null
        // whenever the fragment has no activity.
        return getActivity();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // lifecycle code can read them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Computed once during construction by calling the overridable isMonitoringEnabled, so a
     * subclass's answer is read only at that moment.
     */
    private final boolean monitorEnabled = isMonitoringEnabled();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (monitorEnabled && getActivity() != null) {
            try {
                monitor = new PerformanceMonitor(getActivity());
                monitor.setWindowSize(5);
                monitor.setThresholdSeconds(5.0F);
                monitor.setTrackingEnabled(false);
                monitor.setReportingEnabled(false);
                monitor.setDebug(false);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    private PerformanceMonitor monitor;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (monitorEnabled && monitor != null) {
            try {
                monitor.stop();
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        // clear disposes every subscription added so far but leaves the container open, so
        // anything added after this point stays live until the next clear.
        disposables.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getDialog() != null) {
            // Drops the dismiss Message the dialog holds, so it is no longer kept once the view is
            // gone.
            getDialog().setDismissMessage(null);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (monitorEnabled && monitor != null) {
            try {
                monitor.pause();
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (monitorEnabled && monitor != null) {
            // Skips resuming when the fragment just below this one in the manager's list is an
            // androidx.fragment.app.DialogFragment. Needs at least two fragments.
            if (getFragmentManager() != null) {
                List<Fragment> fragments = getFragmentManager().getFragments();
                // do not resume while the fragment right below this one is an androidx.fragment.app.DialogFragment
                if (fragments.size() >= 2 && fragments.get(fragments.size() - 2) instanceof androidx.fragment.app.DialogFragment) {
                    return;
                }
            }

            try {
                // getRetainInstance tells the monitor whether this fragment instance is kept
                // across configuration changes.
                monitor.resume(getRetainInstance());
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    /**
     * Subscriptions registered here are disposed together in onDestroy.
     */
    protected void unsubscribeOnDestroy(Disposable disposable) {
        disposables.add(disposable);
    }

    protected boolean isMonitoringEnabled() {
        return true;
    }

}
