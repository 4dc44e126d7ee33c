package com.solrerix.ui.password_recovery.widget.sendcode

import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.IViewObjectV2
import com.meldalor.core.api.ui.vo.IViewObject

/**
 * Model to describe [SendCodeHeaderWidget]
 *
 */
data class SendCodeHeaderVO(
    override val id: String,
    val title: IStringVO,
    val login: IStringVO?,
) : IViewObject, IViewObjectV2
