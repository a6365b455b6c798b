/*
 * Binds entity fields to Room insert statements for two tables, with the table chosen by kind.
 * Kind 0 writes a pending invitation (user_id, invitation_id) with INSERT OR REPLACE, so an
 * existing row with the same key is overwritten. Any other kind writes a full user row with a
 * plain INSERT, which fails on a key conflict; the DAO pairs that with an update helper to get
 * upserts. Room uses createQuery for the statement and calls bind for each entity, so the
 * placeholder order in the SQL must match the 1-based indices in bind.
 */
package prisano;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.braterix.user.UserType;
import converters.UserTypeConverter;
import app.userdata.UserEntity;

public final class InvitationInsertAdapter extends EntityInsertionAdapter {
    public final int kind;
    public final InvitationDao dao;

    public InvitationInsertAdapter(InvitationDao invitationDao, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
        this.dao = invitationDao;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The cast must match kind: kind 0 expects an InvitationEntity and any other kind a
        // UserEntity, otherwise a ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                InvitationEntity pendingInvitation = (InvitationEntity) obj;
                String str = pendingInvitation.userId;
                // A null string is bound as SQL NULL rather than skipped, so every placeholder
                // gets a value; a null userId, for example, stores NULL in user_id.
                if (str == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str);
                }
                String str2 = pendingInvitation.invitationId;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(2);
                    // Returning here keeps case 0 from falling through into the user branch.
                    return;
                } else {
                    supportSQLiteStatement.bindString(2, str2);
                    return;
                }
            default:
                UserEntity userEntity = (UserEntity) obj;
                String str3 = userEntity.id;
                if (str3 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str3);
                }
                String str4 = userEntity.invitationId;
                if (str4 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str4);
                }
                String str5 = userEntity.avatarUrl;
                if (str5 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, str5);
                }
                String str6 = userEntity.thumbnailUrl;
                if (str6 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str6);
                }
                String str7 = userEntity.facebookId;
                if (str7 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, str7);
                }
                // friend_count is bound as an integer without a null check.
                supportSQLiteStatement.bindLong(6, userEntity.friendCount);
                String str8 = userEntity.name;
                if (str8 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, str8);
                }
                // SQLite has no boolean type, so showAds is stored as 1 for true and 0 for false.
                supportSQLiteStatement.bindLong(8, userEntity.showAds ? 1L : 0L);
                UserTypeConverter userTypeConverter = this.dao.converters;
                UserType userType = userEntity.type;
                // getClass throws if the DAO's converter is null, even though the conversion
                // called next is static.
                userTypeConverter.getClass();
                String s = UserTypeConverter.fromUserType(userType);
                // When the converter yields null, the type column gets NULL.
                if (s == null) {
                    supportSQLiteStatement.bindNull(9);
                    return;
                } else {
                    supportSQLiteStatement.bindString(9, s);
                    return;
                }
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // This column order fixes the bind indices: user_id is 1 and invitation_id is 2.
                return "INSERT OR REPLACE INTO `pending_invitations` (`user_id`,`invitation_id`) VALUES (?,?)";
            default:
                // The nine placeholders map in order to indices 1 to 9 in bind, from id through
                // type; show_ads at 8 takes the 1 or 0 value.
                return "INSERT INTO `users` (`id`,`invitation_id`,`avatar_url`,`thumbnail_url`,`facebook_id`,`friend_count`,`name`,`show_ads`,`type`) VALUES (?,?,?,?,?,?,?,?,?)";
        }
    }
}
