package com.meldalor.network.load_balancer;

import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BalancedEndpoints {
	private final String serverName;
	private final Map<String, String> serviceNameByPath;

	private final LoadTable loadTable;
	private final Random randomGenerator;
	private final LoadBalanceLogger logger;

	public BalancedEndpoints(
			EndpointLoadData endpoint,
			LoadTable loadTable,
			Random randomGenerator,
			LoadBalanceLogger logger
	) {
		this(endpoint.serverName, endpoint.serviceNameByPath, loadTable, randomGenerator, logger);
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

	UrlWithPath getBalancedUrl(String path) {
		String commandGroup = findCommandGroupByPath(path);
		if (commandGroup == null) {
			logger.log("Missing command group for path=\"" + path + "\"");
			return null;
		}

		float randomValue = randomGenerator.nextFloat();
		String url = loadTable.getBalancedUrl(commandGroup, randomValue);
		if (url == null) {
			logger.log("Balanced url is empty for commandGroup=\"" + commandGroup + "\"");
			return null;
		}

		return new UrlWithPath(serverName, url, path);
	}

	/**
	 * Unlike getBalancedUrl, this method is synchronized, so calls on one instance run one at a
	 * time while the shared Random is handed to the load table.
	 */
	synchronized UrlWithPath getRandomUrl(String path) {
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

	private String findCommandGroupByPath(String path) {
		if (serviceNameByPath.containsKey(path)) {
			return serviceNameByPath.get(path);
		}

		for (String pathPrefix : serviceNameByPath.keySet()) {
			if (pathPrefix.equals("\\/*")) {
				continue;
			}
			// Keys are compiled as regexes, so metacharacters in a key act as pattern syntax, and
			// a malformed key throws PatternSyntaxException.
			Pattern pattern = Pattern.compile("^" + pathPrefix);
			Matcher matcher = pattern.matcher(path);
			if (matcher.find()) {
				return serviceNameByPath.get(pathPrefix);
			}
		}

		return serviceNameByPath.get("\\/*");
	}

	/**
	 * The load table is told about the URL before the group is resolved, so the report happens
	 * even when the path has no group and false is returned.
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

	public boolean supportsPath(String path) {
		String commandGroup = findCommandGroupByPath(path);
		return commandGroup != null;
	}

	public LoadTable getLoadTable() {
		return loadTable;
	}
}
