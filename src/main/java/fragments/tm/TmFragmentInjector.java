/*
 * Static setter that writes the theme manager into TmFragment's field; injectMembers is
 * unsupported and always throws.
 */
package fragments.tm;

import theme.ThemeManager;

import dagger.MembersInjector;

public final class TmFragmentInjector implements MembersInjector<TmFragment> {
  @Override
  public void injectMembers(TmFragment instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectTm(TmFragment instance, ThemeManager tm) {
    instance.tm = tm;
  }
}
