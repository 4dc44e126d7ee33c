/*
 * Assembles what LoadBalancer needs: the updater, logger, starting state and optional state
 * keeper. Builder.build fills in defaults and takes the starting state from the first source that
 * yields one. It creates an updater only when the update policy is enabled, and it rejects a
 * configuration that would have neither a starting state nor updating.
 */
package com.meldalor.network.load_balancer;

import android.content.SharedPreferences;

import com.meldalor.network.load_balancer.gson.LoadBalanceStateKeeper;

import java.util.Locale;
import java.util.Random;

import okhttp3.OkHttpClient;

public class LoadBalancerConfig implements ILoadBalancerConfig {

    private final LoadBalanceUpdater updater;
    private final LoadBalanceLogger logger;
    private final LoadBalanceState initialState;
    private final LoadBalanceStateKeeper stateKeeper;

    LoadBalancerConfig(LoadBalanceUpdater updater, LoadBalanceLogger logger, LoadBalanceState initialState, LoadBalanceStateKeeper stateKeeper) {
        this.updater = updater;
        this.logger = logger;
        this.initialState = initialState;
        this.stateKeeper = stateKeeper;
    }

    @Override
    public LoadBalanceUpdater getUpdater() {
        return updater;
    }

    @Override
    public LoadBalanceState getInitialState() {
        return initialState;
    }

    @Override
    public LoadBalanceStateKeeper getStateKeeper() {
        return stateKeeper;
    }

    @Override
    public LoadBalanceLogger getLogger() {
        return logger;
    }

    /**
     * An enabled policy carries the endpoints and HTTP client the updater polls with; DISABLED
     * carries neither.
     */
    public static class UpdatePolicy {

        final boolean isEnabled;
        final LoadBalanceEndpoints endpoints;
        final OkHttpClient client;

        private UpdatePolicy(boolean isEnabled, LoadBalanceEndpoints endpoints, OkHttpClient client) {
            this.isEnabled = isEnabled;
            this.endpoints = endpoints;
            this.client = client;
        }

        public static UpdatePolicy DISABLED() {
            return new UpdatePolicy(false, null, null);
        }

        public static UpdatePolicy ENABLED(LoadBalanceEndpoints endpoints, final OkHttpClient client) {
            return new UpdatePolicy(true, endpoints, client);
        }
    }

    public static class Builder {

        private UpdatePolicy policy;
        private LoadBalanceEndpoints endpoints;
        private LoadBalanceState initialState;
        private LoadBalanceLogger logger;
        private Random randomGenerator;
        private SharedPreferences prefs;

        public Builder setUpdatePolicy(UpdatePolicy policy) {
            this.policy = policy;
            return this;
        }

        public Builder setEndpoints(LoadBalanceEndpoints endpoints) {
            this.endpoints = endpoints;
            return this;
        }

        public Builder setInitialState(LoadBalanceState initialState) {
            this.initialState = initialState;
            return this;
        }

        public Builder setLogger(LoadBalanceLogger logger) {
            this.logger = logger;
            return this;
        }

        public Builder setSharedPreferences(SharedPreferences prefs) {
            this.prefs = prefs;
            return this;
        }

        public Builder setRandom(Random random) {
            this.randomGenerator = random;
            return this;
        }

        /**
         * The logger and random generator are defaulted first because the state keeper, the
         * default state and the updater are all built with them.
         */
        public LoadBalancerConfig build() {
            if (logger == null)
                setLogger(new LoadBalanceLogger(null, false));

            // The generator is seeded with the current time, so balancing choices differ between
            // runs.
            if (randomGenerator == null)
                setRandom(new Random(System.currentTimeMillis()));

            // Persistence exists only when SharedPreferences were given.
            final LoadBalanceStateKeeper stateKeeper = prefs == null ? null : new LoadBalanceStateKeeper(prefs, randomGenerator, logger);

            // The starting state is chosen in this order: explicitly set, then restored from
            // preferences, then a default built from the builder's endpoints.
            if (initialState == null && stateKeeper != null)
                initialState = stateKeeper.tryToRestoreState();

            if (initialState == null && endpoints != null)
                initialState = LoadBalanceState.defaultState(endpoints, randomGenerator, logger);

            LoadBalanceUpdater balancingUpdater = null;

            // Example: with no initial state, no prefs, no endpoints and a DISABLED or missing
            // policy, there is nothing to serve and nothing to fetch, so build throws.
            if (initialState == null && (policy == null || !policy.isEnabled))
                throw new IllegalArgumentException(String.format(Locale.US, "This %s is useless: it does not specify given " +
                        "state and prevents new state from being retrieved", LoadBalancerConfig.class.getSimpleName()));

            // The updater polls the policy's endpoints, not the ones passed to setEndpoints, which
            // feed only the default state.
            if (policy != null && policy.isEnabled)
                balancingUpdater = new LoadBalanceUpdater(policy.client, policy.endpoints, randomGenerator, logger);

            return new LoadBalancerConfig(balancingUpdater, logger, initialState, stateKeeper);
        }
    }
}
