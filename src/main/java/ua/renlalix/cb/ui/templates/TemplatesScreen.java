/*
 * Navigation screen that opens a new TemplatesFragment for TemplatesType.ALL on each getFragment
 * call. Because the type is a fixed field, this screen never shows another type.
 */
package ua.renlalix.cb.ui.templates;

import app.base.FragmentScreen;

import androidx.fragment.app.Fragment;

import templates.TemplatesFragment;

import ua.renlalix.cb.utils.rest.models.TemplatesType;

public class TemplatesScreen extends FragmentScreen {

    private final TemplatesType templatesType = TemplatesType.ALL;

    @Override
    public Fragment getFragment() {
        return TemplatesFragment.newInstance(templatesType);
    }
}
