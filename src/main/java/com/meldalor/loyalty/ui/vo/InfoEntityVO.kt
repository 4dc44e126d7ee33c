/*
 * Sealed view object for an info entry, either a plain entry with an optional image and optional
 * click URL, or a banner template.
 */
package com.meldalor.loyalty.ui.vo

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.vo.ImageVO

sealed class InfoEntityVO : IViewObject {

    data class Simple(
        val id: String,
        val image: ImageVO?,
        val clickUrl: String?
    ) : InfoEntityVO()

    data class WithTemplate(
        val id: String,
        val template: InfoBannerTemplateVO
    ) : InfoEntityVO()
}
