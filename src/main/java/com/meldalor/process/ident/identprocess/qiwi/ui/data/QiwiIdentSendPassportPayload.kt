/*
 * Parcelable holding a single boolean, shouldShowPassportDataInput, implemented by @Parcelize.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class QiwiIdentSendPassportPayload(
    val shouldShowPassportDataInput: Boolean
) : Parcelable
