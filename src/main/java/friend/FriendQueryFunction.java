/*
 * Wraps a clear-and-insert call as a Kotlin Function1, so it can be handed to Room's
 * withTransaction. invoke receives the Continuation and forwards dao, clearFirst and items. Kind 0
 * calls FriendDaoKt.clearAllAndInsert and any other kind calls SearchUserDaoKt.clearAllAndInsert,
 * after casting dao to FriendDao2 or UserDao2. A dao that does not match its kind throws
 * ClassCastException.
 */
package friend;

import java.util.List;

import co.braterix.user.persistence.friend.FriendDaoKt;
import co.braterix.user.persistence.friend.search.SearchUserDaoKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import app.data.UserDao2;

public final class FriendQueryFunction implements Function1 {
    public final int kind;
    public final Object dao;
    public final boolean clearFirst;
    public final List items;

    public FriendQueryFunction(Object dao, boolean clearFirst, List items, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.clearFirst = clearFirst;
        this.items = items;
    }

    @Override public final Object invoke(Object continuation) {
        switch (kind) {
            case 0: return FriendDaoKt.clearAllAndInsert((FriendDao2) this.dao, this.clearFirst, this.items, (Continuation) continuation);
            default: return SearchUserDaoKt.clearAllAndInsert((UserDao2) this.dao, this.clearFirst, this.items, (Continuation) continuation);
        }
    }
}
