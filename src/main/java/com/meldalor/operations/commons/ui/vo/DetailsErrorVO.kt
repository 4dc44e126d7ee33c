/*
 * Error view object holding one flag; as a plain class, equality is by identity.
 */
package com.meldalor.operations.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject

class DetailsErrorVO(
        val useBettingTermsV2: Boolean
) : IViewObject
