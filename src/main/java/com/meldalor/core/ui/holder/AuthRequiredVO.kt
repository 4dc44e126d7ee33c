/*
 * A view object for the sign-in prompt item. By default it shows a theme image attribute and a
 * generic authorization-required text.
 */
package com.meldalor.core.ui.holder

import com.meldalor.R
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO

data class AuthRequiredVO(
    val image: ImageVO = ImageVO.Attribute(R.attr.empty_state_tee_shirt),
    val description: StringVO = StringVO.Resource(R.string.general_authorization_required)
) : IViewObject
