/*
 * Maps receipt channels to integer codes, with EMAIL_SMS having a null code.
 */
package com.meldalor.core.profile.api.domain.data

enum class ReceiptsPreferredChannel (val value : Int?) {
    EMAIL_SMS(null),
    EMAIL(1),
    SMS(2),
    DO_NOT_SEND(0);

    companion object {
        /**
         * For example, getChannel(2) returns SMS, while null or an unmatched code such as 5 falls
         * back to EMAIL_SMS.
         */
        fun getChannel(value: Int?): ReceiptsPreferredChannel {
            if (value == null) {
                return EMAIL_SMS
            }
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            return EMAIL_SMS
        }
    }
}
