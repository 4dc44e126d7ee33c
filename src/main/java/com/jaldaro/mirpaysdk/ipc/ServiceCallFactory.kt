/*
 * Builds a ServiceCall from a call type plus an optional JSON payload and session id, rejecting a
 * payload that is present but blank.
 */
package com.jaldaro.mirpaysdk.ipc

@Deprecated("NSMPAN-1504: Must be removed")
internal object ServiceCallFactory {

    fun create(
        callType: ServiceCall.CallType,
        jsonString: String? = null,
        sessionId: String? = null,
    ): ServiceCall {
        // A null payload passes; an empty or whitespace-only one throws IllegalArgumentException.
        require(jsonString?.isNotBlank() ?: true) {
            "jsonString is blank"
        }
        return ServiceCall(
            callType = callType,
            sessionId = sessionId,
            jsonString = jsonString,
        )
    }
}
