package com.meldalor.sdk.load_balancer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Endpoints declared as <b>unbalanced</b> are considered working
 * until they are reported as down.
 * <p>
 * A random URL is picked from the active ones.
 * The list is reset if all URLs are reported as down
 */
public class UnbalancedEndpoints {

    /**
     * Server name
     */
    private final String serverName;

    /**
     * Configured urls
     */
    private final Set<String> urls;

    /**
     * Urls that were not reported as down
     */
    private List<String> activeUrls;

    /**
     * Generator of random values
     */
    private final Random randomGenerator;

    /**
     * activeUrls is a separate copy, so removals never touch the configured set, which is used for
     * resets.
     */
    public UnbalancedEndpoints(String serverName, Set<String> urls, Random randomGenerator) {
        this.serverName = serverName;
        this.urls = urls;
        this.activeUrls = new ArrayList<>(urls);
        this.randomGenerator = randomGenerator;
    }

    /**
     * @param commandGroupName path appended to the picked url
     * @return null if there are no active urls
     */
    synchronized UrlWithPath getRandomUrl(String commandGroupName) {
        if (activeUrls.isEmpty()) return null;
        return new UrlWithPath(
                serverName,
                activeUrls.get(randomGenerator.nextInt(activeUrls.size())),
                commandGroupName
        );
    }

    /**
     * If the latest available URL is reported as non-working,
     * reset the list of active URLs to the configured URLs
     *
     * @param urlThatWentDown url that stopped responding
     * @return false if the list has been reset
     */
    synchronized boolean notifyOnServerDown(final String urlThatWentDown) {
        // Reporting an unknown URL or a duplicate report removes nothing, but can still trigger a
        // reset if the list is already empty.
        activeUrls.remove(urlThatWentDown);
        if (activeUrls.isEmpty()) {
            activeUrls = new ArrayList<>(urls);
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
