package com.meldalor.feature.inappmessaging.impl.network.dto

enum class InAppButtonTargetType(val jsonValue: String) {
    IN_NEW_TAB("inNewTab"),
    IN_SAME_TAB("inSameTab"),
    LOYALTY("loyalty"),
    MODAL("modal");

    companion object {
        fun fromJsonValue(jsonValue: String?): InAppButtonTargetType? {
            return values().find { it.jsonValue == jsonValue }
        }
    }
}
