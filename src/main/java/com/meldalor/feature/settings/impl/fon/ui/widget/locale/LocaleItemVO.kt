/*
 * One locale row's data plus whether it is the currently chosen locale.
 */
package com.meldalor.feature.settings.impl.fon.ui.widget.locale

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.settings.api.ui.data.LocaleState

data class LocaleItemVO(
    val localeState: LocaleState,
    val isSelected: Boolean,
) : IViewObject
