/*
 * Binds entities to Room insert statements, with kind choosing the table. Kind 0 writes
 * FriendEntity user ids into friends with INSERT OR REPLACE, so a repeated user_id replaces the
 * existing row. Any other kind writes UserEntity rows into users with a plain INSERT, so a
 * constraint conflict raises an error, which the upsertion adapter in FriendDao2 catches to switch
 * to update. bind fills the placeholders in createQuery's column order and binds SQL NULL for each
 * null string.
 */
package friend;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.braterix.user.UserType;
import converters.UserTypeConverter;
import app.userdata.UserEntity;

public final class FriendInsertAdapter extends EntityInsertionAdapter {
    public final int kind;
    public final FriendDao2 dao;

    public FriendInsertAdapter(FriendDao2 dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }

    @Override public final String createQuery() {
        switch (kind) {
            case 0: return "INSERT OR REPLACE INTO `friends` (`user_id`) VALUES (?)";
            // The nine placeholders match the nine columns by position: for example, index 6 is
            // friend_count, 8 is show_ads and 9 is type.
            default: return "INSERT INTO `users` (`id`,`invitation_id`,`avatar_url`,`thumbnail_url`,`facebook_id`,`friend_count`,`name`,`show_ads`,`type`) VALUES (?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override public final void bind(SupportSQLiteStatement statement, Object entity) {
        String str;
        switch (kind) {
            case 0:
                // Friend rows bind a single value, the user id, at index 1, or NULL when it is
                // missing.
                str = ((FriendEntity) entity).userId;
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                return;
            default:
                UserEntity value = (UserEntity) entity;
                str = value.id;
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                String invitationId = value.invitationId;
                if (invitationId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, invitationId);
                }
                String avatarUrl = value.avatarUrl;
                if (avatarUrl == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, avatarUrl);
                }
                String thumbnailUrl = value.thumbnailUrl;
                if (thumbnailUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, thumbnailUrl);
                }
                String facebookId = value.facebookId;
                if (facebookId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, facebookId);
                }
                // friendCount is a primitive, so it is always bound and never NULL.
                statement.bindLong(6, value.friendCount);
                String name = value.name;
                if (name == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, name);
                }
                // SQLite has no boolean type, so showAds is stored as 1 or 0.
                statement.bindLong(8, value.showAds ? 1 : 0);
                UserTypeConverter userTypeConverter = this.dao.converter;
                UserType userType = value.type;
                // getClass() throws NullPointerException if the dao's converter is null. The
                // conversion itself goes through the static fromUserType, and a null result is
                // bound as NULL.
                userTypeConverter.getClass();
                String str2 = UserTypeConverter.fromUserType(userType);
                if (str2 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, str2);
                }
        }
    }
}
