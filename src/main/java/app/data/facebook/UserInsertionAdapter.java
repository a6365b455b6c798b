/*
 * Binds entity fields to Room insert statements for two tables chosen by kind. Kind 0 writes a
 * single user_id column and replaces any row with the same key. Other kinds insert a full
 * nine-column row into users. Room prepares the statement from createQuery and calls bind once per
 * entity before executing it.
 */
package app.data.facebook;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.userdata.UserEntity;

public final class UserInsertionAdapter extends EntityInsertionAdapter {

    public final int kind;

    public final UserDao dao;

    public UserInsertionAdapter(UserDao dao, RoomDatabase __db, int kind) {
        super(__db);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0 : return "INSERT OR REPLACE INTO `facebook_users` (`user_id`) VALUES (?)";
            // A plain INSERT fails on a duplicate key, and UserDao's upsert adapter relies on that
            // failure to switch to an update.
            default : return "INSERT INTO `users` (`id`,`invitation_id`,`avatar_url`,`thumbnail_url`,`facebook_id`,`friend_count`,`name`,`show_ads`,`type`) VALUES (?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // Placeholders are 1-based and must follow the column order in createQuery; null strings
        // go through bindNull because bindString does not accept null.
        switch (kind) {
            case 0 : {
                FacebookUserEntity entity = (FacebookUserEntity) value;
                if (entity.userId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.userId);
                }
                return;
            }
            default : {
                UserEntity entity = (UserEntity) value;
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }
                if (entity.invitationId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.invitationId);
                }
                if (entity.avatarUrl == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.avatarUrl);
                }
                if (entity.thumbnailUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.thumbnailUrl);
                }
                if (entity.facebookId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.facebookId);
                }
                // friendCount is widened to long because bindLong is the only integer binder.
                statement.bindLong(6, (long) entity.friendCount);
                if (entity.name == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.name);
                }
                // showAds is stored as 1 or 0, since SQLite has no boolean type.
                final int _tmp = entity.showAds ? 1 : 0;
                statement.bindLong(8, _tmp);
                // The type goes through the dao's converter to a string, and a null result is
                // stored as NULL.
                final String _tmp_1 = dao.typeConverter.fromUserType(entity.type);
                if (_tmp_1 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_1);
                }
            }
        }
    }
}
