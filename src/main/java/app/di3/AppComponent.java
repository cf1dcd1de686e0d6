/*
 * Merges nine getter interfaces into one component type and adds no members of its own.
 */
package app.di3;

public interface AppComponent extends
  FinanceComponent,
  ReceiptComponent,
  ClientComponent,
  CreditRequestComponent,
  NetworkComponent,
  AgreementComponent,
  WalletComponent,
  CreditComponent,
  DocumentComponent {

}
