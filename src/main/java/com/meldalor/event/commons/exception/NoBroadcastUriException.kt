package com.meldalor.event.commons.exception

/**
 * For use for cases when some other unclear case occurs
 */
class NoBroadcastUriException(message: String? = null) : RuntimeException(message)
