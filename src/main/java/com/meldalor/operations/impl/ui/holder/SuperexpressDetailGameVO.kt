/*
 * Immutable display data for one superexpress game row; the three nullable result fields drive
 * whether the result block appears.
 */
package com.meldalor.operations.impl.ui.holder

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class SuperexpressDetailGameVO(
    val id: String,
    val stakeName: IStringVO,
    val stakeNameTextColor: IColorVO,
    val stakeNumber: IStringVO,
    val eventName: IStringVO,
    val icon: IImageVO,
    val resultBackgroundColor: IColorVO?,
    val resultName: IStringVO?,
    val score: IStringVO?
) : IViewObject
