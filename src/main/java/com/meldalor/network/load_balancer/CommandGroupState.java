package com.meldalor.network.load_balancer;

import java.util.ArrayList;
import java.util.List;

/**
 * State of one command group as reported by an endpoint.
 */
public class CommandGroupState {

	private List<String> commandList;
	private long delay;
	private boolean ready;

	boolean isReady() {
		return ready;
	}

	long getDelay() {
		return delay;
	}

	/**
	 * A null or empty list falls back to the single catch-all pattern, so callers never receive an
	 * empty list.
	 */
	List<String> getCommandList() {
		if (commandList == null || commandList.isEmpty()) {
			List<String> commands = new ArrayList<>();
			commands.add("\\/*");
			return commands;
		}

		return commandList;
	}
}
