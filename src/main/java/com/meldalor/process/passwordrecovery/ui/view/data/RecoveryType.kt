/*
 * Lists the two channels, phone and email, that recovery can go through.
 */
package com.meldalor.process.passwordrecovery.ui.view.data

enum class RecoveryType {
    PHONE,
    EMAIL;
}
