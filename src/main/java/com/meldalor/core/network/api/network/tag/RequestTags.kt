/*
 * Bundles several RequestTag values into one tag for a single request.
 */
package com.meldalor.core.network.api.network.tag

class RequestTags(vararg val tags: RequestTag)
