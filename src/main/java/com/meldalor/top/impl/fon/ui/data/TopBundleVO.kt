/*
 * Snapshot of sections, entities, an entity scroll-reset flag and toolbar scroll flags.
 */
package com.meldalor.top.impl.fon.ui.data

import com.meldalor.core.api.ui.vo.IViewObject

data class TopBundleVO(

    val sections: List<IViewObject>,

    val entities: List<IViewObject>,

    val shouldResetEntitiesScrollPosition: Boolean,

    val toolbarScrollFlags: Int
)
