/*
 * Enumerates the two recovery types, phone and email.
 */
package com.meldalor.passwordrecovery.commons.ui.view.data

enum class RecoveryType {
    PHONE,
    EMAIL,
}
