package ua.renlalix.cb.ui.flutter_module;

import app.mapper.CompanyMapper;

import qa.d_2;

import vc.a_2;

/**
 * Builds a new mapper on each get, with a CompanyMapper taken from the provider at that moment.
 */
public final class FlutterRequestMapper_Factory implements d_2<FlutterRequestMapper> {
    private final a_2<CompanyMapper> provider;

    public FlutterRequestMapper_Factory(a_2<CompanyMapper> provider) {
        this.provider = provider;
    }

    public static FlutterRequestMapper_Factory create(a_2<CompanyMapper> provider) {
        return new FlutterRequestMapper_Factory(provider);
    }

    @Override
    public FlutterRequestMapper get() {
        return new FlutterRequestMapper(provider.get());
    }
}
