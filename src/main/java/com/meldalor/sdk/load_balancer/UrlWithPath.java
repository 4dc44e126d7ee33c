/*
 * Pairs a server name with a base URL and a path, and joins the last two with exactly one slash
 * between them.
 */
package com.meldalor.sdk.load_balancer;

import java.util.Locale;

public class UrlWithPath {

    public final String serverName;
    public final String baseUrl;
    public final String path;

    public UrlWithPath(String serverName, String baseUrl, String path) {
        this.serverName = serverName;
        this.baseUrl = baseUrl;
        this.path = path;
    }

    public String getFullUrl() {
        if ("".equals(path) || "/".equals(path)) return baseUrl;
        else if (baseUrl.endsWith("/") && path.startsWith("/"))
            return String.format(Locale.US, "%s%s", baseUrl, path.substring(1));
        else if (!baseUrl.endsWith("/") && !path.startsWith("/"))
            return String.format(Locale.US, "%s/%s", baseUrl, path);
        else
            return String.format(Locale.US, "%s%s", baseUrl, path);
    }

    @Override
    public String toString() {
        return getFullUrl();
    }
}
