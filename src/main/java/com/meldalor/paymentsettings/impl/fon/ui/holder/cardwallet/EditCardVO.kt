/*
 * Data for editing one card, identified by maskId. It holds a default name and a current name, and
 * logo may be null.
 */
package com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class EditCardVO(
    val maskId: String,
    val defaultName: IStringVO,
    val name: IStringVO,
    val logo: IImageVO?
) : IViewObject
