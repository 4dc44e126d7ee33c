/*
 * Parcelable holding a nullable process id and a sign-up-completion trigger flag.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class QiwiIdentPayload(
    val processId: String?,
    val isTriggeredBySignUpCompletion: Boolean
) : Parcelable
