/*
 * Maps each verification status to a theme color attribute for its description, returned as an
 * attribute color that is resolved against the current theme later.
 */
package com.meldalor.ident.impl.ru.domain.datasource

import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.ident.api.domain.datasource.IVerificationStatusDescriptionColorResolver
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus
import com.meldalor.ident.impl.ru.R

class VerificationStatusDescriptionColorResolver :
    IVerificationStatusDescriptionColorResolver<VerificationStatus> {

    override fun defineColor(verificationStatus: VerificationStatus): IColorVO {
        // There is no else branch, so a new status will not compile until it is given a color
        // here; any PartialSimple instance matches by its type.
        val colorAttr = when (verificationStatus) {
            VerificationStatus.None -> R.attr.color_accent_negative_100
            is VerificationStatus.PartialSimple -> R.attr.color_accent_attention_100
            VerificationStatus.MediumRemote -> R.attr.color_accent_key_100
            VerificationStatus.BasicFull -> R.attr.color_accent_positive_100
        }
        return IColorVO.Attribute(colorAttr)
    }
}
