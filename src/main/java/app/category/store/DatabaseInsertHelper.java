package app.category.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.UserStatsEntity;
import app.ranking.RankEntity;
import app.userdata.UserEntity;

import converters.UserTypeConverter;

/**
 * Plain inserts of the user database that replace a row with the same key: kind 2 writes ranks,
 * kind 3 users_stats and any other kind (4) users. The bound entity must match the kind.
 */
public final class DatabaseInsertHelper extends EntityInsertionAdapter<Object> {
    public final int kind;
    public final Object dao;

    public DatabaseInsertHelper(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 2:
                // nullif stores NULL for an id of 0, so SQLite assigns the next id.
                return "INSERT OR REPLACE INTO `ranks` (`id`,`position`,`category_id`,`points`,`user_id`,`user_invitation_id`,`user_avatar_url`,`user_thumbnail_url`,`user_facebook_id`,`user_friend_count`,`user_name`,`user_show_ads`,`user_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `users_stats` (`user_id`,`won`,`lost`,`drew`) VALUES (?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `users` (`id`,`invitation_id`,`avatar_url`,`thumbnail_url`,`facebook_id`,`friend_count`,`name`,`show_ads`,`type`) VALUES (?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Parameter indexes are 1-based and follow the column order in createQuery.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 2: {
                RankEntity value = (RankEntity) entity;
                statement.bindLong(1, value.id);
                statement.bindLong(2, value.position);
                statement.bindString(3, value.categoryId);
                statement.bindLong(4, value.points);
                bindUser(statement, 5, value.user);
                return;
            }
            case 3: {
                UserStatsEntity value = (UserStatsEntity) entity;
                statement.bindString(1, value.userId);
                statement.bindLong(2, value.won);
                statement.bindLong(3, value.lost);
                statement.bindLong(4, value.drew);
                return;
            }
            default:
                bindUser(statement, 1, (UserEntity) entity);
        }
    }

    /**
     * Binds the nine user columns starting at index first, in the order of the users table.
     */
    private static void bindUser(SupportSQLiteStatement statement, int first, UserEntity user) {
        statement.bindString(first, user.id);
        statement.bindString(first + 1, user.invitationId);
        statement.bindString(first + 2, user.avatarUrl);
        statement.bindString(first + 3, user.thumbnailUrl);
        statement.bindString(first + 4, user.facebookId);
        statement.bindLong(first + 5, user.friendCount);
        statement.bindString(first + 6, user.name);
        // SQLite has no boolean type, so showAds is stored as 1 or 0.
        statement.bindLong(first + 7, user.showAds ? 1 : 0);
        String type = UserTypeConverter.fromUserType(user.type);
        if (type == null) {
            statement.bindNull(first + 8);
        } else {
            statement.bindString(first + 8, type);
        }
    }
}
