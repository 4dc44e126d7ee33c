/*
 * Lists message categories; unlike IconKind, the entries carry no JSON value.
 */
package com.meldalor.inappmessaging.api.domain.data

enum class InAppMessageKind {

    NET_BALANCE,
    PAYMENTS,
    WITH_LOCK_TIMER,

    WARNING,
    INFO, PROMO, SUCCESS,

    CHAT,
    WIN,

    REWARDING,

    UNKNOWN;

}
