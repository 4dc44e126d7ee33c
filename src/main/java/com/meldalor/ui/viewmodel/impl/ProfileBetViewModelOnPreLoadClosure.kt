package com.meldalor.ui.viewmodel.impl

/**
 * Пустое действие, вызываемое перед загрузкой
 */
internal object ProfileBetViewModelOnPreLoadClosure : () -> Unit {
    /**
     * A no-op default, so nothing runs before a load unless this is replaced.
     */
    override operator fun invoke() = Unit
}
