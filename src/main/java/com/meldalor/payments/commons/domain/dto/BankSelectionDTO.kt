/*
 * Parcelable pairing of a chosen bank and office with an auto-confirm flag, so the selection can
 * be passed in a Bundle.
 */
package com.meldalor.payments.commons.domain.dto

import android.os.Parcelable

import com.meldalor.payments.commons.network.dto.BankItemDTO
import com.meldalor.payments.commons.network.dto.OfficeItemDTO

import kotlinx.parcelize.Parcelize

@Parcelize
data class BankSelectionDTO(
    val bank: BankItemDTO,
    val office: OfficeItemDTO,
    val autoConfirm: Boolean,
) : Parcelable
