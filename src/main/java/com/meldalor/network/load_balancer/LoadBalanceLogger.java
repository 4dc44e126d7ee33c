/*
 * Writes balancer messages, exceptions and load tables under the tag "Balancer". It does nothing
 * when disabled or when no FonLogger is given, as in LoadBalanceState.EMPTY_STATE.
 */
package com.meldalor.network.load_balancer;

import com.meldalor.core.FonLogger;

public class LoadBalanceLogger {
	private static final String TAG_BALANCER = "Balancer";

	final FonLogger logger;
	final boolean isEnabled;

	public LoadBalanceLogger(FonLogger logger, boolean isEnabled) {
		this.logger = logger;
		this.isEnabled = isEnabled;
	}

	public void log(String message) {
		if (isEnabled && logger != null) {
			logger.log(TAG_BALANCER, message);
		}
	}

	public void logException(Throwable ex) {
		if (isEnabled && logger != null) {
			logger.logException(TAG_BALANCER, ex);
		}
	}

	public void logTable(LoadTable loadTable) {
		if (isEnabled && logger != null) {
			loadTable.log(TAG_BALANCER, logger);
		}
	}
}
