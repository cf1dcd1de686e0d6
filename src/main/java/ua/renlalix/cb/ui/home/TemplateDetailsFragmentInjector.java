/*
 * Dagger contract for member injection of TemplateDetailsFragment; its Builder factory creates one
 * injector per fragment.
 */
package ua.renlalix.cb.ui.home;

import dagger.android.AndroidInjector;

import app.template.ui.TemplateDetailsFragment;

public interface TemplateDetailsFragmentInjector extends AndroidInjector<TemplateDetailsFragment> {

  public interface Builder extends AndroidInjector.Factory<TemplateDetailsFragment> {
  }
}
