/*
 * Exposes the credit-request getters, built through a Builder that requires a FinanceComponent.
 */
package injection;

import app.di3.CreditRequestComponent;
import app.di3.FinanceComponent;

public interface AppComponent extends CreditRequestComponent {

  interface Builder {
    Builder setComponent(FinanceComponent finComponent);
    AppComponent build();
  }

}
