package app.category.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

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
     * The same columns in the same order as the insert half of the upserts (EntityInsertHelper's
     * kinds 4 ranks, 5 users_stats and 6 users).
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        EntityInsertHelper.bindEntity(statement, kind + 2, entity);
    }
}
