package fragments.tm;

import theme.ThemeManager;

import dagger.MembersInjector;

/**
 * Sets the package-private tm field directly; call before the view is created.
 */
public final class TmFragmentInjector implements MembersInjector<TmFragment> {
  public static void injectTm(TmFragment instance, ThemeManager tm) {
    instance.tm = tm;
  }
}
