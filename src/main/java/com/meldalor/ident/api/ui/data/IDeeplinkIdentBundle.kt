/*
 * Parcelable bundle contract for deep-link identification, carrying an optional verification
 * method typed by its status.
 */
package com.meldalor.ident.api.ui.data

import android.os.Parcelable

import com.meldalor.ident.api.domain.IVerificationMethod
import com.meldalor.ident.api.domain.IVerificationStatus

interface IDeeplinkIdentBundle<VS : IVerificationStatus, VM : IVerificationMethod<VS>> : Parcelable {
    val method: VM?
}
