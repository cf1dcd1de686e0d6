package ua.renlalix.cb.ui.home;

import oa.b_2;
import ua.renlalix.cb.ui.flutter_module.FlutterModuleFragment;

/**
 * Injector for FlutterModuleFragment, with its builder declared alongside.
 */
public interface FlutterModuleInjector extends b_2<FlutterModuleFragment> {
  public interface Builder extends b_2.a_2<FlutterModuleFragment> {
  }

}
