/*
 * Adapts a source flow for category statistics by wrapping each downstream collector in a mapping
 * collector built with the shared mapper. The index field picks which wrapper is used, and the
 * mapper is passed into that wrapper. collect hands back the coroutine suspension marker unchanged
 * when the upstream collect suspends, and Unit in every other case.
 */
package app.categories.stats;

import app.core.Unit;
import app.coroutines.Continuation;
import app.flow.Flow;
import app.flow.FlowCollector;

import co.braterix.categories.domain.mapper.CategoryStatisticsMapper;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CategoryStatisticsFlow implements Flow {
    /**
     * Selector for the collector wrapper, fixed at construction.
     */
    public final int index;
    public final Flow source;
    public final CategoryStatisticsMapper mapper;

    public CategoryStatisticsFlow(Flow source, CategoryStatisticsMapper mapper, int index) {
        this.index = index;
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = Unit.INSTANCE;
        int i = index;
        Flow flow = this.source;
        CategoryStatisticsMapper categoryStatisticsMapper = this.mapper;
        // Index 0 maps single entities; every other index, including negatives, maps lists, so
        // index 2 behaves like 1.
        Object res = i != 0 ? flow.collect(new StatisticsListFlowMapper(collector, categoryStatisticsMapper), continuation)
                            : flow.collect(new StatisticsFlowMapper(collector, categoryStatisticsMapper), continuation);
        // A suspended upstream must return the marker itself so the caller also suspends; any
        // finished result is replaced by Unit.
        return res == CoroutineSingletons.COROUTINE_SUSPENDED ? res : result;
    }
}
