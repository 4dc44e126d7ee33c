/*
 * Wraps a finished identification's limitations state in a Parcelable so it can be stored in a
 * Bundle.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.data

import android.os.Parcelable

import com.meldalor.process.ident.identdialog.ui.data.IdentLevelLimitationsState

import kotlinx.parcelize.Parcelize

@Parcelize
class QiwiIdentCompletePayload(
    val limitationsState: IdentLevelLimitationsState.IdentComplete
) : Parcelable
