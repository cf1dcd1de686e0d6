/*
 * Dagger Android injector for FlutterModuleFragment; its nested Builder is the
 * AndroidInjector.Factory that builds it.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;
import ua.renlalix.cb.ui.flutter_module.FlutterModuleFragment;

public interface FlutterModuleInjector extends AndroidInjector<FlutterModuleFragment> {
  public interface Builder extends AndroidInjector.Factory<FlutterModuleFragment> {
  }

}
