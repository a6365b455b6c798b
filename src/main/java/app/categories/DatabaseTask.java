/*
 * Wraps one Room database operation as a Callable, so the work runs only when something invokes
 * call and the result comes back as Unit, a single entity, null or a list of entities. call
 * switches on the kind code. Write kinds go to runWrite, which runs an insert, an upsert or a
 * bound delete inside a transaction on the target DAO's database. List kinds go to queryList,
 * which turns every cursor row into an entity, and kinds 1, 15 and 17 read at most one row inline.
 * Each branch casts target and argument without checking them, so the pair must match the kind.
 * Read kinds keep their RoomSQLiteQuery until finalize instead of releasing it after the call.
 */
package app.categories;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.categorystats.dao.CategoryStatisticsDao2;

import kotlin.Unit;

import co.braterix.user.UserType;

import converters.UserTypeConverter;

import app.data.facebook.UserDao;

import friend.FriendDao2;

import prisano.InvitationDao;

import app.notifications.model.CartDao;
import app.notifications.model.NotificationEntity;

import app.ranking.RankDao;

import app.userdata.UserDaoImpl;
import app.userdata.UserEntity;

import app.data.UserDao2;

import app.database.UpsertDaoImpl;
import app.database.UserStatsEntity;

import app.data.voucher.VoucherDaoImpl;
import app.data.voucher.VoucherEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Runs one Room DAO operation; kind selects the DAO and the operation, target is the DAO and argument its input.
public final class DatabaseTask implements Callable {
    /**
     * Selects the DAO class that target is cast to and the operation. call sends 0, 2, 3, 6, 8,
     * 11, 12, 13, 14 and 16 to writes, 1, 15 and 17 to single-row reads, and 4, 5, 7, 9, 10 and
     * every other value to list reads.
     */
    public final int kind;
    /**
     * Input of the operation, and its type depends on kind: an entity to insert or upsert, an
     * Iterable for kind 13, a String key bound into a delete, or a RoomSQLiteQuery for the read
     * kinds.
     */
    public final Object argument;
    /**
     * The DAO instance whose database handle, adapters and prepared statements the operation uses.
     * It is cast without a check, so a mismatch with kind shows up as a ClassCastException only
     * when call runs.
     */
    public final Object target;

    /**
     * Stores the three values as given and validates none of them. Nothing touches the database
     * until call.
     */
    public DatabaseTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Performs the write for kind and returns Unit.INSTANCE, so call always has a non-null object
     * to hand back. An exception inside a branch propagates once the finally blocks have ended the
     * transaction and released any shared statement.
     */
    public final Unit runWrite() {
        // Kinds 0, 3, 13, 14 and the default insert or upsert through a Room adapter. Kinds 2, 6,
        // 8, 11 and 12 run a shared one-parameter delete statement. From call, kind 16 is the only
        // kind that reaches the default branch.
        switch (this.kind) {
            case 0: {
                // The database is read once into a local so the same handle both opens and closes
                // the transaction. setTransactionSuccessful reads the same field again.
                RoomDatabase roomDatabase = ((CategoryLevelDaoImpl) this.target).__db;
                // Opening the transaction before the insert makes the insert atomic. If the
                // adapter throws, setTransactionSuccessful is skipped and endTransaction rolls
                // back.
                roomDatabase.beginTransaction();
                try {
                    ((CategoryLevelDaoImpl) this.target).__insertionAdapterOfCategoryLevelEntity.insert((CategoryLevelEntity) this.argument);
                    ((CategoryLevelDaoImpl) this.target).__db.setTransactionSuccessful();
                } finally {
                    // endTransaction runs in finally so the transaction is always closed. It
                    // commits only when setTransactionSuccessful ran and rolls back otherwise.
                    roomDatabase.endTransaction();
                }
                // Writes produce no data for the caller, so the branch reports completion with
                // Unit.INSTANCE and exposes no inserted row id.
                return Unit.INSTANCE;
            }
            case 2: {
                // SharedSQLiteStatement hands out one compiled delete statement that is reused
                // across calls. Each acquire must be paired with the release in the outer finally.
                SharedSQLiteStatement sharedStatement = ((CategoryStatisticsDao2) this.target).deleteForUserStatement;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                // The key is bound to placeholder 1, the statement's only parameter. A null key is
                // bound as SQL NULL through bindNull instead of being passed to bindString.
                String value = (String) this.argument;
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }
                // The steps run in this order: acquire, bind, begin, execute, mark successful,
                // end, release. The nested finally blocks end the transaction before the statement
                // goes back to its owner.
                try {
                    ((CategoryStatisticsDao2) this.target).database.beginTransaction();
                    try {
                        // executeUpdateDelete returns the number of rows removed, and that count
                        // is discarded. Deleting zero rows still commits normally.
                        statement.executeUpdateDelete();
                        ((CategoryStatisticsDao2) this.target).database.setTransactionSuccessful();
                    } finally {
                        ((CategoryStatisticsDao2) this.target).database.endTransaction();
                    }
                } finally {
                    // Releasing in finally gives the statement back even when the delete throws,
                    // so the shared instance can be handed out again.
                    sharedStatement.release(statement);
                }
                return Unit.INSTANCE;
            }
            // Uses the same transaction pattern as kind 0, inserting a NotificationEntity through
            // the cart DAO's insertion adapter.
            case 3: {
                RoomDatabase roomDatabase = ((CartDao) this.target).database;
                roomDatabase.beginTransaction();
                try {
                    ((CartDao) this.target).insertionAdapter.insert((NotificationEntity) this.argument);
                    ((CartDao) this.target).database.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // Uses the same bind, transaction and release sequence as kind 2, this time with
                // the user DAO's delete statement and its database.
                SharedSQLiteStatement sharedStatement = ((UserDao) this.target).deleteStatement;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                String value = (String) this.argument;
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }
                try {
                    ((UserDao) this.target).database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((UserDao) this.target).database.setTransactionSuccessful();
                    } finally {
                        ((UserDao) this.target).database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // Deletes through the friend DAO's per-user statement, with the null key handled
                // the same way as in kind 2.
                SharedSQLiteStatement sharedStatement = ((FriendDao2) this.target).deleteByUserStatement;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                String value = (String) this.argument;
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }
                try {
                    ((FriendDao2) this.target).database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((FriendDao2) this.target).database.setTransactionSuccessful();
                    } finally {
                        ((FriendDao2) this.target).database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                // Deletes through the invitation DAO's statement. The String key is the only bound
                // value.
                SharedSQLiteStatement sharedStatement = ((InvitationDao) this.target).deleteInvitation;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                String value = (String) this.argument;
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }
                try {
                    ((InvitationDao) this.target).database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((InvitationDao) this.target).database.setTransactionSuccessful();
                    } finally {
                        ((InvitationDao) this.target).database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                // Deletes through the rank DAO's statement. Kind 13 upserts into the same DAO
                // inside its own transaction.
                SharedSQLiteStatement sharedStatement = ((RankDao) this.target).deleteStatement;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                String value = (String) this.argument;
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }
                try {
                    ((RankDao) this.target).database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((RankDao) this.target).database.setTransactionSuccessful();
                    } finally {
                        ((RankDao) this.target).database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statement);
                }
                return Unit.INSTANCE;
            }
            // The whole Iterable is upserted inside one transaction, so either every element is
            // written or, on an exception, none are. An empty Iterable commits a transaction that
            // changed nothing.
            case 13: {
                RoomDatabase roomDatabase = ((RankDao) this.target).database;
                roomDatabase.beginTransaction();
                try {
                    ((RankDao) this.target).upsertionAdapter.upsert((Iterable) this.argument);
                    ((RankDao) this.target).database.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return Unit.INSTANCE;
            }
            // Upserts one UserStatsEntity in its own transaction. The row is inserted, or the
            // existing row with the same key is updated.
            case 14: {
                RoomDatabase roomDatabase = ((UpsertDaoImpl) this.target).database;
                roomDatabase.beginTransaction();
                try {
                    ((UpsertDaoImpl) this.target).upsertAdapter.upsert((UserStatsEntity) this.argument);
                    ((UpsertDaoImpl) this.target).database.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return Unit.INSTANCE;
            }
            // Upserts one UserEntity through UserDaoImpl. call reaches this branch for kind 16,
            // and a direct call with any kind lacking its own case lands here too.
            default: {
                RoomDatabase roomDatabase = ((UserDaoImpl) this.target).database;
                roomDatabase.beginTransaction();
                try {
                    ((UserDaoImpl) this.target).upsertAdapter.upsert((UserEntity) this.argument);
                    ((UserDaoImpl) this.target).database.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Runs the RoomSQLiteQuery held in argument and maps every cursor row to an entity. When no
     * row matches, it returns an empty list, not null.
     */
    public final ArrayList queryList() {
        // kind picks both the DAO whose database is queried and the entity built from each row.
        // The default branch builds VoucherEntity rows and is reached from call for kind 18 and
        // any value above 17.
        switch (this.kind) {
            case 4: {
                // The false argument tells DBUtil not to copy the cursor into memory first, and
                // null means no cancellation signal. Rows are read straight from the live cursor,
                // so the finally block must close it.
                Cursor cursor = DBUtil.query(((CartDao) this.target).database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    // Column positions are looked up once by name before the loop. A missing
                    // column makes getColumnIndexOrThrow throw, and the finally block still closes
                    // the cursor.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                    int deepLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deep_link");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int readIndex = CursorUtil.getColumnIndexOrThrow(cursor, "read");
                    int clickedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clicked");
                    // Sizing the list to getCount avoids regrowth while rows are added. For a
                    // 3-row result, the backing array starts with capacity 3.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row once
                    // and the loop body never runs for an empty result.
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        long timestamp = cursor.getLong(timestampIndex);
                        // Text columns are checked with isNull and mapped to Java null. The
                        // numeric columns id and timestamp are read directly without that check.
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String deepLink = cursor.isNull(deepLinkIndex) ? null : cursor.getString(deepLinkIndex);
                        String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        // Booleans are stored as integers, and any non-zero value counts as true.
                        // So 1 gives true, 0 gives false, and 2 would also give true.
                        boolean read = cursor.getInt(readIndex) != 0;
                        boolean clicked = cursor.getInt(clickedIndex) != 0;
                        // The arguments must follow the NotificationEntity constructor's order
                        // exactly. Five neighbouring values are Strings, so a swap would still
                        // compile.
                        arrayList.add(new NotificationEntity(id, timestamp, title, content, imageUrl, deepLink, type, read, clicked));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor whether mapping finishes or throws. The
                    // query itself is not released here but in finalize.
                    cursor.close();
                }
            }
            case 5: {
                // Kinds 5, 7, 9 and 10 read the same nine user columns into UserEntity. They
                // differ only in which DAO's database runs the query.
                Cursor cursor = DBUtil.query(((UserDao) this.target).database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int invitationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invitation_id");
                    int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
                    int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_url");
                    int facebookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facebook_id");
                    int friendCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friend_count");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int showAdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_ads");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String invitationId = cursor.isNull(invitationIdIndex) ? null : cursor.getString(invitationIdIndex);
                        String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                        String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
                        String facebookId = cursor.isNull(facebookIdIndex) ? null : cursor.getString(facebookIdIndex);
                        int friendCount = cursor.getInt(friendCountIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        boolean showAds = cursor.getInt(showAdsIndex) != 0;
                        String typeName = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        // The stored type name, possibly null, is turned into a UserType by
                        // UserTypeConverter. Kinds 7, 9, 10 and 17 use the same converter, so
                        // every user read agrees on the mapping.
                        UserType type = UserTypeConverter.toUserType(typeName);
                        arrayList.add(new UserEntity(id, invitationId, avatarUrl, thumbnailUrl, facebookId, friendCount, name, showAds, type));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            case 7: {
                // Uses the same column set and row mapping as kind 5, but runs against the friend
                // DAO's database.
                Cursor cursor = DBUtil.query(((FriendDao2) this.target).database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int invitationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invitation_id");
                    int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
                    int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_url");
                    int facebookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facebook_id");
                    int friendCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friend_count");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int showAdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_ads");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String invitationId = cursor.isNull(invitationIdIndex) ? null : cursor.getString(invitationIdIndex);
                        String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                        String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
                        String facebookId = cursor.isNull(facebookIdIndex) ? null : cursor.getString(facebookIdIndex);
                        int friendCount = cursor.getInt(friendCountIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        boolean showAds = cursor.getInt(showAdsIndex) != 0;
                        String typeName = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        UserType type = UserTypeConverter.toUserType(typeName);
                        arrayList.add(new UserEntity(id, invitationId, avatarUrl, thumbnailUrl, facebookId, friendCount, name, showAds, type));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            case 9: {
                // Uses the same nine-column mapping again, this time on UserDao2's database. Only
                // the first line of the branch differs from kind 5.
                Cursor cursor = DBUtil.query(((UserDao2) this.target).database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int invitationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invitation_id");
                    int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
                    int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_url");
                    int facebookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facebook_id");
                    int friendCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friend_count");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int showAdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_ads");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String invitationId = cursor.isNull(invitationIdIndex) ? null : cursor.getString(invitationIdIndex);
                        String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                        String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
                        String facebookId = cursor.isNull(facebookIdIndex) ? null : cursor.getString(facebookIdIndex);
                        int friendCount = cursor.getInt(friendCountIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        boolean showAds = cursor.getInt(showAdsIndex) != 0;
                        String typeName = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        UserType type = UserTypeConverter.toUserType(typeName);
                        arrayList.add(new UserEntity(id, invitationId, avatarUrl, thumbnailUrl, facebookId, friendCount, name, showAds, type));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            case 10: {
                // Invitation reads also produce UserEntity rows from the same nine columns. A
                // result lacking invitation_id or any other of them throws before the loop starts.
                Cursor cursor = DBUtil.query(((InvitationDao) this.target).database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int invitationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invitation_id");
                    int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
                    int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_url");
                    int facebookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facebook_id");
                    int friendCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friend_count");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int showAdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_ads");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String invitationId = cursor.isNull(invitationIdIndex) ? null : cursor.getString(invitationIdIndex);
                        String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                        String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
                        String facebookId = cursor.isNull(facebookIdIndex) ? null : cursor.getString(facebookIdIndex);
                        int friendCount = cursor.getInt(friendCountIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        boolean showAds = cursor.getInt(showAdsIndex) != 0;
                        String typeName = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        UserType type = UserTypeConverter.toUserType(typeName);
                        arrayList.add(new UserEntity(id, invitationId, avatarUrl, thumbnailUrl, facebookId, friendCount, name, showAds, type));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            default: {
                // The voucher DAO exposes its database as db, not database. This branch maps
                // twelve columns into VoucherEntity.
                Cursor cursor = DBUtil.query(((VoucherDaoImpl) this.target).db, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int contestIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contest_id");
                    int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int organizerNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "organizer_name");
                    int coverDestinationUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_destination_url");
                    int termsUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "terms_url");
                    int coverImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover_image_url");
                    int acceptedTermsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accepted_terms");
                    int categoryLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_label");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String contestId = cursor.isNull(contestIdIndex) ? null : cursor.getString(contestIdIndex);
                        String code = cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String organizerName = cursor.isNull(organizerNameIndex) ? null : cursor.getString(organizerNameIndex);
                        String coverDestinationUrl = cursor.isNull(coverDestinationUrlIndex) ? null : cursor.getString(coverDestinationUrlIndex);
                        String termsUrl = cursor.isNull(termsUrlIndex) ? null : cursor.getString(termsUrlIndex);
                        String coverImageUrl = cursor.isNull(coverImageUrlIndex) ? null : cursor.getString(coverImageUrlIndex);
                        // accepted_terms is the only column in this branch that is not text. It
                        // follows the same non-zero-means-true rule as the other boolean columns.
                        boolean acceptedTerms = cursor.getInt(acceptedTermsIndex) != 0;
                        String categoryLabel = cursor.isNull(categoryLabelIndex) ? null : cursor.getString(categoryLabelIndex);
                        String color = cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex);
                        // The twelve values go to the VoucherEntity constructor in column order.
                        // Eleven of them are String, so a reordering here would compile and put
                        // data in the wrong fields.
                        arrayList.add(new VoucherEntity(id, contestId, code, title, description, organizerName, coverDestinationUrl, termsUrl, coverImageUrl, acceptedTerms, categoryLabel, color));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Dispatches on kind. Writes go to runWrite and return Unit, list reads go to queryList, and
     * kinds 1, 15 and 17 are mapped inline because they return one entity or null.
     */
    @Override
    public final Object call() {
        // Scratch locals for the inline branches: showAdsFlag is used by kind 17 and string by
        // kind 1.
        boolean showAdsFlag;
        String string;
        switch (this.kind) {
            case 0:
                return runWrite();
            case 1: {
                // The query is not released after it runs, so calling the task again runs it
                // again. Release happens in finalize.
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.argument;
                Cursor cursor = DBUtil.query(((CategoryLevelDaoImpl) this.target).__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                    int levelProgressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level_progress");
                    int pointsGatheredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "points_gathered");
                    int pointsToLevelUpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "points_to_level_up");
                    CategoryLevelEntity categoryLevelEntity = null;
                    // moveToFirst reads only the first row, and any extra rows are ignored. An
                    // empty result returns null instead of throwing.
                    if (cursor.moveToFirst()) {
                        if (cursor.isNull(idIndex)) {
                            string = null;
                        } else {
                            string = cursor.getString(idIndex);
                        }
                        // level_progress is read as a float, while level, points_gathered and
                        // points_to_level_up are read as ints. All five are passed to the
                        // constructor in column order.
                        categoryLevelEntity = new CategoryLevelEntity(string, cursor.getInt(levelIndex), cursor.getFloat(levelProgressIndex), cursor.getInt(pointsGatheredIndex), cursor.getInt(pointsToLevelUpIndex));
                    }
                    return categoryLevelEntity;
                } finally {
                    cursor.close();
                }
            }
            // Each write kind returns the Unit.INSTANCE produced by runWrite, so a caller gets a
            // non-null object for every write.
            case 2:
                return runWrite();
            case 3:
                return runWrite();
            // List kinds delegate entirely to queryList. The returned ArrayList may be empty but
            // is never null.
            case 4:
                return queryList();
            case 5:
                return queryList();
            case 6:
                return runWrite();
            case 7:
                return queryList();
            case 8:
                return runWrite();
            case 9:
                return queryList();
            case 10:
                return queryList();
            case 11:
                return runWrite();
            case 12:
                return runWrite();
            case 13:
                return runWrite();
            case 14:
                return runWrite();
            // Reads a single UserStatsEntity holding user_id and the won, lost and drew counts. A
            // user with no row yields null, not an entity with zero counts.
            case 15: {
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.argument;
                Cursor cursor = DBUtil.query(((UpsertDaoImpl) this.target).database, query, false, null);
                try {
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int wonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "won");
                    int lostIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lost");
                    int drewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "drew");
                    UserStatsEntity userStatsEntity = null;
                    if (cursor.moveToFirst()) {
                        String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                        userStatsEntity = new UserStatsEntity(userId, cursor.getInt(wonIndex), cursor.getInt(lostIndex), cursor.getInt(drewIndex));
                    }
                    return userStatsEntity;
                } finally {
                    cursor.close();
                }
            }
            // runWrite has no case for kind 16, so it falls to that method's default branch and
            // upserts a UserEntity through UserDaoImpl.
            case 16:
                return runWrite();
            case 17: {
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.argument;
                // Single-row version of the user mapping in queryList, run on UserDaoImpl's
                // database. Only the first row becomes a UserEntity.
                Cursor cursor = DBUtil.query(((UserDaoImpl) this.target).database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int invitationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invitation_id");
                    int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
                    int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_url");
                    int facebookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facebook_id");
                    int friendCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "friend_count");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int showAdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_ads");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    UserEntity userEntity = null;
                    if (cursor.moveToFirst()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String invitationId = cursor.isNull(invitationIdIndex) ? null : cursor.getString(invitationIdIndex);
                        String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                        String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
                        String facebookId = cursor.isNull(facebookIdIndex) ? null : cursor.getString(facebookIdIndex);
                        int friendCount = cursor.getInt(friendCountIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        // Applies the same non-zero-means-true rule as the list reads. It is
                        // written as an if so the shared showAdsFlag local gets assigned.
                        if (cursor.getInt(showAdsIndex) != 0) {
                            showAdsFlag = true;
                        } else {
                            showAdsFlag = false;
                        }
                        String typeName;
                        if (cursor.isNull(typeIndex)) {
                            typeName = null;
                        } else {
                            typeName = cursor.getString(typeIndex);
                        }
                        UserType type = UserTypeConverter.toUserType(typeName);
                        userEntity = new UserEntity(id, invitationId, avatarUrl, thumbnailUrl, facebookId, friendCount, name, showAdsFlag, type);
                    }
                    return userEntity;
                } finally {
                    cursor.close();
                }
            }
            // Kind 18 and every value outside 0 to 17 fall through to queryList. Its own default
            // branch reads VoucherEntity rows from VoucherDaoImpl.
            default:
                return queryList();
        }
    }

    // The read kinds own their query and release it once the task is collected.
    @Override
    public final void finalize() throws Throwable {
        // Kinds 1, 4, 5, 7, 9, 10, 15, 17 and 18 hold a RoomSQLiteQuery in argument and hand it
        // back here. For write kinds, argument is an entity, String or Iterable and is left alone.
        switch (this.kind) {
            case 1:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 4:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 5:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 7:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 9:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 10:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 15:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 17:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            case 18:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                // Only kinds without a query to release reach the superclass finalize.
                super.finalize();
                return;
        }
    }
}
