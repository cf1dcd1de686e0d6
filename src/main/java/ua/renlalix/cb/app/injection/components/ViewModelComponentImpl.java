/*
 * Builds the event bus part of the graph from a FeatureProvider: a router adapter feeds
 * TrackingEventBusFactory, whose result DoubleCheck caches, so getEventBus returns one
 * TrackingEventBus per component, created on the first call.
 */
package ua.renlalix.cb.app.injection.components;

import events.EventBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.navigation2.ProfileAccountRouter;

import tracking.TrackingEventBus;
import tracking.TrackingEventBusFactory;

public final class ViewModelComponentImpl implements ViewModelComponent {
    private Provider<ProfileAccountRouter> profileAccountRouterProvider;
    private Provider<TrackingEventBus> trackingEventBusProvider;
    /**
     * Typed as EventBus though it holds a TrackingEventBus; the raw cast in initialize bridges the
     * two generic types.
     */
    private Provider<EventBus> eventBusProvider;

    public static ViewModelComponentBuilder builder() {
        return new ViewModelComponentBuilderImpl();
    }

    private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
        private FeatureProvider featureProvider;

        @Override
        public ViewModelComponentBuilderImpl featureProvider(FeatureProvider featureProvider) {
            // Null is rejected here with NullPointerException; build then checks the provider was
            // set at all.
            this.featureProvider = Preconditions.checkNotNull(featureProvider);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            Preconditions.checkBuilderRequirement(this.featureProvider, FeatureProvider.class);
            return new ViewModelComponentImpl(this.featureProvider);
        }
    }

    @Override
    public EventBus getEventBus() {
        // The first call runs the tracking bus factory, which holds the router adapter; later
        // calls return that same bus.
        return this.eventBusProvider.get();
    }

    private ViewModelComponentImpl(FeatureProvider featureProvider) {
        initialize(featureProvider);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(FeatureProvider featureProvider) {
        this.profileAccountRouterProvider = new ProfileAccountRouterProvider(featureProvider);
        // The factory receives the router adapter created on the line above, so that line must
        // stay first.
        this.trackingEventBusProvider = TrackingEventBusFactory.create(this.profileAccountRouterProvider);
        this.eventBusProvider = DoubleCheck.provider((Provider) this.trackingEventBusProvider);
    }

    private static class ProfileAccountRouterProvider implements Provider<ProfileAccountRouter> {
        private final FeatureProvider featureProvider;

        ProfileAccountRouterProvider(FeatureProvider featureProvider) {
            this.featureProvider = featureProvider;
        }

        @Override
        public ProfileAccountRouter get() {
            // Each get asks the feature provider again; a null router throws NullPointerException
            // with this message.
            return Preconditions.checkNotNull(this.featureProvider.provideProfileAccountRouter(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
