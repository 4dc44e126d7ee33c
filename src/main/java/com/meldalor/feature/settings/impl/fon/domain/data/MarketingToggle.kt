/*
 * Lists the marketing consent channels. Each one pairs the string used for it in JSON with the
 * string resource shown as its title.
 */
package com.meldalor.feature.settings.impl.fon.domain.data

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.feature.settings.impl.fon.R

enum class MarketingToggle(val jsonValue: String, val title: IStringVO) {
    GENERAL(jsonValue = "general", title = IStringVO.Resource(R.string.drawer_marketing_general_advert)),
    EMAIL(jsonValue = "email", title = IStringVO.Resource(R.string.drawer_marketing_email_advert)),
    SMS(jsonValue = "sms", title = IStringVO.Resource(R.string.drawer_marketing_sms_advert)),
    PUSH(jsonValue = "push", title = IStringVO.Resource(R.string.drawer_marketing_push_advert)),
    CALL(jsonValue = "call", title = IStringVO.Resource(R.string.drawer_marketing_call_advert));

    companion object {
        /**
         * Looks for an exact, case-sensitive match on jsonValue and returns null when nothing
         * matches. For example, "Email" gives null, while "email" gives EMAIL.
         */
        fun fromJsonValue(jsonValue: String): MarketingToggle? {
            return values().firstOrNull { value ->
                value.jsonValue == jsonValue
            }
        }
    }
}
