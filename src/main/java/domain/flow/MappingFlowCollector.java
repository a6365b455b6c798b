/*
 * Flow that maps an upstream flow by wrapping the downstream collector in a TransformingCollector
 * with the stored mapper. A nonzero kind expects a UserStatsMapper and passes 28; kind 0 expects a
 * VoucherMapper and passes 29. A mapper of the other type throws ClassCastException when collect
 * runs. The upstream collect does the work, and nothing is emitted here directly.
 */
package domain.flow;

import app.mapping.TransformingCollector;

import kotlin.Unit;

import co.braterix.user.domain.mapper.UserStatsMapper;
import co.braterix.vouchers.domain.mapper.VoucherMapper;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappingFlowCollector implements Flow {
    public final int kind;
    public final Flow upstream;
    public final Object mapper;

    public MappingFlowCollector(Flow upstream, Object mapper, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.mapper = mapper;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Unit unit = Unit.INSTANCE;

        Object result;
        if (kind != 0) {
            UserStatsMapper userStatsMapper = (UserStatsMapper) mapper;
            Object res = upstream.collect(new TransformingCollector(collector, userStatsMapper, 28), continuation);
            // COROUTINE_SUSPENDED is passed back so the caller suspends, and any finished result
            // becomes Unit.
            result = res == CoroutineSingletons.COROUTINE_SUSPENDED ? res : unit;
        } else {
            VoucherMapper voucherMapper = (VoucherMapper) mapper;
            Object res = upstream.collect(new TransformingCollector(collector, voucherMapper, 29), continuation);
            result = res == CoroutineSingletons.COROUTINE_SUSPENDED ? res : unit;
        }

        return result;
    }

}
