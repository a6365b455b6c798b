/*
 * Resolves data binding classes for two layouts. A layout resource id is first turned through
 * layoutIds into a local index of 1 or 2, then the root view's tag is checked against the tag that
 * layout expects, and a FrameBinding or DrawableTextBinding is built over the view. getLayoutId
 * goes the other way, from a tag string to a layout id through LayoutIds.ids, and
 * collectDependencies also hands the framework the androidx base-adapters mapper.
 */
package co.braterix.common.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.DrawableTextBinding;
import app.databinding.FrameBinding;

import co.braterix.R;

import java.util.ArrayList;
import java.util.List;

import lookup.ContractLoader;

import lookup.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static  {
    layoutIds.put(R.layout.item_pagination_loader, 1);
    layoutIds.put(R.layout.item_placeholder, 2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put, so a layout missing from the
    // table skips to the null at the end.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagless view is rejected with an exception before the switch, not answered with null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Example: item_pagination_loader maps to 1, and only a tag equal to
          // layout/item_pagination_loader_0 yields a FrameBinding; any other tag throws.
          if("layout/item_pagination_loader_0".equals(tag)) {
            return new FrameBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_pagination_loader is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/item_placeholder_0".equals(tag)) {
            return new DrawableTextBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_placeholder is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Only the presence of a tag is checked here; every layout id ends in null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.ids.get(tag);
    // An unknown tag gives 0, the same value as a null tag.
    return tmpVal == null ? 0: tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = ContractLoader.brIds.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
