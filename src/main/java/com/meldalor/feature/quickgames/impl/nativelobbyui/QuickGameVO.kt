/*
 * Describes one quick game for display; QuickGameWidget shows caption, image and logo, and passes
 * caption and alias to clicks.
 */
package com.meldalor.feature.quickgames.impl.nativelobbyui

import com.solrerix.core.common.data.UrlData
import com.meldalor.core.api.ui.vo.IViewObject

data class QuickGameVO(
    val id: Int,
    val quickGameImageUrl: UrlData?,
    val providerLogoUrl: UrlData?,
    val isNew: Boolean,
    val caption: String,
    val description: String,
    val alias: String
) : IViewObject
