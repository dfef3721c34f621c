/*
 * Persists the gender held in a Compose state and then hands off to an ad launch. invoke builds a
 * fresh copy via create and runs invokeSuspend. invokeSuspend reads the state and writes it to the
 * settings store. It then wraps the callback in a SaveGenderBlock and passes it to
 * AdManager.launchAd under the "save_gender" key. The callback is not run here directly; it
 * travels inside that block.
 */
package app.gender;

import com.lorbetix.step.data.adt.GenderSetting;
import com.lorbetix.step.data.kvstore.UserSettingsDataKv;

import app.proxy.CoroutineHelper;

import coroutines.SuspendBase;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import blocks.SaveGenderBlock;

import app.welvevan.AdManager;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class GenderSaver extends SuspendBase implements Function2<Object, Object, Object> {
    public final UserSettingsDataKv settings;
    public final AdManager worker;
    public final MutableState genderState;
    public final Function0 callback;

    @Override
    public final Object invoke(Object $this$lifecycleScopeLaunch, Object p0) {

        Continuation p1 = (Continuation) p0;
        GenderSaver suspendBase = (GenderSaver) this.create((CoroutineScope) $this$lifecycleScopeLaunch, p1);
        Unit unit = Unit.INSTANCE;
        suspendBase.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineHelper.throwOnFailure(p0);
        GenderSetting item = (GenderSetting) this.genderState.getValue();
        // The store is written before the ad launch starts, so the chosen gender is saved whatever
        // the launch step does afterwards.
        this.settings.changeGender(item);
        SaveGenderBlock function1 = new SaveGenderBlock(12, this.callback);
        AdManager.launchAd(this.worker, "save_gender", function1, null, 4);
        return Unit.INSTANCE;
    }

    /**
     * Parameter order differs from field order: state, worker, store, continuation, callback;
     * create passes its fields back in exactly this order.
     */
    public GenderSaver(MutableState selectedGenderState, AdManager worker, UserSettingsDataKv kvStore, Continuation continuation, Function0 callback) {
        super(2, continuation);
        this.settings = kvStore;
        this.worker = worker;
        this.genderState = selectedGenderState;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {

        UserSettingsDataKv kvStore = this.settings;
        AdManager adManager = this.worker;
        return new GenderSaver(this.genderState, adManager, kvStore, continuation, this.callback);
    }
}
