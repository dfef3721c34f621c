/*
 * Keeps the interstitial ad together with observable state flows for time, duration, loading and a
 * message, plus an AdState event flow. The constructor seeds these flows with 0, 0, false and an
 * empty string, and creates a listener bound to this manager. launchAd and startWelveVan start
 * their work in GlobalScope on the IO dispatcher through Analytics.launch. fetchUserData navigates
 * to the user data route.
 */
package app.welvevan;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.lorbetix.step.data.kvstore.UserOperateDataKv;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import app.analytics.Analytics;

import app.dialogs.NavigationHost;
import app.dialogs.NavBlock;

import app.remote.DataRepository;
import app.remote.UserRepository;

import routes.AppRoute;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

/**
 * Holds the AppLovin MAX interstitial ad and its observable state.
 */
public final class AdManager {

    public final UserOperateDataKv userData;
    public final MutableStateFlow<Long> timeFlow;
    public final MutableStateFlow<Long> durationFlow;
    public final MutableStateFlow<Boolean> loadingFlow;
    public final UserRepository scope;
    public final MutableStateFlow<String> messageFlow;
    public final DataRepository dispatcher;
    public final MutableSharedFlow<AdState> eventChannel;
    public final InterstitialAdListener adListener;
    /**
     * Null until assigned; while it is null, tryLoadInterstitial does nothing.
     */
    public MaxInterstitialAd interstitialAd;
    public Job job;

    public AdManager(UserRepository userRepository, DataRepository dataRepository, UserOperateDataKv userOperateDataKv) {
        this.scope = userRepository;
        this.dispatcher = dataRepository;
        this.userData = userOperateDataKv;
        this.timeFlow = StateFlowKt.MutableStateFlow(0L);
        this.durationFlow = StateFlowKt.MutableStateFlow(0L);
        this.loadingFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.messageFlow = StateFlowKt.MutableStateFlow("");
        // Event flow with no replay and no buffer: a state emitted while no collector listens is
        // dropped.
        this.eventChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // Created after all the flows, so the listener receives a manager whose state fields are
        // already set.
        this.adListener = new InterstitialAdListener(this);
    }

    /**
     * Bits 1, 2 and 4 of mask null out message, content and callback; mask 5, for example, keeps
     * only content. The three values then go to a LaunchAdBlock that runs on the IO dispatcher.
     */
    public static void launchAd(AdManager adManager, String message, Function0<Unit> content, Function0<Unit> callback, int mask) {
        if ((mask & 1) != 0) {
            message = null;
        }
        if ((mask & 2) != 0) {
            content = null;
        }
        if ((mask & 4) != 0) {
            callback = null;
        }
        CoroutineContext defaultDispatcher = Dispatchers.getDefault();
        Analytics.launch(
                GlobalScope.INSTANCE,
                Dispatchers.getIO(),
                null,
                new LaunchAdBlock(adManager, message, content, callback, null),
                2
        );
    }

    /**
     * Emits a navigation event for the user data route. Returns the suspended marker when the emit
     * suspends, otherwise Unit once the emit has finished.
     */
    public static final Object fetchUserData(AdManager adManager, Continuation continuation) {
        Object emitEvent = NavigationHost.emitEvent(new NavBlock(AppRoute.USER_DATA), continuation);
        return emitEvent == CoroutineSingletons.COROUTINE_SUSPENDED ? emitEvent : Unit.INSTANCE;
    }

    /**
     * Starts an ad load and raises the loading flag; when there is no ad object, neither happens.
     */
    public final void tryLoadInterstitial() {
        MaxInterstitialAd maxInterstitialAd = interstitialAd;
        if (maxInterstitialAd != null) {
            maxInterstitialAd.loadAd();
            MutableStateFlow mutableFlow = loadingFlow;
            Object current;
            // Retry until the loading flag is set atomically
            do {
                current = mutableFlow.getValue();
            } while (!mutableFlow.compareAndSet(current, Boolean.TRUE));
        }
    }

    /**
     * Launches a StartWelveVanContinuation on the IO dispatcher in GlobalScope, so it is not
     * cancelled along with any caller's scope.
     */
    public final void startWelveVan() {
        CoroutineContext defaultDispatcher = Dispatchers.getDefault();
        Analytics.launch(
                GlobalScope.INSTANCE,
                Dispatchers.getIO(),
                null,
                new StartWelveVanContinuation(this, null),
                2
        );
    }
}
