package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import zenverel.ZenveRelDialog;

/**
 * Injects members into a ZenveRelDialog through its own factory.
 */
public interface ZenveRelSubcomponent
		extends AndroidInjector<ZenveRelDialog> {
	interface Factory extends AndroidInjector.Factory<ZenveRelDialog> {
	}

}
