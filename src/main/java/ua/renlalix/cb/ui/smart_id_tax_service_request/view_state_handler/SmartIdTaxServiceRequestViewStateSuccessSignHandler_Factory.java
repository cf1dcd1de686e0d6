/*
 * Dagger Factory for the success handler, which needs no dependencies. create() returns one shared
 * factory, while get() builds a new handler each time.
 */
package ua.renlalix.cb.ui.smart_id_tax_service_request.view_state_handler;

import dagger.internal.Factory;

public final class SmartIdTaxServiceRequestViewStateSuccessSignHandler_Factory implements Factory<SmartIdTaxServiceRequestViewStateSuccessSignHandler> {
  @Override
  public SmartIdTaxServiceRequestViewStateSuccessSignHandler get() {
    return newInstance();
  }

  public static SmartIdTaxServiceRequestViewStateSuccessSignHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SmartIdTaxServiceRequestViewStateSuccessSignHandler newInstance() {
    return new SmartIdTaxServiceRequestViewStateSuccessSignHandler();
  }

  /**
   * Holder idiom: INSTANCE is created when create() first touches this class, and JVM class
   * initialization makes that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final SmartIdTaxServiceRequestViewStateSuccessSignHandler_Factory INSTANCE = new SmartIdTaxServiceRequestViewStateSuccessSignHandler_Factory();
  }
}
