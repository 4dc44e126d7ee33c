/*
 * Holds what a load balancer starts with: an optional updater, the initial state, an optional
 * state keeper, a logger and a lifecycle. Builder.build fills in defaults and picks the initial
 * state in a fixed order. An explicit state comes first, then one restored from SharedPreferences,
 * then a default built from the endpoints. An updater exists only for an enabled UpdatePolicy.
 * build refuses a config that has neither an initial state nor updates.
 */
package com.meldalor.sdk.load_balancer;

import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;

import com.meldalor.sdk.load_balancer.gson.LoadBalanceStateKeeper;

import java.util.Locale;
import java.util.Random;

import okhttp3.OkHttpClient;

public class LoadBalancerConfig {

    /**
     * Null when no policy was given or the policy is disabled.
     */
    private final LoadBalanceUpdater updater;
    private final LoadBalanceState initialState;
    /**
     * Null when no SharedPreferences were set on the builder.
     */
    private final LoadBalanceStateKeeper stateKeeper;
    private final LoadBalanceLogger logger;
    /**
     * Null without a policy or with DISABLED.
     */
    private final Lifecycle lifecycle;

    LoadBalancerConfig(LoadBalanceUpdater updater,
                       LoadBalanceLogger logger,
                       LoadBalanceState state,
                       LoadBalanceStateKeeper stateKeeper,
                       Lifecycle lifecycle) {
        this.updater = updater;
        this.logger = logger;
        this.initialState = state;
        this.stateKeeper = stateKeeper;
        this.lifecycle = lifecycle;
    }

    public LoadBalanceUpdater getUpdater() {
        return updater;
    }

    public LoadBalanceState getInitialState() {
        return initialState;
    }

    public LoadBalanceStateKeeper getStateKeeper() {
        return stateKeeper;
    }

    public LoadBalanceLogger getLogger() {
        return logger;
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }


    /**
     * Every setter is optional and may be called in any order; build() decides what is required
     * and fills the rest.
     */
    public static class Builder {

        private UpdatePolicy policy;
        private LoadBalanceEndpoints endpoints;
        private LoadBalanceState initialState;
        private LoadBalanceLogger logger;
        private SharedPreferences prefs;
        /**
         * Passed to the state keeper, the default state and the updater in build(), so one seed
         * drives all random picks.
         */
        private Random randomGenerator;

        /**
         * Set the update policy
         */
        public Builder setUpdatePolicy(UpdatePolicy policy) {
            this.policy = policy;
            return this;
        }

        /**
         * Set the api endpoints used to build the default state
         */
        public Builder setEndpoints(LoadBalanceEndpoints endpoints) {
            this.endpoints = endpoints;
            return this;
        }

        /**
         * Set the initial state of load balancing
         */
        public Builder setInitialState(LoadBalanceState initialState) {
            this.initialState = initialState;
            return this;
        }

        public Builder setLogger(LoadBalanceLogger logger) {
            this.logger = logger;
            return this;
        }

        /**
         * Set shared preferences used to store and restore the state, if present
         */
        public Builder setSharedPreferences(SharedPreferences value) {
            prefs = value;
            return this;
        }

        public Builder setRandom(Random value) {
            randomGenerator = value;
            return this;
        }

        public LoadBalancerConfig build() {
            // Defaults are set before the keeper is created, so the keeper, the default state and
            // the updater all get a non-null logger and generator.
            if (logger == null) setLogger(new LoadBalanceLogger(null, false));
            // Seeded from the current time when none is given; pass a seeded Random through
            // setRandom for repeatable picks.
            if (randomGenerator == null) setRandom(new Random(System.currentTimeMillis()));
            final LoadBalanceStateKeeper loadBalanceStateKeeper =
                    (prefs == null) ? null : new LoadBalanceStateKeeper(prefs, randomGenerator, logger);

            // Restoring is tried only without an explicit state. It may return null, and then the
            // endpoint default is tried next.
            if (initialState == null && loadBalanceStateKeeper != null)
                initialState = loadBalanceStateKeeper.tryToRestoreState();

            // The endpoints from setEndpoints only feed this default state; the updater polls
            // policy.endpoints instead.
            if (initialState == null && endpoints != null)
                initialState = LoadBalanceState.defaultState(endpoints, randomGenerator, logger);

            // With no state from any source and no enabled policy there would be nothing to
            // balance, so build fails instead of returning an empty config.
            if (initialState == null && (policy == null || !policy.isEnabled))
                throw new IllegalArgumentException(String.format(Locale.US,
                        "This %s is useless: it does not specify given state and prevents new state from being retrieved",
                        LoadBalancerConfig.class.getSimpleName()
                ));

            // The updater uses the policy's own client and endpoints; a disabled policy yields a
            // null updater even when a state exists.
            final LoadBalanceUpdater loadBalanceUpdater =
                    (policy == null || !policy.isEnabled) ? null :
                            new LoadBalanceUpdater(policy.client, policy.endpoints, randomGenerator, logger);

            return new LoadBalancerConfig(
                    loadBalanceUpdater,
                    logger,
                    initialState,
                    loadBalanceStateKeeper,
                    (policy == null) ? null : policy.lifecycle
            );
        }
    }


    /**
     * The constructor is private, so instances come only from the DISABLED and ENABLED factories;
     * build() reads the package-private fields directly.
     */
    public static class UpdatePolicy {

        final boolean isEnabled;
        final LoadBalanceEndpoints endpoints;
        final OkHttpClient client;
        final Lifecycle lifecycle;

        private UpdatePolicy(boolean isEnabled, LoadBalanceEndpoints endpoints, OkHttpClient client, Lifecycle lifecycle) {
            this.isEnabled = isEnabled;
            this.endpoints = endpoints;
            this.client = client;
            this.lifecycle = lifecycle;
        }

        /**
         * Updates are disabled
         */
        public static UpdatePolicy DISABLED() {
            // Every reference is null, so build() makes no updater and gives the config a null
            // lifecycle.
            return new UpdatePolicy(
                    false,
                    null,
                    null,
                    null
            );
        }

        /**
         * Updates are enabled with the given endpoints, client and lifecycle
         */
        public static UpdatePolicy ENABLED(LoadBalanceEndpoints endpoints, OkHttpClient client, Lifecycle lifecycle) {
            // No null checks happen here; build() hands the endpoints and client straight to
            // LoadBalanceUpdater.
            return new UpdatePolicy(
                    true,
                    endpoints,
                    client,
                    lifecycle
            );
        }
    }
}
