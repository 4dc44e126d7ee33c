package com.meldalor.top.impl.fon.ui.view

import com.meldalor.top.impl.fon.ui.widget.AllSportInDisciplineButtonVO

/**
 * Нажатие на кнопку всех событий дисциплины
 */
internal class TopFragmentUpdateEntities119(private val receiver: TopFragment): (AllSportInDisciplineButtonVO) -> Unit by receiver::onAllSportInDisciplineButtonClick
