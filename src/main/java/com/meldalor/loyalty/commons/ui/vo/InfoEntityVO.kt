/*
 * Describes one info banner in two shapes: Simple carries its own image and click link, while
 * WithTemplate is drawn from an InfoBannerTemplateVO.
 */
package com.meldalor.loyalty.commons.ui.vo

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IViewObjectV2
import com.meldalor.core.api.ui.vo.IViewObject

sealed class InfoEntityVO : IViewObject, IViewObjectV2 {

    /**
     * id overrides the view-object interfaces, while entityId is stored as its own field.
     */
    data class Simple(
        override val id: String,
        val entityId: String,
        val image: IImageVO?,
        val imageFileName: String?,
        val clickUrl: String?,
        val isClosable: Boolean
    ) : InfoEntityVO()

    /**
     * Unlike Simple, image here is a plain String rather than an IImageVO.
     */
    data class WithTemplate(
        override val id: String,
        val entityId: String,
        val template: InfoBannerTemplateVO,
        val isClosable: Boolean,
        val image: String?,
        val imageFileName: String?
    ) : InfoEntityVO()
}
