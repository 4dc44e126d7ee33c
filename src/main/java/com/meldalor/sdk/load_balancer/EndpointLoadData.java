/*
 * Records what is known about one endpoint URL of a server: whether it was reached, whether it is
 * available, its command groups and its ping time. The three factories fix the flags: available
 * carries states and a ping, notAvailable is known but has no states, and unknown is neither known
 * nor available. The constructor derives serviceNameByPath from the states, and BalancedEndpoints
 * uses that map to route paths.
 */
package com.meldalor.sdk.load_balancer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class EndpointLoadData {
    final boolean isKnown;
    final String serverName;
    final String endpointUrl;
    final boolean isAvailable;
    final Map<String, CommandGroupState> states;
    final Map<String,String> serviceNameByPath;
    final long pingMillis;

    static EndpointLoadData available(
        String serverName,
        String endpointUrl,
        Map<String, CommandGroupState> states,
        long pingMillis
    ) {
        return new EndpointLoadData(
            true,
            serverName,
            endpointUrl,
            true,
            states,
            pingMillis
        );
    }

    static EndpointLoadData notAvailable(String serverName, String endpointUrl) {
        return new EndpointLoadData(
            true,
            serverName,
            endpointUrl,
            false,
            Collections.<String, CommandGroupState>emptyMap(),
            0
        );
    }

    static EndpointLoadData unknown(String serverName, String endpointUrl) {
        return new EndpointLoadData(
            false,
            serverName,
            endpointUrl,
            false,
            Collections.<String, CommandGroupState>emptyMap(),
            0
        );
    }

    private EndpointLoadData(
        boolean isKnown,
        String serverName,
        String endpointUrl,
        boolean isAvailable,
        Map<String, CommandGroupState> states,
        long pingMillis
    ) {
        this.isKnown = isKnown;
        this.serverName = serverName;
        this.endpointUrl = endpointUrl;
        this.isAvailable = isAvailable;
        this.states = states;
        this.serviceNameByPath = createServiceNameByPathMapping(states);
        this.pingMillis = pingMillis;
    }

    /**
     * Maps each command pattern to its group name. Groups {bets: [api/bets], main: []} give
     * {api/bets: bets, catch-all: main}, because getCommandList turns the empty list into the
     * catch-all pattern. If two groups share a pattern, or both lack commands, the group iterated
     * last keeps the key.
     */
    private Map<String, String> createServiceNameByPathMapping(
            Map<String, CommandGroupState> states
    ) {
        Map<String, String> result = new HashMap<>();

        for (Map.Entry<String, CommandGroupState> entry : states.entrySet()) {
            String serviceName = entry.getKey();
            CommandGroupState state = entry.getValue();

            if (state.getCommandList().isEmpty()) {
                String groupName = serviceName;
                result.put("\\/*", groupName);
                continue;
            }

            for (String path : state.getCommandList()) {
                result.put(path, serviceName);
            }
        }

        return result;
    }
}
