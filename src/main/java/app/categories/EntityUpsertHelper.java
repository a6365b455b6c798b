package app.categories;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.UserStatsEntity;
import app.ranking.RankEntity;
import app.userdata.UserEntity;

import converters.UserTypeConverter;

/**
 * The update half of the user database's upsert adapters; the DAO picks the table by kind. Kind 5
 * updates ranks, kind 6 users_stats, and every other kind (1, 2, 3, 4, 7) a users row. The
 * bound entity must match the kind, or the cast fails.
 */
public final class EntityUpsertHelper extends EntityDeletionOrUpdateAdapter {
    public final int kind;
    public final Object dao;

    public EntityUpsertHelper(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 5:
                return "UPDATE `ranks` SET `id` = ?,`position` = ?,`category_id` = ?,`points` = ?,`user_id` = ?,`user_invitation_id` = ?,`user_avatar_url` = ?,`user_thumbnail_url` = ?,`user_facebook_id` = ?,`user_friend_count` = ?,`user_name` = ?,`user_show_ads` = ?,`user_type` = ? WHERE `id` = ?";
            case 6:
                return "UPDATE `users_stats` SET `user_id` = ?,`won` = ?,`lost` = ?,`drew` = ? WHERE `user_id` = ?";
            default:
                return "UPDATE `users` SET `id` = ?,`invitation_id` = ?,`avatar_url` = ?,`thumbnail_url` = ?,`facebook_id` = ?,`friend_count` = ?,`name` = ?,`show_ads` = ?,`type` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        switch (kind) {
            case 5: {
                RankEntity rank = (RankEntity) value;
                statement.bindLong(1, rank.id);
                statement.bindLong(2, rank.position);
                statement.bindString(3, rank.categoryId);
                statement.bindLong(4, rank.points);
                bindUser(statement, 5, rank.user);
                // The WHERE clause follows the thirteen columns.
                statement.bindLong(14, rank.id);
                return;
            }
            case 6: {
                UserStatsEntity stats = (UserStatsEntity) value;
                statement.bindString(1, stats.userId);
                statement.bindLong(2, stats.won);
                statement.bindLong(3, stats.lost);
                statement.bindLong(4, stats.drew);
                statement.bindString(5, stats.userId);
                return;
            }
            default: {
                UserEntity user = (UserEntity) value;
                bindUser(statement, 1, user);
                statement.bindString(10, user.id);
            }
        }
    }

    /**
     * Binds the nine user columns starting at index first, in the order of the users table.
     */
    static void bindUser(SupportSQLiteStatement statement, int first, UserEntity user) {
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
