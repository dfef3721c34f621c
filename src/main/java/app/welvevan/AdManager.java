package app.welvevan;

import channel.ChannelFactory;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.lorbetix.step.data.kvstore.UserOperateDataKv;

import context.ContextElement;

import continuation.Continuation;

import core.Unit;

import dispatchers.AppDispatchers;

import flow.ColumnScope;
import flow.MutableFlow;

import function.Callback;

import launch.CoroutineLauncher;

import app.dialogs.NavigationHost;
import navigation.UserDataEvent;

import repository.DataRepository;
import repository.UserRepository;

import routes.AppRoute;

import stateflow.FlowFactory;

import suspension.SuspendState;

import tasks.AppScope;
import tasks.DispatcherPool;
import tasks.Job;

import ui.Content;

/**
 * Holds the AppLovin MAX interstitial ad and its observable state.
 */
public final class AdManager {

    public final UserOperateDataKv userData;
    public final MutableFlow timeFlow;
    public final MutableFlow durationFlow;
    public final MutableFlow loadingFlow;
    public final UserRepository scope;
    public final MutableFlow messageFlow;
    public final DataRepository dispatcher;
    public final ColumnScope eventChannel;
    public final AdEventListener adListener;
    public MaxInterstitialAd interstitialAd;
    public Job job;

    public AdManager(UserRepository userRepository, DataRepository dataRepository, UserOperateDataKv userOperateDataKv) {
        this.scope = userRepository;
        this.dispatcher = dataRepository;
        this.userData = userOperateDataKv;
        // Time and duration flows start at 0 until an ad flow updates them.
        this.timeFlow = FlowFactory.mutableStateFlow(0L);
        this.durationFlow = FlowFactory.mutableStateFlow(0L);
        this.loadingFlow = FlowFactory.mutableStateFlow(Boolean.FALSE);
        // Message flow starts empty.
        this.messageFlow = FlowFactory.mutableStateFlow("");
        // Event channel created with capacity 0, a rendezvous channel where each send waits for a
        // receiver.
        this.eventChannel = ChannelFactory.create(0, null, 6);
        this.adListener = new AdEventListener(this);
    }

    /**
     * Bit 0 of mask clears message, bit 1 clears content, bit 2 clears callback; for example mask
     * 5 nulls message and callback.
     */
    public static void launchAd(AdManager adManager, String message, Content content, Callback callback, int mask) {
        if ((mask & 1) != 0) {
            message = null;
        }
        if ((mask & 2) != 0) {
            content = null;
        }
        if ((mask & 4) != 0) {
            callback = null;
        }
        ContextElement defaultDispatcher = DispatcherPool.DEFAULT;
        // Launched on the global scope with IO dispatch, so the work is not tied to any screen
        // lifecycle.
        CoroutineLauncher.launch(
                AppScope.GLOBAL,
                AppDispatchers.IO,
                null,
                new LaunchAdBlock(adManager, message, content, callback, null),
                2
        );
    }

    public static final Object fetchUserData(AdManager adManager, Continuation continuation) {
        Object emitEvent = NavigationHost.emitEvent(new UserDataEvent(AppRoute.USER_DATA), continuation);
        // Propagates the suspension marker so the caller suspends; otherwise completion is
        // reported as Unit.
        return emitEvent == SuspendState.COROUTINE_SUSPENDED ? emitEvent : Unit.INSTANCE;
    }

    /**
     * Does nothing while no interstitial has been created.
     */
    public final void tryLoadInterstitial() {
        MaxInterstitialAd maxInterstitialAd = interstitialAd;
        if (maxInterstitialAd != null) {
            maxInterstitialAd.loadAd();
            MutableFlow mutableFlow = loadingFlow;
            Object current;
            // Retry until the loading flag is set atomically
            do {
                // Loops until compareAndSet wins, so the flag ends up TRUE even under concurrent
                // writers.
                current = mutableFlow.getValue();
            } while (!mutableFlow.compareAndSet(current, Boolean.TRUE));
        }
    }

    public final void startWelveVan() {
        ContextElement defaultDispatcher = DispatcherPool.DEFAULT;
        // Runs on IO within the global scope; calling this repeatedly starts independent flows.
        CoroutineLauncher.launch(
                AppScope.GLOBAL,
                AppDispatchers.IO,
                null,
                new StartWelveVanContinuation(this, null),
                2
        );
    }
}
