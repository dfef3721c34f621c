package app.gender;

import com.lorbetix.step.data.adt.GenderSetting;
import com.lorbetix.step.data.kvstore.UserSettingsDataKv;

import app.proxy.CoroutineHelper;

import coroutines.SuspendBase;

import common.Unit;

import withdraw.WithdrawViewModel;

import state.StateHolder;

import blocks.SaveGenderBlock;

import app.welvevan.AdManager;

import continuation.Continuation;

import intrinsics.CoroutineSingletons;

import functions.BinaryAction;

import functions.Callback;

/**
 * Coroutine body that saves the selected gender, then launches the "save_gender" ad with a block
 * that carries the callback.
 */
public final class GenderSaver extends SuspendBase implements BinaryAction {
    public final UserSettingsDataKv settings;
    public final AdManager worker;
    public final StateHolder genderState;
    public final Callback callback;

    @Override
    public final Object invoke(Object $this$lifecycleScopeLaunch, Object p0) {

        Continuation p1 = (Continuation) p0;
        GenderSaver suspendBase = (GenderSaver) this.create((WithdrawViewModel) $this$lifecycleScopeLaunch, p1);
        Unit unit = Unit.INSTANCE;
        suspendBase.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineHelper.throwOnFailure(p0);
        // The gender is stored before the ad launches, so the saved value does not depend on how
        // the ad flow ends.
        GenderSetting item = (GenderSetting) this.genderState.getValue();
        this.settings.changeGender(item);
        SaveGenderBlock function1 = new SaveGenderBlock(12, this.callback);
        AdManager.launchAd(this.worker, "save_gender", function1, null, 4);
        return Unit.INSTANCE;
    }

    public GenderSaver(StateHolder selectedGenderState, AdManager worker, UserSettingsDataKv kvStore, Continuation continuation, Callback callback) {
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
