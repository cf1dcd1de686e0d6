/*
 * Binds the factory of the credit requests fragment's injector as a general AndroidInjector
 * factory. The private constructor keeps the class from being instantiated.
 */
package ua.renlalix.cb.presentation.ui.credits.home;

import dagger.android.AndroidInjector;

public abstract class CreditsUiModule_ContributeCreditRequestsFragment {
	private CreditsUiModule_ContributeCreditRequestsFragment() {
	}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreditRequestsFragmentSubcomponent.Factory builder);

	public interface CreditRequestsFragmentSubcomponent
			extends AndroidInjector {
		@Override
		void inject(Object object);

		public interface Factory extends AndroidInjector.Factory {
			@Override
			public AndroidInjector create(Object input);
		}
	}
}
