/*
 * Data for the auth-required row; by default, the title is the general authorization-required
 * string resource.
 */
package com.meldalor.core.impl.fon.ui.holder

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.impl.fon.R

data class AuthRequiredVO(
    val title: IStringVO = IStringVO.Resource(R.string.general_authorization_required)
) : IViewObject
