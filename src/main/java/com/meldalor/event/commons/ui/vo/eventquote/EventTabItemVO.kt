/*
 * Immutable tab entry with an id and a selected flag, whose content is either an image or a text,
 * held in the sealed Type.
 */
package com.meldalor.event.commons.ui.vo.eventquote

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class EventTabItemVO(
    val id: String,
    val type: Type,
    val isSelected: Boolean
) : IViewObject {

    /**
     * Image and Text are the only subclasses, so a when over Type that covers both is exhaustive
     * without an else branch.
     */
    sealed class Type {
        data class Image(val image: IImageVO) : Type()
        data class Text(val text: IStringVO) : Type()
    }
}
