/*
 * Loads the saved gender setting into a Compose state as a one-shot coroutine body. invoke builds
 * a fresh copy through create and runs invokeSuspend on it. invokeSuspend reads the settings store
 * and writes the result back into the shared MutableState. When the store has none, it writes the
 * state's current value instead. The same store and state objects pass unchanged to every copy.
 */
package app.gender;

import com.lorbetix.step.data.adt.GenderSetting;
import com.lorbetix.step.data.kvstore.UserSettingsDataKv;

import app.proxy.CoroutineHelper;

import coroutines.SuspendBase;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

public final class GenderLoader extends SuspendBase implements Function2<Object, Object, Object> {
    public final UserSettingsDataKv settings;
    public final MutableState genderState;

    @Override
    public final Object invoke(Object $this$lifecycleScopeLaunch, Object p0) {

        Continuation p1 = (Continuation) p0;
        // The scope argument is only cast here; create keeps nothing from it, so each copy depends
        // only on the store, the state and the continuation.
        GenderLoader suspendBase = (GenderLoader) this.create((CoroutineScope) $this$lifecycleScopeLaunch, p1);
        Unit unit = Unit.INSTANCE;
        suspendBase.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineHelper.throwOnFailure(p0);
        GenderSetting item = this.settings.getGender();
        MutableState stateHolder = this.genderState;
        // With no stored gender the state keeps the value it already holds, so a missing setting
        // never clears the current selection.
        if (item == null) {
            item = (GenderSetting) stateHolder.getValue();
        }

        stateHolder.setValue(item);
        return Unit.INSTANCE;
    }

    public GenderLoader(UserSettingsDataKv kvStore, MutableState selectedGenderState, Continuation continuation) {
        super(2, continuation);
        this.settings = kvStore;
        this.genderState = selectedGenderState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {

        return new GenderLoader(this.settings, this.genderState, continuation);
    }
}
