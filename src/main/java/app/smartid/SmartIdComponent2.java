/*
 * Declares a component that extends AgreementComponent and is built through its nested Builder,
 * which takes three dependency components before build is called.
 */
package app.smartid;

import app.di3.AgreementComponent;
import app.di3.FinanceComponent;
import app.di3.NetworkComponent;
import app.di3.ClientComponent;

public interface SmartIdComponent2 extends AgreementComponent {
  interface Builder {
    Builder withListener(NetworkComponent deps);

    Builder withQrParser(ClientComponent deps);

    Builder withContext(FinanceComponent deps);

    SmartIdComponent2 build();
  }
}
