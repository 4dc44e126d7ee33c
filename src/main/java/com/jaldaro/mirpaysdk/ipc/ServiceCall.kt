package com.jaldaro.mirpaysdk.ipc

/**
 * One call to the remote Mir Pay service: its type, the session it belongs to (if any) and its
 * JSON payload (if any).
 */
class ServiceCall(
    val callType: CallType,
    val sessionId: String?,
    jsonString: String?,
) {
    val payload: String? = jsonString

    /**
     * Kinds of calls; CallSerializer maps each to the number that travels as Message.what.
     */
    enum class CallType {
        INIT,
        CARD_LIST,
        CARD_DETAILS,
        ADD_CARD,
        INIT_PAYMENT_CLIENT,
        CREATE_PAYMENT_INTENT,
        APP_STORES,
    }
}
