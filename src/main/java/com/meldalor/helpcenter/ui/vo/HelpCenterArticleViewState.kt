/*
 * Article screen state: view objects to show, plus an optional renderer content state.
 */
package com.meldalor.helpcenter.ui.vo

import com.welmedor.rtrenderer.android.api.data.RTContentState
import com.meldalor.android.ui.vo.IViewObject

data class HelpCenterArticleViewState(
    val content: List<IViewObject>,
    val contentState: RTContentState?
)
