/*
 * Payment facility list plus a DiffUtil result that is marked transient, so it is left out of
 * serialization.
 */
package com.meldalor.data.vo

import androidx.recyclerview.widget.DiffUtil

import java.io.Serializable

class PaymentFacilitiesVO(
    val items: List<PaymentFacilityVO>,
    @Transient val diffResult: DiffUtil.DiffResult?
) : Serializable
