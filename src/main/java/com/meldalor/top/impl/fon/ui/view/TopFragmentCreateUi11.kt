package com.meldalor.top.impl.fon.ui.view

/**
 * Всегда возвращает true.
 */
internal object TopFragmentCreateUi11: () -> Boolean by { true }
