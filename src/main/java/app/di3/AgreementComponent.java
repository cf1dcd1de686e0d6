/*
 * Exposes the SmartIdSigningApi and SmartIdHelper bindings as getters.
 */
package app.di3;

import signing.SmartIdSigningApi;
import smartid.SmartIdHelper;

public interface AgreementComponent {

  SmartIdSigningApi getSmartIdSigningApi();

  SmartIdHelper getSmartIdHelper();
}
