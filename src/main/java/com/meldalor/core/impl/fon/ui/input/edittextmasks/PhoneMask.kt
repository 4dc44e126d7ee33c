/*
 * Lists the supported phone formats: a display template, an inputmask pattern, a validation regex
 * and the prefix that must stay in the field. PHONE_DEFAULT has only a prefix and sends applyMask
 * down its unmasked path.
 */
package com.meldalor.core.impl.fon.ui.input.edittextmasks

enum class PhoneMask(val uiFormat: String?, val mask: String?, val regex: String?, val stickyPrefix: String?) {
    PHONE_DEFAULT(null, null, null, "+"),
    PHONE_KZ("+7 7XX XXX-XX-XX", "{+7} [000] [000]-[00]-[00]", "[+]7+\\s7[0-9]{2}\\s[0-9]{3}\\-[0-9]{2}\\-[0-9]{2}", "+77"),
    PHONE_RU("+7 9XX XXX-XX-XX", "{+7} [000] [000]-[00]-[00]", "[+]7+\\s9[0-9]{2}\\s[0-9]{3}\\-[0-9]{2}\\-[0-9]{2}", "+7"),
    PHONE_BY("+375 XX XXX-XX-XX", "{+375} [00] [000]-[00]-[00]", "\\+375+\\s[0-9]{2}\\s[0-9]{3}\\-[0-9]{2}\\-[0-9]{2}", "+375"),
    PHONE_GR("+30 XXX XXX XX XX", "{+30} [000] [000] [00] [00]", "\\+30+\\s[0-9]{3}\\s[0-9]{3}\\s[0-9]{2}\\s[0-9]{2}", "+30"),
    PHONE_UB("+998 XX XXXXXXX", "{+998} [00] [0000000]", "\\+998+\\s[0-9]{2}\\s[0-9]{7}", "+998"),
    PHONE_FB("+1XXX XXX XXXX", "{+1}[000] [000] [0000]", "\\+1+[0-9]{3}\\s[0-9]{3}\\s[0-9]{4}", "+1");

    /**
     * Null only for PHONE_DEFAULT, which means no length filter is applied.
     */
    val maxLength = uiFormat?.length

    companion object {

        /**
         * Returns the first non-default entry in declaration order whose prefix starts the number,
         * so "+77011234567" matches PHONE_KZ before PHONE_RU's shorter "+7". A number with no
         * matching prefix, including an empty one, gives PHONE_DEFAULT.
         */
        fun inferFromMarket(phoneNumber: String): PhoneMask {
            values().forEach { mask ->
                if (mask != PHONE_DEFAULT) {
                    val prefix = mask.stickyPrefix
                    if (prefix != null && phoneNumber.startsWith(prefix)) {
                        return mask
                    }
                }
            }
            return PHONE_DEFAULT
        }
    }
}
