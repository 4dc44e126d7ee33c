package com.meldalor.top.impl.fon.ui.view

import com.meldalor.restrictions.api.fon.domain.data.LimitationVO
import com.meldalor.restrictions.commons.util.LimitationsUtil

/**
 * Проверка, показывается ли ограничение для ставок.
 */
internal class TopFragmentCreateUi6(private val receiver: LimitationsUtil): (LimitationVO<*, *>) -> Boolean by receiver::isLimitationShownForBetting
