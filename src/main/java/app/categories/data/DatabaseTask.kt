/*
 * Wraps one of nine targets in a single SuspendAction. The public constructor that is called fixes
 * kind, and invoke() branches on it. Kinds backed by Room cast the stored target to a concrete DAO
 * type and run a BackgroundTask through CoroutinesRoom.execute. Kind 4 deletes the messaging
 * token, and kind 5 clears the stored profile.
 */
package app.categories.data

import androidx.room.CoroutinesRoom
import actions.SuspendAction
import app.categories.CategoryLevelDao
import app.categories.CategoryLevelDaoImpl
import app.categorystats.dao.CategoryStatisticsDao
import app.categorystats.dao.CategoryStatisticsDao2
import app.category.store.BackgroundTask
import app.category.store.CategoryDao
import app.category.store.CategoryDao2
import app.data.voucher.VoucherDao
import app.data.voucher.VoucherDaoImpl
import app.database.EntityDao
import app.database.UpsertDaoImpl
import app.notifications.model.CartDao
import app.notifications.model.NotificationDao
import app.userdata.UserDao
import app.userdata.UserDaoImpl
import co.braterix.user.persistence.user.UserPersistence
import com.google.firebase.messaging.FirebaseMessaging

// The constructor used decides which target invoke() works on.
class DatabaseTask private constructor(
    private val kind: Int,
    private val target: Any,
) : SuspendAction {

    constructor(dao: CategoryDao) : this(0, dao)
    constructor(dao: CategoryLevelDao) : this(1, dao)
    constructor(dao: CategoryStatisticsDao) : this(2, dao)
    constructor(dao: NotificationDao) : this(3, dao)
    constructor(messaging: FirebaseMessaging) : this(4, messaging)
    constructor(persistence: UserPersistence) : this(5, persistence)
    constructor(dao: EntityDao) : this(6, dao)
    constructor(dao: UserDao) : this(7, dao)
    constructor(dao: VoucherDao) : this(8, dao)

    /**
     * The kind and the BackgroundTask number match only for kinds 0 to 3. Kinds 6, 7 and 8 pass 8,
     * 9 and 10.
     */
    override suspend fun invoke() {
        when (kind) {
            0 -> {
                val dao = target as CategoryDao2
                // Passing true runs the task inside a transaction, and execute suspends until the
                // task finishes.
                CoroutinesRoom.execute(dao.database, true, BackgroundTask(dao, 0))
            }
            1 -> {
                val dao = target as CategoryLevelDaoImpl
                CoroutinesRoom.execute(dao.__db, true, BackgroundTask(dao, 1))
            }
            2 -> {
                val dao = target as CategoryStatisticsDao2
                CoroutinesRoom.execute(dao.database, true, BackgroundTask(dao, 2))
            }
            3 -> {
                // This target was built from a NotificationDao but is cast to CartDao here, so the
                // instance must be both.
                val dao = target as CartDao
                CoroutinesRoom.execute(dao.database, true, BackgroundTask(dao, 3))
            }
            // Kinds 4 and 5 call their target directly, with no Room transaction.
            4 -> (target as FirebaseMessaging).deleteToken()
            5 -> (target as UserPersistence).clearProfile()
            6 -> {
                val dao = target as UpsertDaoImpl
                CoroutinesRoom.execute(dao.database, true, BackgroundTask(dao, 8))
            }
            7 -> {
                val dao = target as UserDaoImpl
                CoroutinesRoom.execute(dao.database, true, BackgroundTask(dao, 9))
            }
            else -> {
                val dao = target as VoucherDaoImpl
                CoroutinesRoom.execute(dao.db, true, BackgroundTask(dao, 10))
            }
        }
    }
}
