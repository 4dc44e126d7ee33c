/*
 * Maps a request path to a command group, then picks a server URL for that group from a LoadTable.
 * The path-to-group map comes from EndpointLoadData: each key is a regex prefix, and a group
 * without commands owns the catch-all key. getBalancedUrl draws a float and passes it to the
 * table's selection, while getRandomUrl lets the table pick with the Random itself. Failure
 * reports go to the table, which then tells whether the group still has an available endpoint.
 */
package com.meldalor.sdk.load_balancer;

import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BalancedEndpoints {

    private final String serverName;
    private final Map<String, String> serviceNameByPath;
    private final Random randomGenerator;
    private final LoadTable loadTable;
    private final LoadBalanceLogger logger;

    public BalancedEndpoints(
        EndpointLoadData data,
        LoadTable loadTable,
        Random randomGenerator,
        LoadBalanceLogger logger
    ) {
        this(data.serverName, data.serviceNameByPath, loadTable, randomGenerator, logger);
    }

    public BalancedEndpoints(
        String serverName,
        Map<String, String> serviceNameByPath,
        LoadTable loadTable,
        Random randomGenerator,
        LoadBalanceLogger logger
    ) {
        this.serverName = serverName;
        this.serviceNameByPath = serviceNameByPath;
        this.loadTable = loadTable;
        this.randomGenerator = randomGenerator;
        this.logger = logger;
    }

    /**
     * Logs and returns null when no group matches the path or the table has no URL for the group;
     * LoadBalanceState then falls back to its next source.
     */
    UrlWithPath getBalancedUrl(String path) {
        String commandGroup = findCommandGroupByPath(path);
        if (commandGroup == null) {
            logger.log("Missing command group for path=\"" + path + "\"");
            return null;
        }

        // nextFloat yields a value in [0, 1), which is handed to the table's selection for this
        // group.
        float randomValue = randomGenerator.nextFloat();
        String url = loadTable.getBalancedUrl(commandGroup, randomValue);
        if (url == null) {
            logger.log(
                "Balanced url is empty " +
                "for commandGroup=\"" + commandGroup + "\""
            );
            return null;
        }

        return new UrlWithPath(serverName, url, path);
    }

    synchronized
    UrlWithPath getRandomUrl(String path) {
        String commandGroup = findCommandGroupByPath(path);
        if (commandGroup == null) {
            logger.log("Missing command group for path=\"" + path + "\"");
            return null;
        }

        String url = loadTable.getRandomUrl(commandGroup, randomGenerator);
        if (url == null) {
            logger.log("Failed to get random url for path=\"" + path + "\"");
            return null;
        }

        return new UrlWithPath(serverName, url, path);
    }

    /**
     * Tries an exact key first, then each key as a regex anchored at the start of the path, then
     * the catch-all. With the map {api/bets: bets, catch-all: main}, path api/bets/list has no
     * exact key, matches ^api/bets and gives bets; path other matches nothing and gives main.
     * Without a catch-all key the result is null. When several patterns match, the map's iteration
     * order decides, and a key that is not a valid regex makes Pattern.compile throw
     * PatternSyntaxException.
     */
    private String findCommandGroupByPath(String path) {
        if (serviceNameByPath.containsKey(path)) {
            return serviceNameByPath.get(path);
        }

        // The catch-all pattern of a group without a command list matches every path, so it is
        // tried only after every specific pattern.
        for (String pattern : serviceNameByPath.keySet()) {
            if (pattern.equals("\\/*")) continue;
            Pattern regex = Pattern.compile("^" + pattern);
            Matcher matcher = regex.matcher(path);
            if (matcher.find()) {
                return serviceNameByPath.get(pattern);
            }
        }

        return serviceNameByPath.get("\\/*");
    }

    /**
     * The URL is reported down before the group lookup, so the table records it even when the path
     * has no group. The result says whether the group still has an available endpoint, and is
     * false when no group is found.
     */
    boolean notifyOnServerDown(String url, String path) {
        loadTable.notifyOnServerDown(url);
        String commandGroup = findCommandGroupByPath(path);
        if (commandGroup == null) {
            logger.log("Missing command group for path=\"" + path + "\"");
            return false;
        }

        return loadTable.hasAvailableEndpoint(commandGroup);
    }

    public String getServerName() {
        return serverName;
    }

    public Map<String, String> getServiceNameByPath() {
        return serviceNameByPath;
    }

    /**
     * Always true when a catch-all key exists, since the lookup then never returns null.
     */
    public boolean supportsPath(String path) {
        return findCommandGroupByPath(path) != null;
    }

    public LoadTable getLoadTable() {
        return loadTable;
    }
}
