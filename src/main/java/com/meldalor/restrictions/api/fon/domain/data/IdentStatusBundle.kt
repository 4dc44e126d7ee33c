/*
 * Pairs the proceed text with the verification status description; either may be null.
 */
package com.meldalor.restrictions.api.fon.domain.data

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.ident.api.domain.IVerificationStatusDescription

data class IdentStatusBundle(
		val proceedText: IStringVO?,
		val description: IVerificationStatusDescription?
)
