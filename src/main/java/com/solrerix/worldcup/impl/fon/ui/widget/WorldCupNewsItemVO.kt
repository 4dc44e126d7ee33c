/*
 * Holds the id, image and title that one news card displays.
 */
package com.solrerix.worldcup.impl.fon.ui.widget

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class WorldCupNewsItemVO(
    val id: String,
    val image: IImageVO,
    val title: IStringVO
) : IViewObject
