/*
 * Maps each verification status to a non-null IColorVO.
 */
package com.meldalor.ident.api.domain.datasource

import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.ident.api.domain.IVerificationStatus

interface IVerificationStatusDescriptionColorResolver<in VS : IVerificationStatus> {

    fun defineColor(verificationStatus: VS): IColorVO
}
