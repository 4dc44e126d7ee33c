/*
 * Describes one selectable locale: its tag and Locale, two display captions (one native), and an
 * optional flag image.
 */
package com.meldalor.settings.api.ui.data

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO

import java.util.Locale

data class LocaleState(
    val localeTag: String,
    val locale: Locale,
    val localeCaption: IStringVO,
    val nativeCaption: IStringVO,
    val flag: IImageVO?
)
