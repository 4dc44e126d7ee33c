package com.meldalor.top.impl.fon.ui.view

import com.meldalor.top.impl.fon.ui.vo.TopSectionVO

/**
 * Клик по секции
 */
internal class TopFragmentUpdateDisciplines111(private val receiver: TopFragment) : (TopSectionVO) -> Unit by receiver::onSectionClicked
