package com.applovin.impl.adview;

import app.di.AppComponent;
import app.di.ComponentProvider;

import di.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builder of the app component's scoped providers (the fragment component's are in
 * app.di.FragmentScopedProviders), and the layout-map filler of the data binding.
 */
public final class t_2 {
    private t_2() {
    }

    /**
     * The app-scoped (cached) provider of the app component's binding at index.
     */
    public static Provider b(AppComponent component, int index) {
        return DoubleCheck.of(new ComponentProvider(component, index));
    }

    /**
     * Puts four layout keys with their layout ids into the map.
     */
    public static void k(int id1, Map map, String key1, int id2, String key2, int id3, String key3,
                         int id4, String key4) {
        map.put(key1, Integer.valueOf(id1));
        map.put(key2, Integer.valueOf(id2));
        map.put(key3, Integer.valueOf(id3));
        map.put(key4, Integer.valueOf(id4));
    }
}
