/*
 * Each instance pairs a source Flow with a helper object and an index, all fixed at construction,
 * so one instance always runs the same pipeline. On each collect the downstream collector is
 * wrapped in a fresh TransformingCollector carrying the helper, and the source is collected into
 * that wrapper with the caller's continuation, so every collection starts a new pass over the
 * source. The method gives back what a suspending call expects: the suspension marker while
 * suspended, Unit.INSTANCE otherwise.
 */
package app.mapping;

import kotlin.Unit;

import co.braterix.categories.domain.mapper.CategoryLevelMapper;
import co.braterix.game.domain.mapper.GameAbortedMapper;
import co.braterix.game.domain.mapper.GameDataMapper;
import co.braterix.game.domain.mapper.GameFinishedMapper;
import co.braterix.game.domain.mapper.QuestionCompletedMapper;
import co.braterix.game.domain.registerer.GameAbortedRegisterer;
import co.braterix.game.domain.registerer.GameFinishedRegisterer;
import co.braterix.game.domain.registerer.QuestionCompletedRegisterer;
import co.braterix.presentation.main.home.categories.CategoriesViewModel;
import co.braterix.presentation.main.home.notifications.NotificationsViewModel;
import co.braterix.push.domain.mapper.NotificationMapper;
import co.braterix.user.domain.mapper.RankMapper;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import app.search.di.SearchUsersFactory;

import app.navigation.NotificationItemsProvider;

import kotlin.coroutines.Continuation;

import app.profile.ui.ItemFactoryHolder;

import kotlin.coroutines.intrinsics.CoroutineSingletons;



import app.categories2.CategoriesModule;



import app.player.GameData;

import app.screenshot.ScreenshotSaver;

import app.gameinit.GameInitResourcesHolder;

import addquestion.AddQuestionDependencies;

import app.friends.FriendsFactories;

import app.invitations.InvitationsDependencies;

import app.network.RankingsFactories;

/**
 * This single Flow class serves many pipelines. The index chooses how argument is cast and which
 * TransformingCollector variant wraps the downstream collector. Source is a Flow for every index;
 * 25 has no case of its own and falls to the default.
 */
public final class MappingFlowCollector implements Flow {
    /**
     * Cast to Flow inside collect, so a source of any other type fails with ClassCastException
     * only when collection starts, not when the object is built.
     */
    public final Object source;
    /**
     * Handed to the TransformingCollector; for most indices it is first cast to the type that
     * index expects, while indices 10, 11, 12 and 24 pass it uncast.
     */
    public final Object argument;
    /**
     * Selects the switch case in collect; it equals the variant number given to
     * TransformingCollector for 0 to 24, but for cases 26 and 27 and for the default the variant
     * differs from the index.
     */
    public final int index;

    /**
     * Stores the three values without checks, so a mismatch between index and argument type shows
     * up only at collect time.
     */
    public MappingFlowCollector(int index, Object source, Object argument) {
        this.index = index;
        this.source = source;
        this.argument = argument;
    }

    /**
     * Called once per collection by the downstream; each call builds a new TransformingCollector
     * around flowCollector, so separate collections never share a wrapper instance.
     */
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Every case repeats one pattern: cast the argument, wrap the collector, collect the
        // source with the same continuation, then turn any non-suspended result into Unit.INSTANCE
        // so callers see only the suspension marker or Unit.
        switch (this.index) {
            case 0:
                // Index 0: the argument must be a CategoryLevelMapper, or null, since casting null
                // never throws, and the wrapper is built as variant 0 around flowCollector.
                Object collect = ((Flow) this.source).collect(new TransformingCollector(flowCollector, (CategoryLevelMapper) this.argument, 0), continuation);
                // Comparing by identity with COROUTINE_SUSPENDED passes suspension up to the
                // caller's state machine; without it a suspended collection would be reported as
                // finished.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                Object collect2 = ((Flow) this.source).collect(new TransformingCollector(flowCollector, (GameDataMapper) this.argument, 1), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                // Index 2 takes a GameData value itself as the helper rather than a mapper.
                Object collect3 = ((Flow) this.source).collect(new TransformingCollector(flowCollector, (GameData) this.argument, 2), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 3:
                Object collect4 = ((Flow) this.source).collect(new TransformingCollector(flowCollector, (GameAbortedRegisterer) this.argument, 3), continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            case 4:
                Object collect5 = ((Flow) this.source).collect(new TransformingCollector(flowCollector, (GameFinishedRegisterer) this.argument, 4), continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
            case 5:
                Object collect6 = ((Flow) this.source).collect(new TransformingCollector(flowCollector, (QuestionCompletedRegisterer) this.argument, 5), continuation);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : Unit.INSTANCE;
            case 6:
                Object collect7 = ((Flow) this.source).collect(new TransformingCollector(flowCollector, (GameAbortedMapper) this.argument, 6), continuation);
                return collect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect7 : Unit.INSTANCE;
            case 7:
                Object collect8 = ((Flow) this.source).collect(new TransformingCollector(flowCollector, (GameFinishedMapper) this.argument, 7), continuation);
                return collect8 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect8 : Unit.INSTANCE;
            case 8:
                Object collect9 = ((Flow) this.source).collect(new TransformingCollector(flowCollector, (QuestionCompletedMapper) this.argument, 8), continuation);
                return collect9 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect9 : Unit.INSTANCE;
            case 9:
                // Here the helper is a Class object; the cast checks only that the argument is a
                // Class, not which class it names.
                Object collect10 = ((Flow) this.source).collect(new TransformingCollector(flowCollector, (Class) this.argument, 9), continuation);
                return collect10 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect10 : Unit.INSTANCE;
            case 10:
                // No cast here: the argument goes to the wrapper as a plain Object, so any value
                // gets through this step.
                Object collect11 = ((Flow) this.source).collect(new TransformingCollector(flowCollector, this.argument, 10), continuation);
                return collect11 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect11 : Unit.INSTANCE;
            case 11:
                Object collect12 = ((Flow) this.source).collect(new TransformingCollector(flowCollector, this.argument, 11), continuation);
                return collect12 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect12 : Unit.INSTANCE;
            case 12:
                Object collect13 = ((Flow) this.source).collect(new TransformingCollector(flowCollector, this.argument, 12), continuation);
                return collect13 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect13 : Unit.INSTANCE;
            case 13:
                Object collect14 = ((Flow) this.source).collect(new TransformingCollector(flowCollector, (ScreenshotSaver) this.argument, 13), continuation);
                return collect14 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect14 : Unit.INSTANCE;
            case 14:
                Object collect15 = ((Flow) this.source).collect(new TransformingCollector(flowCollector, (GameInitResourcesHolder) this.argument, 14), continuation);
                return collect15 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect15 : Unit.INSTANCE;
            case 15:
                Object collect16 = ((Flow) this.source).collect(new TransformingCollector(flowCollector, (CategoriesViewModel) this.argument, 15), continuation);
                return collect16 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect16 : Unit.INSTANCE;
            case 16:
                Object collect17 = ((Flow) this.source).collect(new TransformingCollector(flowCollector, (CategoriesModule) this.argument, 16), continuation);
                return collect17 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect17 : Unit.INSTANCE;
            case 17:
                Object collect18 = ((Flow) this.source).collect(new TransformingCollector(flowCollector, (AddQuestionDependencies) this.argument, 17), continuation);
                return collect18 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect18 : Unit.INSTANCE;
            case 18:
                Object collect19 = ((Flow) this.source).collect(new TransformingCollector(flowCollector, (FriendsFactories) this.argument, 18), continuation);
                return collect19 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect19 : Unit.INSTANCE;
            case 19:
                Object collect20 = ((Flow) this.source).collect(new TransformingCollector(flowCollector, (SearchUsersFactory) this.argument, 19), continuation);
                return collect20 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect20 : Unit.INSTANCE;
            case 20:
                Object collect21 = ((Flow) this.source).collect(new TransformingCollector(flowCollector, (NotificationsViewModel) this.argument, 20), continuation);
                return collect21 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect21 : Unit.INSTANCE;
            case 21:
                Object collect22 = ((Flow) this.source).collect(new TransformingCollector(flowCollector, (NotificationItemsProvider) this.argument, 21), continuation);
                return collect22 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect22 : Unit.INSTANCE;
            case 22:
                Object collect23 = ((Flow) this.source).collect(new TransformingCollector(flowCollector, (ItemFactoryHolder) this.argument, 22), continuation);
                return collect23 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect23 : Unit.INSTANCE;
            case 23:
                Object collect24 = ((Flow) this.source).collect(new TransformingCollector(flowCollector, (InvitationsDependencies) this.argument, 23), continuation);
                return collect24 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect24 : Unit.INSTANCE;
            case 24:
                Object collect25 = ((Flow) this.source).collect(new TransformingCollector(flowCollector, this.argument, 24), continuation);
                return collect25 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect25 : Unit.INSTANCE;
            case 26:
                // From here the variant lags the case by one: index 26 casts to RankingsFactories
                // and builds variant 25, index 27 casts to NotificationMapper and builds variant
                // 26.
                Object collect26 = ((Flow) this.source).collect(new TransformingCollector(flowCollector, (RankingsFactories) this.argument, 25), continuation);
                return collect26 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect26 : Unit.INSTANCE;
            case 27:
                Object collect27 = ((Flow) this.source).collect(new TransformingCollector(flowCollector, (NotificationMapper) this.argument, 26), continuation);
                return collect27 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect27 : Unit.INSTANCE;
            // Catches index 25 and any other value outside 0 to 27, such as 28 or -1. All of them
            // cast the argument to RankMapper and build variant 27, so such an index fails with
            // ClassCastException unless the argument is a RankMapper or null.
            default:
                Object collect28 = ((Flow) this.source).collect(new TransformingCollector(flowCollector, (RankMapper) this.argument, 27), continuation);
                return collect28 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect28 : Unit.INSTANCE;
        }
    }
}
