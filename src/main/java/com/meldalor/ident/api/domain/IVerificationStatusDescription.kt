/*
 * Describes how a verification status is shown: localized name and texts, a color and a list of
 * content restrictions. All of it travels as one Parcelable.
 */
package com.meldalor.ident.api.domain

import android.os.Parcelable

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO

interface IVerificationStatusDescription : Parcelable {

    val alias: String

    val name: IStringVO

    val description: IStringVO

    /**
     * Nullable, unlike the other strings, so callers must handle a missing info text.
     */
    val infoText: IStringVO?

    val shortDescription: IStringVO

    val color: IColorVO

    val restrictions: List<VerificationContentRestriction>
}
