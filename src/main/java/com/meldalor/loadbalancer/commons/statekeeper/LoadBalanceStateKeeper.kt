/*
 * Persists the load balancer state as one JSON string in SharedPreferences and reads it back. One
 * Gson instance per keeper holds a serializer and a deserializer for the state and for each nested
 * type. The deserializers for the state and both endpoint types share the keeper's Random, and the
 * state and balanced-endpoint deserializers also get the logger. Both save and restore catch every
 * exception and log it, so callers get a no-op or null instead of a crash.
 */
package com.meldalor.loadbalancer.commons.statekeeper

import android.content.SharedPreferences
import com.meldalor.loadbalancer.commons.data.BalancedEndpoints
import com.meldalor.loadbalancer.commons.data.LoadBalanceState
import com.meldalor.loadbalancer.commons.data.LoadTable
import com.meldalor.loadbalancer.commons.data.UnbalancedEndpoints
import com.meldalor.loadbalancer.commons.gsonadapters.BalancedEndpointsGsonAdapter
import com.meldalor.loadbalancer.commons.gsonadapters.LoadBalanceStateGsonAdapter
import com.meldalor.loadbalancer.commons.gsonadapters.LoadTableGsonAdapter
import com.meldalor.loadbalancer.commons.gsonadapters.LoadTableItemGsonAdapter
import com.meldalor.loadbalancer.commons.gsonadapters.UnbalancedEndpointsGsonAdapter
import com.meldalor.loadbalancer.commons.logger.LoadBalanceLogger
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Random

class LoadBalanceStateKeeper(

    val prefs: SharedPreferences,
    val randomGenerator: Random,
    val logger: LoadBalanceLogger

) : ILoadBalanceStateKeeper {

    companion object {
        private const val KEY_STATE = "state"
    }

    /**
     * Built during construction, and createGson reads randomGenerator and logger. Those are
     * constructor properties, so they are already assigned when this initializer runs.
     */
    private var gson: Gson = createGson()

    override fun tryToSaveState(state: LoadBalanceState?) {
        // A null state leaves any earlier saved JSON in place rather than clearing it.
        if (state == null) {
            return
        }
        try {
            // apply() writes to disk asynchronously, so the catch covers serialization and
            // editing, not the later disk write.
            prefs.edit().putString(KEY_STATE, gson.toJson(state)).apply()
            logger.log("Load balancer state saved")
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    override fun tryToRestoreState(): LoadBalanceState? {
        // A missing key and an empty stored value both return null without calling Gson.
        val json = prefs.getString(KEY_STATE, "")
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            // A parse or adapter error is caught below and becomes null; the stored JSON is left
            // in prefs unchanged.
            gson.fromJson(json, LoadBalanceState::class.java).also {
                logger.log("Load balancer state restored")
            }
        } catch (e: Exception) {
            logger.logException(e)
            null
        }
    }

    /**
     * Each type registers its serializer and its deserializer in two separate calls, so writing
     * and reading the state, endpoints, table and table items each go through their own adapter.
     */
    private fun createGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(LoadBalanceState::class.java, LoadBalanceStateGsonAdapter.Serializer())
            .registerTypeAdapter(LoadBalanceState::class.java, LoadBalanceStateGsonAdapter.Deserializer(randomGenerator, logger))
            .registerTypeAdapter(BalancedEndpoints::class.java, BalancedEndpointsGsonAdapter.Serializer())
            .registerTypeAdapter(BalancedEndpoints::class.java, BalancedEndpointsGsonAdapter.Deserializer(randomGenerator, logger))
            .registerTypeAdapter(UnbalancedEndpoints::class.java, UnbalancedEndpointsGsonAdapter.Serializer())
            .registerTypeAdapter(UnbalancedEndpoints::class.java, UnbalancedEndpointsGsonAdapter.Deserializer(randomGenerator))
            .registerTypeAdapter(LoadTable::class.java, LoadTableGsonAdapter.Serializer())
            .registerTypeAdapter(LoadTable::class.java, LoadTableGsonAdapter.Deserializer())
            .registerTypeAdapter(LoadTable.Item::class.java, LoadTableItemGsonAdapter.Serializer())
            .registerTypeAdapter(LoadTable.Item::class.java, LoadTableItemGsonAdapter.Deserializer())
            .create()
    }
}
