package com.meldalor.top.impl.fon.ui.view

/**
 * Выбор пункта умного фильтра
 */
internal class TopFragmentUpdateEntities111(private val receiver: TopFragment): (Int) -> Unit by receiver::onSmartFilterSelected
