/*
 * Shortens long labels: titles over 7 characters and fees over 16 characters go through
 * splitByHalf.
 */
@file:JvmName("DepositFacilityEpoxyModelKt")

package com.meldalor.payments.impl.fon.ui.holder

import com.solrerix.core.common.ext.splitByHalf

internal fun String.splitAsTitle() = if (length > 7) splitByHalf() else this
internal fun String.splitAsFee() = if (length > 16) splitByHalf() else this
