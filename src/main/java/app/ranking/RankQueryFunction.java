/*
 * Adapts a rank update to a one-argument function: invoke takes the callback and passes it, with
 * the stored DAO, flag, key and list, to RankDaoDefaults.updateForType, returning that result.
 */
package app.ranking;

import java.util.ArrayList;
import java.util.List;

import app.async.AsyncCallback;
import app.function.UnaryFunction;

import co.braterix.user.persistence.rank.RankDaoDefaults;

public final class RankQueryFunction implements UnaryFunction {
    public final RankDao dao;
    public final boolean enabled;
    public final String key;
    public final List<RankEntity> items;

    public RankQueryFunction(RankDao rankDao, boolean z, String str, ArrayList arrayList) {
        this.dao = rankDao;
        this.enabled = z;
        this.key = str;
        this.items = arrayList;
    }

    @Override // app.function.UnaryFunction
    public final Object invoke(Object obj) {
        // The argument must be an AsyncCallback; anything else fails this cast with
        // ClassCastException.
        AsyncCallback callback = (AsyncCallback) obj;
        RankDao rankDao = this.dao;
        return RankDaoDefaults.updateForType(rankDao, this.enabled, this.key, this.items, callback);
    }
}
