/*
 * Dagger Factory for ChannelsMessageWorkerFactory: each get() builds a new factory around the same
 * FlutterBridge Provider, and create is a static shortcut for the constructor. The bridge itself
 * is not resolved here, only when a worker delivers a message.
 */
package ua.renlalix.cb.utils.common;

import dagger.internal.Factory;

import ua.renlalix.cb.bridge.FlutterBridge;

import javax.inject.Provider;

public final class ChannelsMessageWorkerFactoryProvider implements Factory<ChannelsMessageWorker.ChannelsMessageWorkerFactory> {

    private final Provider<FlutterBridge> bridgeProvider;

    public ChannelsMessageWorkerFactoryProvider(Provider<FlutterBridge> bridgeProvider) {

        this.bridgeProvider = bridgeProvider;
    }

    @Override
    public ChannelsMessageWorker.ChannelsMessageWorkerFactory get() {

        return new ChannelsMessageWorker.ChannelsMessageWorkerFactory(bridgeProvider);
    }

    public static ChannelsMessageWorkerFactoryProvider create(Provider<FlutterBridge> bridgeProvider) {

        return new ChannelsMessageWorkerFactoryProvider(bridgeProvider);
    }
}
