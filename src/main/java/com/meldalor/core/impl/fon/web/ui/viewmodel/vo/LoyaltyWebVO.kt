/*
 * Carries an optional title and a URL as a view object.
 */
package com.meldalor.core.impl.fon.web.ui.viewmodel.vo

import com.meldalor.core.api.ui.vo.IViewObject

data class LoyaltyWebVO(
        val title: String?,
        val url: String
) : IViewObject
