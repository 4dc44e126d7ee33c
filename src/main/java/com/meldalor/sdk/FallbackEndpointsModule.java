package com.meldalor.sdk;

import java.util.List;
import java.util.Map;

/**
 * Supplies alternative hosts for a service or host alias.
 */
public interface FallbackEndpointsModule {

    /**
     * @return a {@link Map} of <tt>service id</tt> or <tt>host alias</tt>
     *   to the list of fallback endpoints (hosts) for it.
     */
    Map<String, List<String>> fallbackEndpoints();

}
