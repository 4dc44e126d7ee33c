/*
 * Immutable view data for a superexpress detail header: status text with its colour, a number, and
 * two date strings.
 */
package com.meldalor.operations.impl.ui.holder

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class SuperexpressDetailMetaHeaderVO(
    val id: String,
    val status: IStringVO,
    val statusTextColor: IColorVO,
    val number: IStringVO,
    val regDate: IStringVO,
    val timeDate: IStringVO
) : IViewObject
