package com.meldalor.loadbalancer.commons.data

import com.meldalor.loadbalancer.commons.logger.LoadBalanceLogger
import java.util.Random

// Самый "внешний" класс для реализации балансировки, хранит данные по всем серверам в одном месте
class LoadBalanceState(
    val endpoints: LoadBalanceEndpoints,

    // данные по серверам, которые используют автоматическую балансировку
    val balancedEndpoints: List<BalancedEndpoints>,

    // данные по серверам, которые не используют автоматической балансировки - она невозможна, либо
    // отключена в конфигурации приложения
    val unbalancedEndpoints: List<UnbalancedEndpoints>,

    private val randomGenerator: Random,
    private val logger: LoadBalanceLogger
) {
    // выбирает лучший URL среди сконфигурированных для запрашиваемого типа команды
    fun getEndpoint(serverName: String, path: String, skipRandomUrl: Boolean = false): UrlWithPath? {
        // для начала ищем в данных по балансируемым серверам
        val balancedUrl = findBalancedEndpoints(serverName, path)?.getBalancedUrl(path, serverName)
        if (balancedUrl != null) {
            logger.log("URL($serverName, $path) -> $balancedUrl (balanced)")
            return balancedUrl
        }

        // если в данных по балансируемым серверам ничего не нашлось, запрос идет в список серверов
        // без балансировки. Адреса в этом списке тоже можно выбирать, но не из приоритетного, а
        // абсолютно случайно
        val commonUrl = findUnbalancedEndpoints(serverName)?.getRandomUrl(path)
        if (commonUrl != null) {
            logger.log("URL($serverName, $path) -> $commonUrl (unbalanced)")
            return commonUrl
        }

        // запасной вариант - случайный хост из сконфигурированных для сервера адресов
        if (!skipRandomUrl) {
            // Last resort is used only when neither balanced nor unbalanced lookup gave a URL. It
            // takes the first endpoint for this server with a non-empty host list and picks one
            // host uniformly.
            endpoints.endpoints
                .find { it.serverName == serverName && !it.hosts.isNullOrEmpty() }
                ?.let { endpoint ->
                    val hosts = endpoint.hosts ?: emptyList()
                    // The find above guarantees hosts is non-empty, so nextInt never gets a zero
                    // bound here.
                    val host = hosts[randomGenerator.nextInt(hosts.size)]
                    val urlWithPath = UrlWithPath(serverName, "${endpoint.scheme}://${host.url}", path)
                    logger.log("URL($serverName, $path) -> $urlWithPath (random)")
                    return urlWithPath
                }
        }

        logger.log("URL($serverName, $path) -> [NOT FOUND]")
        return null
    }

    // оповещает о том, что сервер с переданным URL перестал быть доступен. Если доступных
    // серверов больше не осталось, то список доступных восстанавливается, по принципу
    // "лучше попробовать проклятый сервер, чем не попробовать вообще"
    fun notifyOnServerDown(serverName: String, baseUrl: String, path: String): Boolean {
        // Balanced data wins over unbalanced for the same server and path, matching the lookup
        // order in getEndpoint. Returns false when neither list knows the server.
        findBalancedEndpoints(serverName, path)?.let { return it.notifyOnServerDown(serverName, baseUrl, path) }
        findUnbalancedEndpoints(serverName)?.let { return it.notifyOnServerDown(baseUrl) }
        return false
    }

    /**
     * The first match wins, so if several balanced entries share a server name and support the
     * path, the later ones are never consulted.
     */
    private fun findBalancedEndpoints(serverName: String, path: String) = balancedEndpoints.find {
        it.serverName == serverName && it.supportsPath(path)
    }

    private fun findUnbalancedEndpoints(serverName: String) = unbalancedEndpoints.find {
        it.serverName == serverName
    }

    companion object {
        /**
         * Shared placeholder with no endpoints and logging disabled: every getEndpoint call on it
         * returns null.
         */
        val EMPTY_STATE = LoadBalanceState(LoadBalanceEndpoints(listOf()), emptyList(), emptyList(), Random(), LoadBalanceLogger(false))

        /**
         * Starts with the configured endpoints only, so until balanced or unbalanced data is
         * supplied every lookup goes to the random-host fallback.
         */
        fun defaultState(
            endpoints: LoadBalanceEndpoints,
            randomGenerator: Random,
            logger: LoadBalanceLogger
        ): LoadBalanceState = LoadBalanceState(
            endpoints,
            emptyList(),
            emptyList(),
            randomGenerator,
            logger
        )

    }
}
