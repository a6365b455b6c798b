/*
 * Mirrors the base mapper's lookups for this package and, like it, never builds a binding: each
 * getDataBinder overload returns null after the tag check. Its dependency list adds the
 * co.braterix.base mapper, whose own dependency list names the library base adapters mapper again,
 * so that mapper is reachable both directly and through it.
 */
package co.braterix.base.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import constants.CacheMap;
import constants.SparseKeyNames;

/**
 * Same checks as co.braterix.base.DataBinderMapperImpl, but layout ids come from CacheMap and BR
 * names from SparseKeyNames.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                          int layoutId) {
        if (tagRequiredIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
                                          int layoutId) {
        if (view == null || view.length == 0) {
            return null;
        }
        // Only the first root view's tag is checked; for layoutId 5 stored with value 1, an
        // untagged view[0] throws even if later roots carry tags.
        int tagId = tagRequiredIds.get(layoutId);
        if (tagId > 0) {
            if (view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Null and unknown tags both yield 0; the cast expects Integer values in CacheMap.cache,
        // and the null test avoids unboxing a missing entry.
        Integer tmpVal = (Integer) CacheMap.cache.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        return SparseKeyNames.keyNames.get(localId);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added: the library base adapters mapper and the
        // co.braterix.base mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new co.braterix.base.DataBinderMapperImpl());
        return result;
    }
}
