package com.meldalor.core.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject

/**
 * A progress row; the creation time tells apart rows made by different mappings.
 */
data class ProgressBarVO(val timeCreation: Long) : IViewObject {
    /**
     * The creation time identifies the row, so a new loader row gets a new id.
     */
    val id: Long get() = timeCreation
}
