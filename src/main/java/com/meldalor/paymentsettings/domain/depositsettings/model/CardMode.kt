/*
 * The modes a `Card` carries alongside its data.
 */
package com.meldalor.paymentsettings.domain.depositsettings.model

enum class CardMode{ NORMAL, DISABLED, EDIT}
