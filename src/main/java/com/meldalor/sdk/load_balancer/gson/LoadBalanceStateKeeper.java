/*
 * Persists one LoadBalanceState as a JSON string under a single SharedPreferences key and reads it
 * back. One Gson instance is built with a serializer and a deserializer for each custom type in
 * the state tree, so nested objects round-trip through the matching adapters. Saving does nothing
 * for a null state. Both save and restore catch any exception and log it, and restore returns null
 * when nothing is stored or parsing fails.
 */
package com.meldalor.sdk.load_balancer.gson;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meldalor.sdk.load_balancer.BalancedEndpoints;
import com.meldalor.sdk.load_balancer.LoadBalanceLogger;
import com.meldalor.sdk.load_balancer.LoadBalanceState;
import com.meldalor.sdk.load_balancer.LoadTable;
import com.meldalor.sdk.load_balancer.UnbalancedEndpoints;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Random;

public class LoadBalanceStateKeeper {

    /**
     * The whole state lives under this one key, so each save replaces the previous one.
     */
    private static final String KEY_STATE = "state";

    private final Gson gson;

    private final SharedPreferences prefs;

    private final LoadBalanceLogger logger;

    public LoadBalanceStateKeeper(SharedPreferences prefs, Random random, LoadBalanceLogger logger) {
        this.prefs = prefs;
        // The Random and logger given here are handed to the deserializers, so every restored
        // object that needs them shares these instances; the serializers need no dependencies.
        this.gson = new GsonBuilder()
                .registerTypeAdapter(LoadBalanceState.class, new LoadBalanceStateGsonAdapter.Serializer())
                .registerTypeAdapter(LoadBalanceState.class, new LoadBalanceStateGsonAdapter.Deserializer(random, logger))
                .registerTypeAdapter(BalancedEndpoints.class, new BalancedEndpointsGsonAdapter.Serializer())
                .registerTypeAdapter(BalancedEndpoints.class, new BalancedEndpointsGsonAdapter.Deserializer(random, logger))
                .registerTypeAdapter(UnbalancedEndpoints.class, new UnbalancedEndpointsGsonAdapter.Serializer())
                .registerTypeAdapter(UnbalancedEndpoints.class, new UnbalancedEndpointsGsonAdapter.Deserializer(random))
                .registerTypeAdapter(LoadTable.class, new LoadTableGsonAdapter.Serializer())
                .registerTypeAdapter(LoadTable.class, new LoadTableGsonAdapter.Deserializer())
                .registerTypeAdapter(LoadTable.Item.class, new LoadTableItemGsonAdapter.Serializer())
                .registerTypeAdapter(LoadTable.Item.class, new LoadTableItemGsonAdapter.Deserializer())
                .create();
        this.logger = logger;
    }

    public void tryToSaveState(LoadBalanceState state) {
        if (state == null) {
            return;
        }

        try {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so this catch only covers failures in toJson and the edit itself.
            prefs.edit().putString(KEY_STATE, gson.toJson(state)).apply();
            logger.log("Load balancer state saved");
        } catch (Exception e) {
            logger.logException(e);
        }
    }

    public LoadBalanceState tryToRestoreState() {
        // The "" default makes a missing key and an empty stored value take the same path;
        // TextUtils.isEmpty also treats null as empty.
        String str = prefs.getString(KEY_STATE, "");
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        // Any adapter failure, such as a required property missing from an older stored string,
        // ends up here and yields null instead of propagating.
        try {
            LoadBalanceState state = gson.fromJson(str, LoadBalanceState.class);
            logger.log("Load balancer state restored");
            return state;
        } catch (Exception e) {
            logger.logException(e);
            return null;
        }
    }
}
