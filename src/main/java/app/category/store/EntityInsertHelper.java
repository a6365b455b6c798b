package app.category.store;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.categorystats.dao.CategoryStatisticsEntity;
import app.database.UserStatsEntity;
import app.notifications.model.NotificationEntity;
import app.ranking.RankEntity;
import app.userdata.UserEntity;

import converters.UserTypeConverter;

import display.CategoryStatusConverter;

/**
 * Insert adapter shared by several DAOs; kind picks the table: 2 category_statistics, 3
 * notifications, 4 ranks, 5 users_stats and 6 users. Kinds 2 and 3 replace a row with the same
 * key. Kinds 4 to 6 are the insert half of an upsert, so they use a plain INSERT that fails on an
 * existing key and lets the upsert update instead. The entity given to bind must match the kind.
 */
public final class EntityInsertHelper extends EntityInsertionAdapter<Object> {
    public final Object dao;
    public final int kind;

    public EntityInsertHelper(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 2:
                // nullif makes an id of 0 bind NULL, so SQLite picks the next id.
                return "INSERT OR REPLACE INTO `category_statistics` (`id`,`user_id`,`won`,`lost`,`drew`,`position`,`level`,`points`,`category_id`,`category_label`,`category_color`,`category_icon`,`category_img`,`category_status`,`category_order_number`,`category_description`,`category_questions_count`,`category_banner_url`,`category_banner_target_url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `notifications` (`id`,`timestamp`,`title`,`content`,`image_url`,`deep_link`,`type`,`read`,`clicked`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT INTO `ranks` (`id`,`position`,`category_id`,`points`,`user_id`,`user_invitation_id`,`user_avatar_url`,`user_thumbnail_url`,`user_facebook_id`,`user_friend_count`,`user_name`,`user_show_ads`,`user_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            case 5:
                return "INSERT INTO `users_stats` (`user_id`,`won`,`lost`,`drew`) VALUES (?,?,?,?)";
            default:
                return "INSERT INTO `users` (`id`,`invitation_id`,`avatar_url`,`thumbnail_url`,`facebook_id`,`friend_count`,`name`,`show_ads`,`type`) VALUES (?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        bindEntity(statement, kind, entity);
    }

    /**
     * Binds the entity of a kind in the column order of its createQuery; parameter indexes are
     * 1-based. A null string binds SQL NULL, and booleans bind 1 or 0. The other insert and update
     * adapters of these tables bind through here too.
     */
    public static void bindEntity(SupportSQLiteStatement statement, int kind, Object entity) {
        switch (kind) {
            case 2: {
                CategoryStatisticsEntity value = (CategoryStatisticsEntity) entity;
                statement.bindLong(1, value.id);
                bindString(statement, 2, value.userId);
                statement.bindLong(3, value.won);
                statement.bindLong(4, value.lost);
                statement.bindLong(5, value.drew);
                statement.bindLong(6, value.position);
                statement.bindLong(7, value.level);
                statement.bindLong(8, value.points);
                bindCategory(statement, 9, value.category);
                return;
            }
            case 3: {
                NotificationEntity value = (NotificationEntity) entity;
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getTimeStamp());
                bindString(statement, 3, value.getTitle());
                bindString(statement, 4, value.getContent());
                bindString(statement, 5, value.getImageUrl());
                bindString(statement, 6, value.getDeepLink());
                bindString(statement, 7, value.getType());
                statement.bindLong(8, value.isRead() ? 1 : 0);
                statement.bindLong(9, value.isClicked() ? 1 : 0);
                return;
            }
            case 4: {
                RankEntity value = (RankEntity) entity;
                statement.bindLong(1, value.id);
                statement.bindLong(2, value.position);
                bindString(statement, 3, value.categoryId);
                statement.bindLong(4, value.points);
                // The embedded user fills the user_ columns, in the same order as in the users table.
                bindUser(statement, 5, value.user);
                return;
            }
            case 5: {
                UserStatsEntity value = (UserStatsEntity) entity;
                bindString(statement, 1, value.userId);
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
     * Binds the eleven category columns starting at index first, in the order of the categories
     * table.
     */
    static void bindCategory(SupportSQLiteStatement statement, int first, CategoryEntity category) {
        bindString(statement, first, category.id);
        bindString(statement, first + 1, category.label);
        bindString(statement, first + 2, category.color);
        bindString(statement, first + 3, category.icon);
        bindString(statement, first + 4, category.img);
        bindString(statement, first + 5, CategoryStatusConverter.fromCategoryStatus(category.status));
        statement.bindLong(first + 6, category.order);
        bindString(statement, first + 7, category.description);
        statement.bindLong(first + 8, category.questionCount);
        bindString(statement, first + 9, category.bannerUrl);
        bindString(statement, first + 10, category.bannerTargetUrl);
    }

    /**
     * Binds the nine user columns starting at index first.
     */
    private static void bindUser(SupportSQLiteStatement statement, int first, UserEntity user) {
        bindString(statement, first, user.id);
        bindString(statement, first + 1, user.invitationId);
        bindString(statement, first + 2, user.avatarUrl);
        bindString(statement, first + 3, user.thumbnailUrl);
        bindString(statement, first + 4, user.facebookId);
        statement.bindLong(first + 5, user.friendCount);
        bindString(statement, first + 6, user.name);
        statement.bindLong(first + 7, user.showAds ? 1 : 0);
        bindString(statement, first + 8, UserTypeConverter.fromUserType(user.type));
    }

    public static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
