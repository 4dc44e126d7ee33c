package com.meldalor.event.commons.exception

/**
 * Means this TV channel is blocked in user's country.
 */
class BroadcastGeoRestrictedException : RuntimeException()
