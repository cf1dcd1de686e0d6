/*
 * Dagger factory for FlutterRequestMapper. Each get call takes a CompanyMapper from the provider
 * and builds a new mapper; create only wraps the provider.
 */
package ua.renlalix.cb.ui.flutter_module;

import app.mapper.CompanyMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlutterRequestMapper_Factory implements Factory<FlutterRequestMapper> {
    private final Provider<CompanyMapper> provider;

    public FlutterRequestMapper_Factory(Provider<CompanyMapper> provider) {
        this.provider = provider;
    }

    public static FlutterRequestMapper_Factory create(Provider<CompanyMapper> provider) {
        return new FlutterRequestMapper_Factory(provider);
    }

    @Override
    public FlutterRequestMapper get() {
        return new FlutterRequestMapper(provider.get());
    }
}
