/*
 * Flow that collects its upstream through a UserPrefsFlowMapper built from the downstream
 * collector and the UserPersistence; both kind values take the same path.
 */
package app.userdata;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import co.braterix.user.persistence.user.UserPersistence;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappedFlow implements Flow {
    /**
     * Selects a branch in collect; every value behaves the same.
     */
    public final int kind;
    public final Flow target;
    public final UserPersistence store;

    public MappedFlow(Flow flow, UserPersistence userPersistence, int kind) {
        this.kind = kind;
        this.target = flow;
        this.store = userPersistence;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object obj;
        switch (this.kind) {
            case 0:
                Object collect = this.target.collect(new UserPrefsFlowMapper(flowCollector, this.store), continuation);
                obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Kotlin suspension convention: if the upstream collect suspended, the
                // COROUTINE_SUSPENDED marker is passed up so the caller waits on the continuation;
                // otherwise collection has finished and Unit is the result.
                if (collect == obj) {
                    return collect;
                }
                break;
            default:
                Object collect2 = this.target.collect(new UserPrefsFlowMapper(flowCollector, this.store), continuation);
                obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect2 == obj) {
                    return collect2;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
