/*
 * Builds a server URL from the configured base URL, the given suffix and a query string. The query
 * carries the team, the session ID (as both tid and sessionId) and the user ID when one is set,
 * each URL-encoded as UTF-8.
 */
package com.dradadex.sdk;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

class ServerUrlBuilder {

    public static URL buildUrl(String suffix) throws MalformedURLException, UnsupportedEncodingException {
        String base  = SdkConfig.getConfig(ConfigurationKey.SERVER_BASE_URL);

        String encodedApiUser = URLEncoder.encode(SdkConfig.getTeam(),"UTF-8");
        String encodedTid = URLEncoder.encode(SdkConfig.getSessionId(),"UTF-8");
        String sessionId = URLEncoder.encode(SdkConfig.getSessionId(),"UTF-8");
        String userId = SdkConfig.getUserId();
        String args = String.format("apiUserName=%s&tid=%s&sessionId=%s", encodedApiUser, encodedTid, sessionId);
        if (userId != null) {
            args += String.format("&userId=%s",URLEncoder.encode(userId,"UTF-8"));
        }
        // Base and suffix are joined unencoded, so a suffix "log" yields base +
        // "log?apiUserName=…". A result that does not parse throws MalformedURLException.
        String fullUrl = String.format("%s%s?%s", base, suffix, args);

        return new URL(fullUrl);
    }
}
