/*
 * Resolves a request path to a command group, then asks the load table for a base url that serves
 * that group, either weighted by a random float for a given server or picked at random. Path
 * lookup tries an exact key first, then each other key as a regex anchored at the start of the
 * path, and finally the catch-all group. Failed lookups are logged and give null or false.
 */
package com.meldalor.loadbalancer.commons.data

import com.meldalor.loadbalancer.commons.logger.LoadBalanceLogger
import java.util.Random
import java.util.regex.Pattern

class BalancedEndpoints(
    val serverName: String,
    val serviceNameByPath: Map<String, String>,
    val loadTable: LoadTable,
    private val randomGenerator: Random,
    private val logger: LoadBalanceLogger
) {
    /**
     * The serverName argument, not the field of the same name, is passed to the table and returned
     * in the result.
     */
    fun getBalancedUrl(path: String, serverName: String): UrlWithPath? {
        val commandGroup = findCommandGroupByPath(path)
        if (commandGroup == null) {
            logger.log("Missing command group for path=\"$path\"")
            return null
        }
        val url = loadTable.getBalancedUrl(
            serverName,
            commandGroup,
            randomGenerator.nextFloat()
        )
        if (url == null) {
            logger.log("Balanced url is empty for commandGroup=\"$commandGroup\"")
            return null
        }
        return UrlWithPath(serverName, url, path)
    }

    /**
     * The result carries this instance's serverName field rather than a name given by the caller.
     */
    @Synchronized
    fun getRandomUrl(path: String): UrlWithPath? {
        val commandGroup = findCommandGroupByPath(path)
        if (commandGroup == null) {
            logger.log("Missing command group for path=\"$path\"")
            return null
        }
        val url = loadTable.getRandomUrl(
            commandGroup,
            randomGenerator
        )
        if (url == null) {
            logger.log("Failed to get random url for path=\"$path\"")
            return null
        }
        return UrlWithPath(serverName, url, path)
    }

    /**
     * The endpoint is marked down before the path is checked, so this happens even when the path
     * has no group; true means the server still has an available endpoint for that group.
     */
    fun notifyOnServerDown(serverName: String, baseUrl: String, path: String): Boolean {
        loadTable.notifyOnServerDown(serverName, baseUrl)

        val commandGroup = findCommandGroupByPath(path)
        if (commandGroup == null) {
            logger.log("Missing command group for path=\"$path\"")
            return false
        }
        return loadTable.hasAvailableEndpoint(serverName, commandGroup)
    }

    fun supportsPath(path: String): Boolean {
        return (findCommandGroupByPath(path) != null)
    }

    private fun findCommandGroupByPath(path: String): String? {
        // The catch-all pattern of a group without a command list matches every path, so it is
        // tried only after every specific pattern.
        return if (serviceNameByPath.containsKey(path)) {
            serviceNameByPath[path]
        } else {
            serviceNameByPath.keys.firstNotNullOfOrNull { commandGroup ->
                if (commandGroup != "\\/*" && Pattern.compile("^" + commandGroup).matcher(path).find()) {
                    serviceNameByPath[commandGroup]
                } else {
                    null
                }
            } ?: serviceNameByPath["\\/*"]
        }
    }
}
