/*
 * Describes one endpoint of a server: whether it is known and available, its ping and its state
 * for each group. The factories build available, unavailable and unknown entries, and the latter
 * two have no states and zero ping. On construction, each command pattern of each group is mapped
 * to that group's name in serviceNameByPath.
 */
package com.meldalor.loadbalancer.commons.data

class EndpointLoadData(
    val isKnown: Boolean,
    val serverName: String,
    val endpointUrl: String,
    val isAvailable: Boolean,
    val states: Map<String, CommandGroupState>,
    val pingMillis: Long,
    val serviceNameByPath: MutableMap<String, String> = mutableMapOf()
) {

    companion object {
        fun available(
            serverName: String,
            endpointUrl: String,
            states: Map<String, CommandGroupState>,
            pingMillis: Long
        ) =
            EndpointLoadData(
                isKnown = true,
                serverName = serverName,
                endpointUrl = endpointUrl,
                isAvailable = true,
                states = states,
                pingMillis = pingMillis
            )

        fun notAvailable(serverName: String, endpointUrl: String) = EndpointLoadData(
            isKnown = true,
            serverName = serverName,
            endpointUrl = endpointUrl,
            isAvailable = false,
            states = emptyMap(),
            pingMillis = 0
        )

        fun unknown(serverName: String, endpointUrl: String) = EndpointLoadData(
            isKnown = false,
            serverName = serverName,
            endpointUrl = endpointUrl,
            isAvailable = false,
            states = emptyMap(),
            pingMillis = 0
        )
    }

    init {
        // Entries are added on top of any map passed in, so a pattern that is already present gets
        // overwritten.
        serviceNameByPath.putAll(createServiceNameByPathMapping(states))
    }

    private fun createServiceNameByPathMapping(states: Map<String, CommandGroupState>): Map<String, String> {
        val serviceNameByPath = mutableMapOf<String, String>()
        states.forEach { (key, value) ->
            if (value.commandList.isEmpty()) {
                serviceNameByPath["\\/*"] = key
            } else {
                // If two groups list the same pattern, the group iterated later wins. Example:
                // groups a and b, both with empty lists, each map the catch-all pattern, and only
                // the later name is kept.
                value.commandList.map { path -> serviceNameByPath[path] = key }
            }
        }
        return serviceNameByPath
    }
}
