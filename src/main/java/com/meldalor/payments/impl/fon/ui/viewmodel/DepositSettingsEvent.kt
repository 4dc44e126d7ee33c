/*
 * Carries one flag telling observers whether card operations are available.
 */
package com.meldalor.payments.impl.fon.ui.viewmodel

data class DepositSettingsEvent(val isCardsOperationsAvailable: Boolean)
