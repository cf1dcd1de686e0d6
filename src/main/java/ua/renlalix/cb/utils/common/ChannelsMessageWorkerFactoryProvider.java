package ua.renlalix.cb.utils.common;

import qa.d_2;

import ua.renlalix.cb.bridge.FlutterBridge;

import vc.a_2;

/**
 * Each get() builds a new factory, and all of them share the same bridge provider.
 */
public final class ChannelsMessageWorkerFactoryProvider implements d_2<ChannelsMessageWorker.ChannelsMessageWorkerFactory> {

    private final a_2<FlutterBridge> bridgeProvider;

    public ChannelsMessageWorkerFactoryProvider(a_2<FlutterBridge> bridgeProvider) {

        this.bridgeProvider = bridgeProvider;
    }

    @Override
    public ChannelsMessageWorker.ChannelsMessageWorkerFactory get() {

        return new ChannelsMessageWorker.ChannelsMessageWorkerFactory(bridgeProvider);
    }

    public static ChannelsMessageWorkerFactoryProvider create(a_2<FlutterBridge> bridgeProvider) {

        return new ChannelsMessageWorkerFactoryProvider(bridgeProvider);
    }
}
