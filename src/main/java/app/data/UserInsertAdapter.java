/*
 * Binds entity objects into Room's reusable INSERT statements, with one query and one bind routine
 * per kind. Kind 0 writes SearchUserEntity rows into search_users with INSERT OR REPLACE. Any
 * other kind writes UserEntity rows into users with a plain INSERT, which UserDao2 wraps in an
 * upsert adapter. Nullable strings are bound as NULL when absent, and bind must fill the
 * placeholders in the same order as the column list in createQuery.
 */
package app.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.UserTypeConverter;

import app.userdata.UserEntity;

public final class UserInsertAdapter extends EntityInsertionAdapter {
  public final int kind;
  public final UserDao2 dao;
    public UserInsertAdapter(UserDao2 dao, RoomDatabase database, int i) {
        super(database);
        this.kind = i;
        this.dao = dao;
    }

  @Override
  public final String createQuery() {
    switch (kind) {
      case 0:
        // nullif(?, 0) sends NULL instead of an id of 0 for auto_id; a nonzero id such as 5 is
        // written as given, and a clash on it replaces the existing row.
        return "INSERT OR REPLACE INTO `search_users` (`auto_id`,`user_id`) VALUES (nullif(?, 0),?)";
      default:
        return "INSERT INTO `users` (`id`,`invitation_id`,`avatar_url`,`thumbnail_url`,`facebook_id`,`friend_count`,`name`,`show_ads`,`type`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
  }

  @Override
  public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
    switch (kind) {
      case 0:
        // Kind 0 adapters must only receive SearchUserEntity objects; any other object throws
        // ClassCastException here.
        SearchUserEntity searchUserEntity = (SearchUserEntity) obj;
        supportSQLiteStatement.bindLong(1, searchUserEntity.id);
        String str = searchUserEntity.userId;
        if (str == null) {
          supportSQLiteStatement.bindNull(2);
          return;
        } else {
          supportSQLiteStatement.bindString(2, str);
          return;
        }

      default:
        // Other kinds must only receive UserEntity objects, bound to placeholders 1 to 9 in the
        // column order of the users query.
        UserEntity userEntity = (UserEntity) obj;
        String str2 = userEntity.id;
        if (str2 == null) {
          supportSQLiteStatement.bindNull(1);
        } else {
          supportSQLiteStatement.bindString(1, str2);
        }
        String str3 = userEntity.invitationId;
        if (str3 == null) {
          supportSQLiteStatement.bindNull(2);
        } else {
          supportSQLiteStatement.bindString(2, str3);
        }
        String str4 = userEntity.avatarUrl;
        if (str4 == null) {
          supportSQLiteStatement.bindNull(3);
        } else {
          supportSQLiteStatement.bindString(3, str4);
        }
        String str5 = userEntity.thumbnailUrl;
        if (str5 == null) {
          supportSQLiteStatement.bindNull(4);
        } else {
          supportSQLiteStatement.bindString(4, str5);
        }
        String str6 = userEntity.facebookId;
        if (str6 == null) {
          supportSQLiteStatement.bindNull(5);
        } else {
          supportSQLiteStatement.bindString(5, str6);
        }
        // friendCount is bound as a long into the friend_count placeholder, with no null case.
        supportSQLiteStatement.bindLong(6, userEntity.friendCount);
        String str7 = userEntity.name;
        if (str7 == null) {
          supportSQLiteStatement.bindNull(7);
        } else {
          supportSQLiteStatement.bindString(7, str7);
        }
        // The boolean is stored as an integer: 1 for true and 0 for false.
        supportSQLiteStatement.bindLong(8, userEntity.showAds ? 1 : 0);
        // The type is stored as the converter's string, and a null result is bound as NULL.
        String fromUserType = UserTypeConverter.fromUserType(userEntity.type);
        if (fromUserType == null) {
          supportSQLiteStatement.bindNull(9);
        } else {
          supportSQLiteStatement.bindString(9, fromUserType);
        }
    }
  }
}
