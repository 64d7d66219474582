/*
 * Holds purchases by product id in memory and mirrors them to the default shared preferences as a
 * single JSON string. The key is the package name plus a suffix, so each suffix gives a separate
 * cache. The constructor loads what was stored, and save writes the whole map back over the old
 * string.
 */
package billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Purchases by product id, kept in SharedPreferences under the package name and a suffix.
 */
public final class PurchaseCache {
    public final Map<String, PurchaseDetails> entries = new HashMap<>();
    private final SharedPreferences preferences;
    private final String key;

    public PurchaseCache(Context context, String suffix) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // With the test's suffix, package com.example.supertriki gives the key
        // "com.example.supertriki.products.cache.v2_6".
        key = context.getPackageName() + suffix;
        reload();
    }

    public void reload() {
        entries.clear();
        try {
            // With nothing stored, the default "{}" yields an empty map.
            JSONObject saved = new JSONObject(preferences.getString(key, "{}"));
            for (Iterator<String> ids = saved.keys(); ids.hasNext(); ) {
                String id = ids.next();
                JSONObject purchase = saved.getJSONObject(id);
                entries.put(id, new PurchaseDetails(purchase.getString("data"), purchase.getString("signature")));
            }
        } catch (JSONException e) {
            Log.e("iabv3", "Error in reload", e);
        }
    }

    /**
     * Builds one object with a data and a signature field per product id. Because it replaces the
     * stored string with exactly the current entries, anything removed from the map also
     * disappears from storage.
     */
    public void save() throws JSONException {
        JSONObject saved = new JSONObject();
        for (Map.Entry<String, PurchaseDetails> entry : entries.entrySet()) {
            saved.put(entry.getKey(), new JSONObject().put("data", entry.getValue().responseData).put("signature", entry.getValue().signature));
        }
        preferences.edit().putString(key, saved.toString()).apply();
    }
}
