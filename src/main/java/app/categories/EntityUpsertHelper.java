package app.categories;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.category.store.EntityInsertHelper;
import app.database.UserStatsEntity;
import app.ranking.RankEntity;
import app.userdata.UserEntity;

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

    /**
     * The columns bind as in the insert half of the upsert (EntityInsertHelper's kinds 4 ranks, 5
     * users_stats and 6 users), then the key of the WHERE clause.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        switch (kind) {
            case 5:
                EntityInsertHelper.bindEntity(statement, 4, value);
                statement.bindLong(14, ((RankEntity) value).id);
                return;
            case 6:
                EntityInsertHelper.bindEntity(statement, 5, value);
                EntityInsertHelper.bindString(statement, 5, ((UserStatsEntity) value).userId);
                return;
            default:
                EntityInsertHelper.bindEntity(statement, 6, value);
                EntityInsertHelper.bindString(statement, 10, ((UserEntity) value).id);
        }
    }
}
