/*
 * Keeps the URLs of one server name that is not load-checked and hands out a random active one on
 * request. Reported failures remove URLs from the active list, and once none is left the full set
 * is restored. For a non-empty set there is therefore always a URL to return.
 */
package com.meldalor.network.load_balancer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class UnbalancedEndpoints {

    private final String serverName;
    private final Set<String> urls;
    private List<String> activeUrls;
    private final Random randomGenerator;

    public UnbalancedEndpoints(String serverName, Set<String> urls, Random randomGenerator) {
        this.serverName = serverName;
        this.urls = urls;
        this.activeUrls = new ArrayList<>(urls);
        this.randomGenerator = randomGenerator;
    }

    synchronized UrlWithPath getRandomUrl(String path) {
        if (activeUrls.isEmpty())
            return null;
        return new UrlWithPath(serverName, activeUrls.get(randomGenerator.nextInt(activeUrls.size())), path);
    }

    /**
     * Returns false when the removal emptied the list and it was refilled from all URLs, and true
     * otherwise. A URL that is not in the list changes nothing.
     */
    synchronized boolean notifyOnServerDown(String url) {
        activeUrls.remove(url);
        if (activeUrls.isEmpty()) {
            this.activeUrls = new ArrayList<>(urls);
            return false;
        } else {
            return true;
        }
    }

    public String getServerName() {
        return serverName;
    }

    public Set<String> getUrls() {
        return urls;
    }
}
