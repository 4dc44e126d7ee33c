package com.meldalor.top.impl.fon.ui.view

/**
 * Нажатие на кнопку всех видов спорта в заголовке
 */
internal class TopFragmentUpdateEntities115(private val receiver: TopFragment): (Int) -> Unit by receiver::onAllSportsInHeaderButtonClicked
