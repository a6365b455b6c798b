/*
 * Maps each key to a collection of values: put appends to that key's collection and creates an
 * ArrayList the first time the key is used. The inherited reads return those collections
 * themselves. A collection is stored in the backing map only once it holds a value, and putAll
 * copies whole collections when the source is also a ParameterListener.
 */
package com.ixridor.sdk.collections;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import multimap.AboutBindingBase;
import multimap.ContractLoader;
import multimap.ParameterListener;

public class MultiValueMap extends AbstractMapDecorator implements ParameterListener {

  public AboutBindingBase valuesView;

  public final ContractLoader collectionFactory;

  public MultiValueMap(final HashMap map, ContractLoader collectionFactory) {
    super(map);
    this.collectionFactory = collectionFactory;
  }

  @SuppressWarnings("unchecked")
  public static MultiValueMap create(final HashMap map) {
    return new MultiValueMap(map, new ReflectionFactory());
  }

  /**
   * Returns null when the key has no collection yet.
   */
  public final Collection getCollection(final Object key) { return (Collection) map.get(key); }

  /**
   * Creates a fresh ArrayList by reflection; if that fails, a FunctorException is thrown that
   * carries the original exception.
   */
  public final Collection createCollection() {
    Object collection;
    try {
      collection = ArrayList.class.newInstance();
    } catch (Exception e) {
      throw new FunctorException(androidx.datastore.preferences.protobuf.a_2.l("Cannot instantiate class: ",
          ArrayList.class), e);
    }
    return (Collection) collection;
  }

  @Override
  public final void clear() { map.clear(); }

  @Override
  public final boolean containsValue(final Object value) {
    // Searches inside each key's collection, so a value matches if any collection contains it;
    // every stored value must be a Collection.
    final Set pairs = map.entrySet();
    if (pairs == null) { return false; }
    for (final Map.Entry o : (Set<Map.Entry>) pairs) {
      if (((Collection) o.getValue()).contains(value)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final Object put(final Object key, final Object value) {
    // A new key gets a new list that is stored, and the call returns null; for an existing key the
    // call returns the value when add reports a change, otherwise null.
    boolean result;
    Collection coll = getCollection(key);
    if (coll == null) {
      coll = createCollection();
      result = coll.add(value);
      if (coll.size() > 0) {
        map.put(key, coll);
        result = false;
      }
    } else { result = coll.add(value); }
    return (result ? value : null);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void putAll(final Map map) {
    if (map instanceof ParameterListener) {
      for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
        final Collection values = (Collection) entry.getValue();
        final Object key = entry.getKey();
        // Null and empty source collections are skipped, so no key ends up mapped to an empty
        // collection.
        if (values == null || (values.size() == 0)) { continue; /* Null safe. */ }
        Collection coll = getCollection(key);
        if (coll == null) {
          coll = values.size() < 2 ? createCollection() : createCollection();
          coll.addAll(values);
          if (coll.size() > 0) { this.map.put(key, coll); }
        } else { coll.addAll(values); }
      }
    } else {
      for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) { put(entry.getKey(), entry.getValue()); }
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Collection values() {
    AboutBindingBase vs = valuesView;
    if (vs == null) {
      vs = new AboutBindingBase(this);
      valuesView = vs;
    }
    return vs;
  }

  public static class ReflectionFactory implements ContractLoader, Serializable {
  }
}
