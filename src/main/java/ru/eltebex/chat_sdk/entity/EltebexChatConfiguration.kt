package ru.eltebex.chat_sdk.entity

/**
 * What the chat connects with: the socket url, the REST api url, the company and channel, and the
 * client's data. clientToken names an existing conversation; without it (or blank) a new client
 * is registered.
 */
data class EltebexChatConfiguration(
    val urlChat: String,
    val urlChatApi: String,
    val companyId: String,
    val channelId: String,
    val clientToken: String? = null,
    val clientEmail: String? = null,
    val clientName: String? = null,
    val clientPhoneNumber: Long? = null,
    val clientAdditionalId: String? = null,
    val additionalFields: Map<Long, String> = mapOf(),
) {

    fun validate(): Validation = Validation(
        validUrlChat = URL_REGEX.matches(urlChat),
        validUrlChatApi = URL_REGEX.matches(urlChatApi),
        validCompanyId = companyId.isNotBlank(),
        validChannelId = channelId.isNotBlank(),
        validClientToken = clientToken == null || clientToken.length <= MAX_TOKEN_LENGTH,
        validClientEmail = clientEmail == null || EMAIL_REGEX.matches(clientEmail),
        validClientPhoneNumber = clientPhoneNumber == null || clientPhoneNumber > 0,
    )

    data class Validation(
        val validUrlChat: Boolean,
        val validUrlChatApi: Boolean,
        val validCompanyId: Boolean,
        val validChannelId: Boolean,
        val validClientToken: Boolean,
        val validClientEmail: Boolean,
        val validClientPhoneNumber: Boolean,
    ) {
        val isAllValid: Boolean
            get() = validUrlChat && validUrlChatApi && validCompanyId && validChannelId &&
                validClientToken && validClientEmail && validClientPhoneNumber
    }

    private companion object {
        const val MAX_TOKEN_LENGTH = 512
        val URL_REGEX = Regex("^(https?|wss?)://[^\\s/?#]+[^\\s]*$", RegexOption.IGNORE_CASE)
        val EMAIL_REGEX = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
    }
}
