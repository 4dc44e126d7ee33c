/*
 * Describes one tab: its id, whether it is selected, and whether it shows an image or a text
 * label, chosen by Type.
 */
package com.meldalor.event.ui.holder.eventquote

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO

data class EventTabItemVO(
    val id: String,
    val type: Type,
    val isSelected: Boolean
) : IViewObject {
    sealed class Type {
        data class Image(val image: ImageVO) : Type()
        data class Text(val text: StringVO) : Type()
    }
}
