/*
 * Assembles a load balancer configuration through a builder: callers set fields inside the builder
 * block, then build derives the state keeper, the initial state and the updater from them. The
 * initial state comes from the value that was set, else from a state restored through shared
 * preferences, else from a default built from the endpoints. Build rejects a setup that has
 * neither a state nor an enabled update policy. The same random generator and logger are passed to
 * each component it creates.
 */
package com.meldalor.loadbalancer.commons.config

import android.content.SharedPreferences
import com.meldalor.core.commons.converter.IJSONConverter
import com.meldalor.loadbalancer.commons.LoadBalanceUpdater
import com.meldalor.loadbalancer.commons.data.LoadBalanceEndpoints
import com.meldalor.loadbalancer.commons.data.LoadBalanceState
import com.meldalor.loadbalancer.commons.logger.LoadBalanceLogger
import com.meldalor.loadbalancer.commons.statekeeper.ILoadBalanceStateKeeper
import com.meldalor.loadbalancer.commons.statekeeper.LoadBalanceStateKeeper
import okhttp3.OkHttpClient
import java.util.Locale
import java.util.Random

class LoadBalancerConfig(
    override val updater: LoadBalanceUpdater?,
    override val logger: LoadBalanceLogger,
    override val initialState: LoadBalanceState?,
    override val stateKeeper: ILoadBalanceStateKeeper?
) : ILoadBalancerConfig {

    class Builder {
        var policy: UpdatePolicy? = null
        var endpoints: LoadBalanceEndpoints? = null
        var initialState: LoadBalanceState? = null
        var logger: LoadBalanceLogger = LoadBalanceLogger(false)
        var sharedPreferences: SharedPreferences? = null
        /**
         * Seeded with the current time, so random choices differ between runs unless another
         * generator is set.
         */
        var randomGenerator: Random = Random(System.currentTimeMillis())
        var jsonConverter: IJSONConverter? = null

        fun build(): LoadBalancerConfig {

            val stateKeeper: LoadBalanceStateKeeper? = sharedPreferences?.let {
                LoadBalanceStateKeeper(
                    it,
                    randomGenerator,
                    logger
                )
            }

            // A state that was set explicitly wins; restoring is tried only when none was set and
            // preferences were supplied.
            if (initialState == null && stateKeeper != null) {
                initialState = stateKeeper.tryToRestoreState()
            }

            // Defaults built from the endpoints are the last fallback, used only when there is
            // neither a set nor a restored state.
            endpoints?.let { endpoints ->
                if (initialState == null) {
                    initialState = LoadBalanceState.defaultState(
                        endpoints,
                        randomGenerator,
                        logger
                    )
                }
            }

            // Example: no state together with UpdatePolicy.DISABLED fails here with
            // IllegalArgumentException, since the config could neither serve a state nor fetch
            // one.
            require(initialState != null || policy?.isEnabled == true) {
                String.format(
                    Locale.US,
                    "This %s is useless: it does not specify given state and prevents new state from being retrieved",
                    LoadBalancerConfig::class.java.simpleName
                )
            }

            val updater = policy.let { policy ->
                if (policy != null && policy.isEnabled) {
                    // An enabled policy must carry both a client and endpoints, and a JSON
                    // converter must be set; otherwise the !! operators throw
                    // NullPointerException.
                    LoadBalanceUpdater(
                        policy.client!!,
                        policy.endpoints!!,
                        randomGenerator,
                        logger,
                        jsonConverter!!
                    )
                } else {
                    null
                }
            }

            return LoadBalancerConfig(
                updater,
                logger,
                initialState,
                stateKeeper
            )
        }
    }

    class UpdatePolicy(
        val isEnabled: Boolean,
        val endpoints: LoadBalanceEndpoints?,
        val client: OkHttpClient?
    ) {

        companion object {
            val DISABLED = UpdatePolicy(false, null, null)

            fun ENABLED(endpoints: LoadBalanceEndpoints, client: OkHttpClient) =
                UpdatePolicy(true, endpoints, client)
        }
    }

    companion object {

        inline fun builder(block: Builder.() -> Unit): Builder {
            return Builder().apply { block() }
        }
    }
}
