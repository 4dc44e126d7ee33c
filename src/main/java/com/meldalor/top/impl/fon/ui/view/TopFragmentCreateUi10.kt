package com.meldalor.top.impl.fon.ui.view

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO

/**
 * Проверка, что ограничение задано.
 */
internal object TopFragmentCreateUi10 : (LimitationVO<*, *>?) -> Boolean by { it != null }
