/*
 * Small replacement for LiteOrm (com.litesuits.orm), which Maven Central does not serve: a store of the app's
 * entities by class, kept as JSON in the app's preferences. Only deleting all entities of a class is called by
 * the app; saving and reading serve the project's LocalDataStore.
 */
package com.litesuits.orm;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LiteOrm {
    private static final Gson GSON = new Gson();
    private final SharedPreferences store;

    public LiteOrm(Context context, String name) {
        store = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Replaces the stored entities of the elements' class with these. */
    public <T> void save(Class<T> cls, Collection<T> entities) {
        store.edit().putString(cls.getName(), GSON.toJson(entities)).apply();
    }

    public <T> List<T> query(Class<T> cls) {
        List<T> out = new ArrayList<>();
        String json = store.getString(cls.getName(), null);
        if (json != null) {
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                out.add(GSON.fromJson(array.get(i), cls));
            }
        }
        return out;
    }

    /** Deletes every stored entity of the class; returns how many there were. */
    public int deleteAll(Class<?> cls) {
        int count = 0;
        String json = store.getString(cls.getName(), null);
        if (json != null) {
            count = JsonParser.parseString(json).getAsJsonArray().size();
        }
        store.edit().remove(cls.getName()).apply();
        return count;
    }

    /** Deletes every stored entity of the class, as deleteAll does. */
    public int delete(Class<?> cls) {
        return deleteAll(cls);
    }
}
