/*
 * Decides which payment view model to build for a requested class, depending on whether the
 * session is offline, and hands construction to AppViewModelFactory. Three classes are accepted;
 * for each, an offline session swaps in the matching Demo class before delegating.
 */
package ua.renlalix.cb.ui.payment_new;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import app.config.SessionData;
import ua.renlalix.cb.presentation.di.AppViewModelFactory;
import ua.renlalix.cb.ui.payment_new_by_account.DemoJalreRexAccountsViewModel;
import ua.renlalix.cb.ui.payment_new_by_account.DemoJalreRexViewModel;
import ua.renlalix.cb.ui.payment_new_by_account.JalreRexAccountsViewModel;
import ua.renlalix.cb.ui.payment_new_by_account.JalreRexViewModel;
import ua.renlalix.cb.ui.payment_new_by_requisites.DemoNewPaymentByRequisitesViewModel;
import ua.renlalix.cb.ui.payment_new_by_requisites.NewPaymentByRequisitesViewModel;
import javax.inject.Provider;

public class NewPaymentViewModelFactory extends AppViewModelFactory {
    private final SessionData config;

    public NewPaymentViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators, SessionData config){
        super(creators);
        this.config = config;
    }

    @Override
    public  <T extends ViewModel> T create(Class<T> modelClass) {
        // Matching is by exact class identity, so a subclass of one of these view models is not
        // matched and reaches the exception.
        if (modelClass == JalreRexViewModel.class) {
            // Offline state is read on every create call, so the choice follows the session at
            // creation time rather than when the factory was built.
            if(config.isOffline()) {
                return (T) super.create(DemoJalreRexViewModel.class);
            } else {
                return (T) super.create(JalreRexViewModel.class);
            }
        } else if (modelClass == NewPaymentByRequisitesViewModel.class) {
            if(config.isOffline()) {
                return (T) super.create(DemoNewPaymentByRequisitesViewModel.class);
            } else {
                return (T) super.create(NewPaymentByRequisitesViewModel.class);
            }
        } else if (modelClass == JalreRexAccountsViewModel.class) {
            if(config.isOffline()) {
                return (T) super.create(DemoJalreRexAccountsViewModel.class);
            } else {
                return (T) super.create(JalreRexAccountsViewModel.class);
            }
        }

        else {
            // Any other class is rejected here, even if the creators map holds an entry for it,
            // since it is never passed to super.create.
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
    }
}
