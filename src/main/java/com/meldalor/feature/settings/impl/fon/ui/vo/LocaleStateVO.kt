/*
 * Describes one displayable item: an id, a title text and the locale picker data it carries.
 */
package com.meldalor.feature.settings.impl.fon.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class LocaleStateVO (
    val id: String,
    val title: IStringVO,
    val localePickerVO: LocalePickerVO
) : IViewObject
