/*
 * Answers which base URL a request for a given server and path should use. It tries balanced
 * endpoints first, then unbalanced ones, then a random host from the configured endpoints. The
 * lists an instance is built from are never changed here, and LoadBalancer replaces whole
 * instances as updates arrive. Failure reports go to the same balanced or unbalanced entry that
 * would serve the request, and the result tells the caller whether another endpoint remains.
 */
package com.meldalor.sdk.load_balancer;

import android.text.TextUtils;

import com.meldalor.core.config.Config;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public class LoadBalanceState {
    private final Random randomGenerator;
    private final LoadBalanceEndpoints endpoints;
    private final List<BalancedEndpoints> balancedEndpoints;
    private final List<UnbalancedEndpoints> unbalancedEndpoints;
    private final LoadBalanceLogger logger;

    /**
     * Has no endpoints of any kind, so getEndpoint on it logs nothing and returns null, and
     * notifyOnServerDown returns false.
     */
    public static LoadBalanceState EMPTY_STATE = new LoadBalanceState(
            new LoadBalanceEndpoints(Collections.<Config.ApiEndpoint>emptyList()),
            Collections.<BalancedEndpoints>emptyList(),
            Collections.<UnbalancedEndpoints>emptyList(),
            new Random(),
            new LoadBalanceLogger(null, false)
    );

    /**
     * Only the configured endpoints are present, so every lookup goes straight to the random-host
     * fallback.
     */
    static LoadBalanceState defaultState(
        LoadBalanceEndpoints endpoints,
        Random randomGenerator,
        LoadBalanceLogger logger
    ) {
        return new LoadBalanceState(
            endpoints,
            Collections.<BalancedEndpoints>emptyList(),
            Collections.<UnbalancedEndpoints>emptyList(),
            randomGenerator,
            logger
        );
    }

    public LoadBalanceState(
            LoadBalanceEndpoints endpoints,
            List<BalancedEndpoints> balancedEndpoints,
            List<UnbalancedEndpoints> unbalancedEndpoints,
            Random randomGenerator,
            LoadBalanceLogger logger
    ) {
        this.endpoints = endpoints;
        this.balancedEndpoints = balancedEndpoints;
        this.unbalancedEndpoints = unbalancedEndpoints;
        this.randomGenerator = randomGenerator;
        this.logger = logger;
    }

    /**
     * Returns the first entry whose server name matches and whose command groups cover the path;
     * list order decides between several matches.
     */
    private BalancedEndpoints findBalancedEndpoints(String serverName, String path) {
        for (BalancedEndpoints endpoints : balancedEndpoints) {
            if (
                TextUtils.equals(endpoints.getServerName(), serverName) &&
                endpoints.supportsPath(path)
            ) {
                return endpoints;
            }
        }

        return null;
    }

    /**
     * Unbalanced entries match on the server name only, since getUrls holds hosts, not paths.
     */
    private UnbalancedEndpoints findUnbalancedEndpoints(String serverName) {
        for (UnbalancedEndpoints endpoints : unbalancedEndpoints) {
            if (
                TextUtils.equals(endpoints.getServerName(), serverName)
            ) {
                return endpoints;
            }
        }

        return null;
    }

    public UrlWithPath getEndpoint(String serverName, String path) {
        BalancedEndpoints balancedEndpoints = findBalancedEndpoints(serverName, path);
        if (balancedEndpoints != null) {
            UrlWithPath urlWithPath = balancedEndpoints.getBalancedUrl(path);
            if (urlWithPath != null) {
                logger.log("URL(" + serverName + ", " + path + ") -> " + urlWithPath + " (balanced)");
                return urlWithPath;
            }
        }

        UnbalancedEndpoints unbalancedEndpoints = findUnbalancedEndpoints(serverName);
        if (unbalancedEndpoints != null) {
            UrlWithPath urlWithPath = unbalancedEndpoints.getRandomUrl(path);
            if (urlWithPath != null) {
                logger.log("URL(" + serverName + ", " + path + ") -> " + urlWithPath + " (unbalanced)");
                return urlWithPath;
            }
        }

        for (Config.ApiEndpoint endpoint : endpoints.getEndpoints()) {
            if (
                !TextUtils.equals(endpoint.getServerName(), serverName) ||
                endpoint.getHosts().isEmpty()
            ) {
                continue;
            }

            Config.Host randomHost = endpoint
                    .getHosts()
                    .get(randomGenerator.nextInt(endpoint.getHosts().size()));

            UrlWithPath urlWithPath = new UrlWithPath(
                    serverName,
                    String.format("%s://%s", endpoint.getScheme(), randomHost.getUrl()),
                    path
            );
            logger.log("URL(" + serverName + ", " + path + ") -> " + urlWithPath + " (random)");
            return urlWithPath;
        }

        logger.log("URL(" + serverName + ", " + path + ") -> [NOT FOUND]");
        return null;
    }

    /**
     * Finds the entry the same way getEndpoint does and returns its answer on whether another
     * endpoint is still available. With no balanced or unbalanced entry it returns false, and the
     * configured fallback hosts are not told of the failure.
     */
    public boolean notifyOnServerDown(String serverName, String url, String path) {
        BalancedEndpoints balancedEndpoints = findBalancedEndpoints(serverName, path);
        if (balancedEndpoints != null) {
            return balancedEndpoints.notifyOnServerDown(url, path);
        }

        UnbalancedEndpoints unbalancedEndpoints = findUnbalancedEndpoints(serverName);
        if (unbalancedEndpoints != null) {
            return unbalancedEndpoints.notifyOnServerDown(url);
        }

        return false;
    }

    public LoadBalanceEndpoints getEndpoints() {
        return endpoints;
    }

    public List<BalancedEndpoints> getBalancedEndpoints() {
        return balancedEndpoints;
    }

    public List<UnbalancedEndpoints> getUnbalancedEndpoints() {
        return unbalancedEndpoints;
    }
}
