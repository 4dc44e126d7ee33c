package com.meldalor.top.impl.fon.ui.view

/**
 * Всегда возвращает true.
 */
internal object TopFragmentCreateUi9: () -> Boolean by { true }
