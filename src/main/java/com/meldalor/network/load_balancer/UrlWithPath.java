/*
 * Holds a server name, a base URL and a path, and joins the base URL and path into one URL with a
 * single slash at the seam. addBeforePath returns a new instance whose path has a prefix added.
 * The fields are final, so the current instance is never changed.
 */
package com.meldalor.network.load_balancer;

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
        // An empty or "/" path returns the base URL unchanged. Otherwise the seam is fixed up:
        // base "host/" with path "/a" gives "host/a", base "host" with path "a" gives "host/a",
        // and base "host/" with path "a" gives "host/a".
        boolean putPath = !("".equals(path) || "/".equals(path));
        if (!putPath) {
            return baseUrl;
        } else {
            if (baseUrl.endsWith("/") && path.startsWith("/")) {
                return String.format(Locale.US, "%s%s", baseUrl, path.substring(1));
            } else if (!baseUrl.endsWith("/") && !path.startsWith("/")) {
                return String.format(Locale.US, "%s/%s", baseUrl, path);
            } else {
                return String.format(Locale.US, "%s%s", baseUrl, path);
            }
        }
    }

    public UrlWithPath addBeforePath(String newPath) {
        String oldPath = path;
        String resultPath;
        // Adds a slash where neither side has one and drops one where both do. For example, "api"
        // before "v1" gives "api/v1", and "api/" before "/v1" gives "api/v1". An empty old path
        // after "api" gives "api/".
        if (!oldPath.startsWith("/") && !newPath.endsWith("/")) {
            resultPath = "/" + oldPath;
        } else if (oldPath.startsWith("/") && newPath.endsWith("/")) {
            resultPath = oldPath.substring(1);
        } else {
            resultPath = oldPath;
        }
        return new UrlWithPath(serverName, baseUrl, newPath + resultPath);
    }

    @Override
    public String toString() {
        return getFullUrl();
    }
}
