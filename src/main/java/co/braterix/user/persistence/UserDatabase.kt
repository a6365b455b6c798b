package co.braterix.user.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import converters.UserTypeConverter
import app.data.facebook.FacebookUserEntity
import facebook.UserDao
import friend.FriendDao
import friend.FriendEntity
import prisano.InvitationDao
import prisano.InvitationEntity
import app.ranking.RankDao
import app.ranking.RankEntity
import app.data.SearchUserEntity
import app.database.EntityDao
import app.database.UserStatsEntity
import app.userdata.UserEntity

/**
 * Changing any entity here requires raising version. Room compares the stored schema hash against
 * it on open.
 */
@Database(
  entities = [
    FacebookUserEntity::class,
    FriendEntity::class,
    InvitationEntity::class,
    RankEntity::class,
    SearchUserEntity::class,
    UserEntity::class,
    UserStatsEntity::class,
  ],
  exportSchema = false,
  version = 34
)
/**
 * These converters apply to every entity and DAO in this database.
 */
@TypeConverters(UserTypeConverter::class)
internal abstract class UserDatabase : RoomDatabase() {
  internal abstract fun profileDao(): UserDao

  internal abstract fun relationDao(): FriendDao

  internal abstract fun friendDao(): InvitationDao

  internal abstract fun avatarDao(): RankDao

  /**
   * Two DAOs share the name UserDao, so these are package-qualified.
   */
  internal abstract fun statsDao(): search.UserDao

  internal abstract fun matchDao(): userdata.UserDao

  internal abstract fun historyDao(): EntityDao
}
