/*
 * Builds observable streams of mapped domain data for many features from one class, and its
 * integer kind picks which role an instance plays. Each constructor sets kind and stores its three
 * dependencies in first, second and third, but the order differs between constructors. The
 * branches of observeAll and observeById must therefore cast each slot back to the type that
 * constructor put there. Database-backed roles acquire a Room query, wrap it in a flow that
 * re-runs when the listed tables change, map each result and move that work to the dispatcher's io
 * context. The game-event roles instead map events taken from the event bus.
 */
package app.di

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

import co.braterix.categories.domain.mapper.CategoryLevelMapper
import co.braterix.game.domain.mapper.GameAbortedMapper
import co.braterix.game.domain.mapper.GameFinishedMapper
import co.braterix.game.domain.mapper.QuestionCompletedMapper
import co.braterix.game.network.dto.finish.GameAbortedDto
import co.braterix.game.network.dto.finish.GameFinishedDto
import co.braterix.game.network.dto.question.QuestionCompletedDto
import co.braterix.push.domain.mapper.NotificationMapper
import co.braterix.user.domain.mapper.RankMapper
import co.braterix.user.domain.mapper.UserMapper
import co.braterix.user.domain.mapper.UserStatsMapper
import co.braterix.user.persistence.user.UserPersistence
import co.braterix.vouchers.domain.mapper.VoucherMapper

import app.categories.CategoryLevelDao
import app.categories.CategoryLevelDaoImpl
import app.categories.DatabaseTask as QueryCallable

import dispatchers.DispatcherProvider

import domain.flow.MappingFlowCollector as EntityMappingFlow

import app.events.EventBus

import co.braterix.user.persistence.facebook.FacebookFriendDao
import app.data.facebook.UserDao as FacebookUserDaoImpl

import friend.FriendDao
import friend.FriendDao2

import co.braterix.user.persistence.invitation.InvitationDao

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

import app.mapping.MappingFlowCollector as MappingFlow

import app.notifications.model.CartDao
import app.notifications.model.NotificationDao

import app.ranking.RankDao
import app.ranking.RankQueryCallable

import app.data.UserDao2
import co.braterix.user.persistence.friend.search.SearchUserDao

import usermapping.UserMappingFlow

import app.userdata.MappedFlow as PersistedUserFlow
import app.userdata.UserDao
import app.userdata.UserDaoImpl

import app.database.EntityDao
import app.database.UpsertDaoImpl

import app.data.voucher.VoucherDao
import app.data.voucher.VoucherDaoImpl

/**
 * The class is open, but behavior is chosen by the value of kind rather than by subclassing.
 */
open class DataProvider {

    // Selects which of the combined roles this instance plays; observeAll and observeById branch on it.
    @JvmField
    var kind: Int = 0

    /**
     * Holds the DAO for kinds 1, 5 to 9, 11, 13 and 14, the dispatcher for kinds 2 to 4, and the
     * mapper for kinds 10 and 12.
     */
    @JvmField
    var first: Any? = null

    /**
     * Holds the dispatcher for most kinds, the mapper for kinds 2 to 4 and the DAO for kind 12.
     */
    @JvmField
    var second: Any? = null

    /**
     * Holds the mapper for the DAO-first kinds, the EventBus for kinds 2 to 4, the UserPersistence
     * for kind 10 and the dispatcher for kind 12.
     */
    @JvmField
    var third: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Kind 10 is the only role whose data comes from UserPersistence's cache instead of a Room
     * query; its slots are mapper, dispatcher, persistence.
     */
    constructor(mapper: UserMapper, dispatcher: DispatcherProvider, persistence: UserPersistence) {
        kind = 10
        first = mapper
        second = dispatcher
        third = persistence
    }

    /**
     * Kind 12 stores mapper, DAO, dispatcher in that order, unlike the DAO-first roles, and
     * observeById reads the slots to match.
     */
    constructor(mapper: UserStatsMapper, dao: EntityDao, dispatcher: DispatcherProvider) {
        kind = 12
        first = mapper
        second = dao
        third = dispatcher
    }

    /**
     * Kind 14 is served by the else branch of observeAll, which lists all vouchers.
     */
    constructor(dao: VoucherDao, dispatcher: DispatcherProvider, mapper: VoucherMapper) {
        kind = 14
        first = dao
        second = dispatcher
        third = mapper
    }

    constructor(dao: NotificationDao, dispatcher: DispatcherProvider, mapper: NotificationMapper) {
        kind = 5
        first = dao
        second = dispatcher
        third = mapper
    }

    /** The notifications' DAO and mapper (kind 5), with which the push service stores a message. */
    val notificationDao: NotificationDao
        get() = first as NotificationDao

    val mapper: NotificationMapper
        get() = third as NotificationMapper

    /**
     * Kind 1 is observed through observeById, one category level per id.
     */
    constructor(dao: CategoryLevelDao, dispatcher: DispatcherProvider, mapper: CategoryLevelMapper) {
        kind = 1
        first = dao
        second = dispatcher
        third = mapper
    }

    /**
     * Kind 6 lists users joined with facebook_users.
     */
    constructor(dao: FacebookFriendDao, dispatcher: DispatcherProvider, mapper: UserMapper) {
        kind = 6
        first = dao
        second = dispatcher
        third = mapper
    }

    /**
     * Kind 7 lists users joined with friends.
     */
    constructor(dao: FriendDao, dispatcher: DispatcherProvider, mapper: UserMapper) {
        kind = 7
        first = dao
        second = dispatcher
        third = mapper
    }

    /**
     * Kind 8 lists users joined with search_users.
     */
    constructor(dao: SearchUserDao, dispatcher: DispatcherProvider, mapper: UserMapper) {
        kind = 8
        first = dao
        second = dispatcher
        third = mapper
    }

    /**
     * Kinds 2 to 4 put the dispatcher first and the EventBus third, and they differ only in the
     * mapper type and the event class they filter.
     */
    constructor(dispatcher: DispatcherProvider, mapper: GameAbortedMapper, processor: EventBus) {
        kind = 2
        first = dispatcher
        second = mapper
        third = processor
    }

    constructor(dispatcher: DispatcherProvider, mapper: GameFinishedMapper, processor: EventBus) {
        kind = 3
        first = dispatcher
        second = mapper
        third = processor
    }

    constructor(dispatcher: DispatcherProvider, mapper: QuestionCompletedMapper, processor: EventBus) {
        kind = 4
        first = dispatcher
        second = mapper
        third = processor
    }

    /**
     * Kind 9 lists users joined with pending_invitations.
     */
    constructor(dao: InvitationDao, dispatcher: DispatcherProvider, mapper: UserMapper) {
        kind = 9
        first = dao
        second = dispatcher
        third = mapper
    }

    /**
     * Kind 11 is observed through observeById, where the id argument is a category id rather than
     * a rank id.
     */
    constructor(dao: RankDao, dispatcher: DispatcherProvider, mapper: RankMapper) {
        kind = 11
        first = dao
        second = dispatcher
        third = mapper
    }

    /**
     * Kind 13 is served by the else branch of observeById, one user per id.
     */
    constructor(dao: UserDao, dispatcher: DispatcherProvider, mapper: UserMapper) {
        kind = 13
        first = dao
        second = dispatcher
        third = mapper
    }

    /**
     * Returns Flow<*> because the element type depends on the role's mapper; any kind not matched
     * below, including 14, takes the voucher branch.
     */
    fun observeAll(): Flow<*> {
        when (kind) {
            2 -> {
                // Only events of class GameAbortedDto published on the bus enter this flow; flowOn
                // moves that upstream mapping onto the io dispatcher while the collector keeps its
                // own context.
                val events = (third as EventBus).eventsOf(GameAbortedDto::class.java)
                val mapper = second as GameAbortedMapper
                return MappingFlow(6, events, mapper).flowOn((first as DispatcherProvider).io)
            }
            3 -> {
                val events = (third as EventBus).eventsOf(GameFinishedDto::class.java)
                val mapper = second as GameFinishedMapper
                return MappingFlow(7, events, mapper).flowOn((first as DispatcherProvider).io)
            }
            4 -> {
                val events = (third as EventBus).eventsOf(QuestionCompletedDto::class.java)
                val mapper = second as QuestionCompletedMapper
                return MappingFlow(8, events, mapper).flowOn((first as DispatcherProvider).io)
            }
            5 -> {
                val dao = first as CartDao
                // The query has zero bind arguments and returns the newest notification first
                // because of ORDER BY timestamp DESC.
                val query = RoomSQLiteQuery.acquire(
                    "\n    SELECT * FROM notifications\n    ORDER BY timestamp DESC\n  ",
                    0
                )
                val tables = arrayOf("notifications")
                val callable = QueryCallable(4, dao, query)
                // Room re-runs the callable each time the notifications table is invalidated;
                // false means the read is not wrapped in a transaction.
                val flow = CoroutinesRoom.createFlow(dao.database, false, tables, callable)
                val mapper = third as NotificationMapper
                // There is no distinctUntilChanged here, so every invalidation emits a freshly
                // mapped result even if nothing visible changed.
                return MappingFlow(27, flow, mapper).flowOn((second as DispatcherProvider).io)
            }
            6 -> {
                val dao = first as FacebookUserDaoImpl
                val query = RoomSQLiteQuery.acquire(
                    "\n    SELECT U.* FROM users U\n      INNER JOIN facebook_users F\n        ON U.id = F.user_id\n  ",
                    0
                )
                // Both joined tables are listed so that a write to either one re-triggers the
                // query.
                val tables = arrayOf("users", "facebook_users")
                val callable = QueryCallable(5, dao, query)
                val flow = CoroutinesRoom.createFlow(dao.database, false, tables, callable)
                val mapper = third as UserMapper
                // distinctUntilChanged drops a mapped result equal to the previous one, for
                // example when a write to users touches only rows outside the join.
                return UserMappingFlow(flow, mapper, 0).distinctUntilChanged().flowOn((second as DispatcherProvider).io)
            }
            7 -> {
                val dao = first as FriendDao2
                val query = RoomSQLiteQuery.acquire(
                    "\n    SELECT U.* FROM users U\n      INNER JOIN friends F\n        ON U.id = F.user_id\n  ",
                    0
                )
                val tables = arrayOf("users", "friends")
                val callable = QueryCallable(7, dao, query)
                val flow = CoroutinesRoom.createFlow(dao.database, false, tables, callable)
                val mapper = third as UserMapper
                return UserMappingFlow(flow, mapper, 1).distinctUntilChanged().flowOn((second as DispatcherProvider).io)
            }
            8 -> {
                val dao = first as UserDao2
                val query = RoomSQLiteQuery.acquire(
                    "\n    SELECT * FROM users U\n      INNER JOIN search_users S\n        ON U.id = S.user_id\n  ",
                    0
                )
                // Unlike the U.* joins in the other branches, SELECT * here returns the columns of
                // both users and search_users.
                val tables = arrayOf("users", "search_users")
                val callable = QueryCallable(9, dao, query)
                val flow = CoroutinesRoom.createFlow(dao.database, false, tables, callable)
                val mapper = third as UserMapper
                return UserMappingFlow(flow, mapper, 2).distinctUntilChanged().flowOn((second as DispatcherProvider).io)
            }
            9 -> {
                val dao = first as prisano.InvitationDao
                val query = RoomSQLiteQuery.acquire(
                    "\n    SELECT U.* FROM users U\n      INNER JOIN pending_invitations I\n        ON U.id = I.user_id\n  ",
                    0
                )
                val tables = arrayOf("users", "pending_invitations")
                val callable = QueryCallable(10, dao, query)
                val flow = CoroutinesRoom.createFlow(dao.database, false, tables, callable)
                val mapper = third as UserMapper
                return UserMappingFlow(flow, mapper, 3).distinctUntilChanged().flowOn((second as DispatcherProvider).io)
            }
            10 -> {
                val persistence = third as UserPersistence
                // Emissions come from the user cache's data stream, so no table list drives this
                // flow.
                val data = persistence.userCache.data
                val userFlow = PersistedUserFlow(data, persistence, 1)
                val mapper = first as UserMapper
                return UserMappingFlow(userFlow, mapper, 4).distinctUntilChanged().flowOn((second as DispatcherProvider).io)
            }
            else -> {
                val dao = first as VoucherDaoImpl
                val query = RoomSQLiteQuery.acquire("\n    SELECT * FROM vouchers\n  ", 0)
                val tables = arrayOf("vouchers")
                val callable = QueryCallable(18, dao, query)
                val flow = CoroutinesRoom.createFlow(dao.db, false, tables, callable)
                val mapper = third as VoucherMapper
                // As in the notifications branch, no distinctUntilChanged is applied, so each
                // change to vouchers produces an emission.
                return EntityMappingFlow(flow, mapper, 0).flowOn((second as DispatcherProvider).io)
            }
        }
    }

    /**
     * Binds id into the single placeholder of the chosen query; any kind not matched below,
     * including 13, reaches the users branch.
     */
    fun observeById(id: String): Flow<*> {
        when (kind) {
            1 -> {
                val dao = first as CategoryLevelDaoImpl
                val query = RoomSQLiteQuery.acquire(
                    "\n    SELECT * FROM category_level\n    WHERE id = ?\n    LIMIT 1\n  ",
                    1
                )
                // Bind indexes are 1-based, and the query was acquired with exactly one argument
                // slot to match its single ?.
                query.bindString(1, id)
                val tables = arrayOf("category_level")
                val callable = QueryCallable(1, dao, query)
                // This DAO exposes its database as __db, while the other DAOs use database or db.
                val flow = CoroutinesRoom.createFlow(dao.__db, false, tables, callable)
                val mapper = third as CategoryLevelMapper
                // LIMIT 1 yields at most one row, and distinctUntilChanged suppresses the repeat
                // emitted after writes to other category_level rows.
                return MappingFlow(0, flow, mapper).distinctUntilChanged().flowOn((second as DispatcherProvider).io)
            }
            11 -> {
                val dao = first as RankDao
                val query = RoomSQLiteQuery.acquire(
                    "\n    SELECT * FROM ranks\n    WHERE category_id = ?\n  ",
                    1
                )
                query.bindString(1, id)
                val tables = arrayOf("ranks")
                // Ranks use their own callable type, and without a LIMIT the query covers every
                // row whose category_id equals id.
                val callable = RankQueryCallable(dao, query, 1)
                val flow = CoroutinesRoom.createFlow(dao.database, false, tables, callable)
                val mapper = third as RankMapper
                return MappingFlow(28, flow, mapper).distinctUntilChanged().flowOn((second as DispatcherProvider).io)
            }
            12 -> {
                // In kind 12 the DAO is read from second and the mapper from first, reversing the
                // slot order used by the other branches.
                val dao = second as UpsertDaoImpl
                val query = RoomSQLiteQuery.acquire(
                    "\n    SELECT * FROM users_stats\n    WHERE user_id = ?\n    LIMIT 1\n  ",
                    1
                )
                query.bindString(1, id)
                val tables = arrayOf("users_stats")
                val callable = QueryCallable(15, dao, query)
                val flow = CoroutinesRoom.createFlow(dao.database, false, tables, callable)
                val mapper = first as UserStatsMapper
                // The dispatcher for kind 12 is taken from third, matching its constructor.
                return EntityMappingFlow(flow, mapper, 1).distinctUntilChanged().flowOn((third as DispatcherProvider).io)
            }
            else -> {
                // The users table is the only table watched, so changes to joined tables used by
                // other roles do not re-run this query.
                val dao = first as UserDaoImpl
                val query = RoomSQLiteQuery.acquire(
                    "\n    SELECT * FROM users\n      WHERE id = ?\n      LIMIT 1\n  ",
                    1
                )
                query.bindString(1, id)
                val tables = arrayOf("users")
                val callable = QueryCallable(17, dao, query)
                val flow = CoroutinesRoom.createFlow(dao.database, false, tables, callable)
                val mapper = third as UserMapper
                return UserMappingFlow(flow, mapper, 5).distinctUntilChanged().flowOn((second as DispatcherProvider).io)
            }
        }
    }
}
