package navigation;

import ru.terrakok.cicerone.d_2;
import ru.terrakok.cicerone.e_2;

/**
 * Passes every call straight through to the wrapped holder.
 */
public class DelegatingNavigatorHolder implements e_2 {

  private final e_2 delegate;

  public DelegatingNavigatorHolder(e_2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public void a() {
    delegate.a();
  }

  @Override
  public void b(d_2 navigator) {
    delegate.b(navigator);
  }
}
