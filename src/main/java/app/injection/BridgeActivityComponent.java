/*
 * Declares the dagger-android injector for BridgeActivity, created through the nested Builder
 * factory.
 */
package app.injection;

import ua.renlalix.cb.bridge.BridgeActivity;

import dagger.android.AndroidInjector;

public interface BridgeActivityComponent extends AndroidInjector<BridgeActivity> {

    interface Builder extends AndroidInjector.Factory<BridgeActivity> {
    }
}
