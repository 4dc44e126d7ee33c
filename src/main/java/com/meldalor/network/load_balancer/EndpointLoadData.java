/*
 * Carries one endpoint's load data in final fields, built only through three factories. available
 * carries command group states and a ping time. notAvailable and unknown both carry an empty state
 * map and zero ping, and differ only in isKnown. The constructor derives serviceNameByPath from
 * the states, mapping each command pattern to its group name. This is the mapping
 * BalancedEndpoints copies out and searches by path.
 */
package com.meldalor.network.load_balancer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class EndpointLoadData {
	final boolean isKnown;
	final String serverName;
	final String endpointUrl;
	final boolean isAvailable;
	final Map<String, CommandGroupState> states;
	final Map<String, String> serviceNameByPath;
	final long pingMillis;

	static EndpointLoadData available(String serverName, String endpointUrl, Map<String, CommandGroupState> commandGroupsStates, long pingMillis) {
		return new EndpointLoadData(true, serverName, endpointUrl, true, commandGroupsStates, pingMillis);
	}

	static EndpointLoadData notAvailable(String serverName, String endpointUrl) {
		return new EndpointLoadData(true, serverName, endpointUrl, false, Collections.<String, CommandGroupState>emptyMap(), 0);
	}

	static EndpointLoadData unknown(String serverName, String endpointUrl) {
		return new EndpointLoadData(false, serverName, endpointUrl, false, Collections.<String, CommandGroupState>emptyMap(), 0);
	}

	private EndpointLoadData(boolean isKnown, String serverName, String endpointUrl, boolean isAvailable, Map<String, CommandGroupState> states, long pingMillis) {
		this.isKnown = isKnown;
		this.serverName = serverName;
		this.endpointUrl = endpointUrl;
		this.isAvailable = isAvailable;
		this.states = states;
		this.serviceNameByPath = createServiceNameByPathMapping(states);
		this.pingMillis = pingMillis;
	}

	private Map<String, String> createServiceNameByPathMapping(Map<String, CommandGroupState> states) {
		Map<String, String> mapping = new HashMap<>();
		for (Map.Entry<String, CommandGroupState> entry : states.entrySet()) {
			String commandGroupName = entry.getKey();
			CommandGroupState commandGroupState = entry.getValue();
			if (commandGroupState.getCommandList().isEmpty()) {
				String commandRegex = "\\/*";
				mapping.put(commandRegex, commandGroupName);
			} else {
				// If two groups list the same pattern, the group visited later in the states map
				// overwrites the earlier one.
				for (String command : commandGroupState.getCommandList()) {
					mapping.put(command, commandGroupName);
				}
			}
		}
		return mapping;
	}

}
