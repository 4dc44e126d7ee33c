/*
 * Article screen state: the view objects to render plus the rich-text content state, which may be
 * null.
 */
package com.meldalor.feature.helpcenter.commons.ui.viewstates

import com.welmedor.rtrenderer.android.api.data.RTContentState
import com.meldalor.core.api.ui.vo.IViewObject

data class HelpCenterArticleViewState(
    val content: List<IViewObject>,
    val contentState: RTContentState?
)
