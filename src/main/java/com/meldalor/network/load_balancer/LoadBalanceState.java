/*
 * Chooses the base URL for a request on a named server, trying three sources in turn. First come
 * balanced endpoints that support the path, then unbalanced endpoints for the server, then a
 * random host from the configured endpoints. Server-down reports are routed to the same balanced
 * or unbalanced entry that lookup would pick. The lists are held as passed in and exposed through
 * getters.
 */
package com.meldalor.network.load_balancer;

import com.meldalor.core.config.Config;
import com.meldalor.core.util.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public class LoadBalanceState {
    /**
     * With no configured endpoints and a disabled logger that has no FonLogger, every getEndpoint
     * call on this state returns null and every notifyOnServerDown returns false.
     */
    public static LoadBalanceState EMPTY_STATE = new LoadBalanceState(
            new LoadBalanceEndpoints(Collections.<Config.ApiEndpoint>emptyList()),
            Collections.<BalancedEndpoints>emptyList(),
            Collections.<UnbalancedEndpoints>emptyList(),
            new Random(),
            new LoadBalanceLogger(null, false)
    );

    private final LoadBalanceEndpoints endpoints;
    private final List<BalancedEndpoints> balancedEndpoints;
    private final List<UnbalancedEndpoints> unbalancedEndpoints;
    private final Random randomGenerator;
    private final LoadBalanceLogger logger;

    /**
     * With empty balanced and unbalanced lists, getEndpoint goes straight to picking a random
     * configured host.
     */
    static LoadBalanceState defaultState(LoadBalanceEndpoints endpoints, Random randomGenerator, LoadBalanceLogger logger) {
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
     * The first match in list order wins. An entry must have the same server name and a command
     * group for the path, and any entry with a catch-all key supports every path.
     */
    private BalancedEndpoints findBalancedEndpoints(String serverName, String path) {
        for (BalancedEndpoints endpoint : balancedEndpoints) {
            if (TextUtils.equals(endpoint.getServerName(), serverName)
                    && endpoint.supportsPath(path)) {
                return endpoint;
            }
        }

        return null;
    }

    /**
     * Matches on the server name only, since the endpoint's URL list holds hosts, not paths.
     */
    private UnbalancedEndpoints findUnbalancedEndpoints(String serverName) {
        for (UnbalancedEndpoints endpoint : unbalancedEndpoints) {
            if (TextUtils.equals(endpoint.getServerName(), serverName)) {
                return endpoint;
            }
        }
        return null;
    }

    /**
     * A tier that exists but yields null, because it has no group or the load table has no URL,
     * does not end the lookup; the next tier is tried.
     */
    public UrlWithPath getEndpoint(String serverName, String path) {

        BalancedEndpoints balancedEndpoints = findBalancedEndpoints(serverName, path);
        if (balancedEndpoints != null) {
            UrlWithPath balancedUrl = balancedEndpoints.getBalancedUrl(path);
            if (balancedUrl != null) {
                logger.log("URL(" + serverName + ", " + path + ") -> " + balancedUrl + " (balanced)");
                return balancedUrl;
            }
        }

        UnbalancedEndpoints unbalancedEndpoints = findUnbalancedEndpoints(serverName);
        if (unbalancedEndpoints != null)  {
            UrlWithPath randomUrl = unbalancedEndpoints.getRandomUrl(path);
            if (randomUrl != null) {
                logger.log("URL(" + serverName + ", " + path + ") -> " + randomUrl + " (unbalanced)");
                return randomUrl;
            }
        }

        for (Config.ApiEndpoint endpoint : endpoints.getEndpoints()) {
            if (TextUtils.equals(endpoint.getServerName(), serverName)) {
                if (!endpoint.getHosts().isEmpty()) {
                    List<Config.Host> hosts = endpoint.getHosts();
                    Config.Host host = hosts.get(randomGenerator.nextInt(hosts.size()));
                    UrlWithPath result = new UrlWithPath(serverName, String.format("%s://%s", endpoint.getScheme(), host.getUrl()), path);
                    logger.log("URL(" + serverName + ", " + path + ") -> " + result + " (random)");
                    return result;
                }
            }
        }

        // Returning null tells the caller that no URL is known for this server and path.
        logger.log("URL(" + serverName + ", " + path + ") -> [NOT FOUND]");
        return null;
    }

    /**
     * Only the first matching balanced entry is notified, or failing that the first unbalanced
     * entry with this server name. The configured hosts keep no state, so a server known only
     * through them gets false. Otherwise the boolean comes from the notified entry.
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
