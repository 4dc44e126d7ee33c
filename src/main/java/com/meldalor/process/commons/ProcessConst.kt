package com.meldalor.process.commons

/**
 * Shared constants for process requests.
 */
object ProcessConst {
    /**
     * Part of URL for requesting process state
     */
    const val PROCESS_STATE_URL_SEGMENT = "getProcessState"
}
