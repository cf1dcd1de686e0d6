package ua.renlalix.cb.app.injection.components;

import app.period.ActivityComponent;
import app.di3.FinanceComponent;
import app.period.ModuleComponent;
import ua.renlalix.cb.app.injection.components.PresentationComponent;
import app.di3.WalletComponent;

/**
 * Builder for a component that needs four parent components, one set through each setter.
 */
public interface ActivityInjectorComponent extends WalletComponent {

    interface Builder {

        Builder setServiceComponent(PresentationComponent presentationComponent);

        Builder setModuleComponent(ModuleComponent moduleComponent);

        Builder setActivityComponent(ActivityComponent activityComponent);

        Builder setCoreComponent(FinanceComponent financeComponent);

        /**
         * Returns the built component once all four setters have been called.
         */
        ActivityInjectorComponent build();
    }
}
