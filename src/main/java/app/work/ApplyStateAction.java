/*
 * Implements a one-argument suspend lambda that applies a captured mode, rate and level to a
 * SubscriptionSource and then refreshes it. It can also set resetState to Long.MIN_VALUE. invoke
 * makes a fresh copy through create, bound to the given continuation, and runs it at once.
 * invokeSuspend finishes without suspending and returns Unit.
 */
package app.work;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import app.proxy.CoroutineHelper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.airbnb.lottie.LottieComposition;
import kotlin.Unit;

public final class ApplyStateAction extends SuspendLambda implements Function1<Object, Object> {
    public final SubscriptionSource target;
    public final LottieComposition mode;
    public final float rate;
    public final int level;
    public final boolean resetFlag;

    @Override
    public final Object invoke(Object continuation) {
        // The single argument is treated as the continuation, and invokeSuspend is given Unit as
        // its input value.
        return ((ApplyStateAction) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineHelper.throwOnFailure(value);
        SubscriptionSource subscriptionSource = this.target;
        // The mode, rate and level are all set before refresh, so the refresh sees the new values.
        subscriptionSource.modeState.setValue(this.mode);
        subscriptionSource.setRate(this.rate);
        subscriptionSource.setLevel(this.level);
        SubscriptionSource.refresh(subscriptionSource, false);
        // The resetState write happens only when resetFlag is set. Otherwise its value is left as
        // it was.
        if (this.resetFlag) {
            subscriptionSource.resetState.setValue(Long.MIN_VALUE);
        }
        return Unit.INSTANCE;
    }

    public ApplyStateAction(SubscriptionSource subscriptionSource, LottieComposition mode, float rate, int level, boolean resetFlag, Continuation continuation) {
        // Arity 1 matches the Function1 interface this lambda implements.
        super(1, continuation);
        this.target = subscriptionSource;
        this.mode = mode;
        this.rate = rate;
        this.level = level;
        this.resetFlag = resetFlag;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Copies every captured value, so each run works on its own continuation but the same
        // target.
        return new ApplyStateAction(this.target, this.mode, this.rate, this.level, this.resetFlag, continuation);
    }
}
