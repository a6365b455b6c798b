/*
 * Declares the Room database that holds seven entity tables and exposes one abstract accessor per
 * DAO, which Room implements. UserTypeConverter is registered for the whole database to convert
 * column types.
 */
package co.braterix.user.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import converters.UserTypeConverter
import app.data.facebook.FacebookUserEntity
import co.braterix.user.persistence.facebook.FacebookFriendDao
import co.braterix.user.persistence.friend.search.SearchUserDao
import co.braterix.user.persistence.invitation.InvitationDao
import co.braterix.user.persistence.rank.RankDao
import friend.FriendDao
import friend.FriendEntity
import prisano.InvitationEntity
import app.ranking.RankEntity
import app.data.SearchUserEntity
import app.database.EntityDao
import app.database.UserStatsEntity
import app.userdata.UserDao
import app.userdata.UserEntity

/**
 * Version 34 must be raised whenever an entity's schema changes; exportSchema = false means no
 * schema file is written.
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
@TypeConverters(UserTypeConverter::class)
abstract class UserDatabase : RoomDatabase() {
  /**
   * The accessor's return type, not its name, decides which DAO it yields; here profileDao returns
   * FacebookFriendDao.
   */
  abstract fun profileDao(): FacebookFriendDao

  abstract fun relationDao(): FriendDao

  abstract fun friendDao(): InvitationDao

  abstract fun avatarDao(): RankDao

  abstract fun statsDao(): SearchUserDao

  abstract fun matchDao(): UserDao

  abstract fun historyDao(): EntityDao
}
