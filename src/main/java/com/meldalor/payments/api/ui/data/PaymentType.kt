/*
 * Selects the deposit or withdrawal flow; parcels store it by constant name.
 */
package com.meldalor.payments.api.ui.data

enum class PaymentType {
    DEPOSIT,
    WITHDRAWAL,
}
