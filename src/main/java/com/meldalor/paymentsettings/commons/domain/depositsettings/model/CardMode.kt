/*
 * Display mode of a card in the list: normal, disabled or being edited.
 */
package com.meldalor.paymentsettings.commons.domain.depositsettings.model

enum class CardMode {
    NORMAL, DISABLED, EDIT
}
