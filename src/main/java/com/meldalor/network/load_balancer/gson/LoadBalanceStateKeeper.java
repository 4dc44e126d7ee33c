/*
 * Persists a LoadBalanceState as one JSON string in SharedPreferences and reads it back. It uses a
 * Gson configured with serializer and deserializer pairs for the state and each nested type. The
 * Random and logger given to the constructor are passed to the deserializers, so restored objects
 * share them. Neither operation throws: saving logs any exception, and restoring logs it and
 * returns null. Restoring also returns null when nothing has been stored.
 */
package com.meldalor.network.load_balancer.gson;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meldalor.network.load_balancer.BalancedEndpoints;
import com.meldalor.network.load_balancer.ILoadBalanceStateKeeper;
import com.meldalor.network.load_balancer.LoadBalanceLogger;
import com.meldalor.network.load_balancer.LoadBalanceState;
import com.meldalor.network.load_balancer.LoadTable;
import com.meldalor.network.load_balancer.UnbalancedEndpoints;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Random;

public class LoadBalanceStateKeeper implements ILoadBalanceStateKeeper {

    private final SharedPreferences prefs;

    private final Gson gson;

    private final LoadBalanceLogger logger;

    /**
     * Only one preferences key is used, so each save replaces the previous state.
     */
    private static final String KEY_STATE = "state";

    public LoadBalanceStateKeeper(SharedPreferences prefs, Random randomGenerator, LoadBalanceLogger logger) {
        this.prefs = prefs;
        // Each type is registered twice, once with its Serializer and once with its Deserializer.
        // Gson's tree adapters delegate the direction one of them lacks to the other, so both take
        // effect.
        gson = new GsonBuilder()
                .registerTypeAdapter(LoadBalanceState.class, new LoadBalanceStateGsonAdapter.Serializer())
                .registerTypeAdapter(LoadBalanceState.class, new LoadBalanceStateGsonAdapter.Deserializer(randomGenerator, logger))

                .registerTypeAdapter(BalancedEndpoints.class, new BalancedEndpointsGsonAdapter.Serializer())
                .registerTypeAdapter(BalancedEndpoints.class, new BalancedEndpointsGsonAdapter.Deserializer(randomGenerator, logger))

                .registerTypeAdapter(UnbalancedEndpoints.class, new UnbalancedEndpointsGsonAdapter.Serializer())
                .registerTypeAdapter(UnbalancedEndpoints.class, new UnbalancedEndpointsGsonAdapter.Deserializer(randomGenerator))

                .registerTypeAdapter(LoadTable.class, new LoadTableGsonAdapter.Serializer())
                .registerTypeAdapter(LoadTable.class, new LoadTableGsonAdapter.Deserializer())

                .registerTypeAdapter(LoadTable.Item.class, new LoadTableItemGsonAdapter.Serializer())
                .registerTypeAdapter(LoadTable.Item.class, new LoadTableItemGsonAdapter.Deserializer())
                .create();

        this.logger = logger;
    }

    @Override
    public void tryToSaveState(LoadBalanceState state) {
        // A null state leaves the stored value untouched and logs nothing.
        if (state == null) return;

        try {
            // apply() commits the change in memory and writes to disk asynchronously, so the log
            // below means the edit was queued. Exceptions caught here come from building the JSON,
            // for example inside an adapter.
            prefs.edit()
                    .putString(KEY_STATE, gson.toJson(state))
                    .apply();
            logger.log("Load balancer state saved");
        } catch (Exception ex) {
            logger.logException(ex);
        }
    }

    @Override
    public LoadBalanceState tryToRestoreState() {
        // An absent key returns the default, which the isEmpty check turns into a null result
        // without calling Gson.
        String json = prefs.getString(KEY_STATE, "");
        if (TextUtils.isEmpty(json)) return null;
        // Malformed or outdated JSON, such as a missing required property, throws inside the
        // adapters. That is logged and reported as null, so callers must treat null as "no saved
        // state".
        try {
            LoadBalanceState state = gson.fromJson(json, LoadBalanceState.class);
            logger.log("Load balancer state restored");
            return state;
        } catch (Exception ex) {
            logger.logException(ex);
            return null;
        }
    }
}
