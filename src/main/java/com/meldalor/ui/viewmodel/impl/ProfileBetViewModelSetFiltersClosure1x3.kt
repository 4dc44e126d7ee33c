/*
 * Accepts every operation whatever its fields, so filtering with it keeps the whole list.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.sdk.history.model.Operation

/**
 * Предикат, пропускающий любую операцию
 */
internal object ProfileBetViewModelSetFiltersClosure1x3 : (Operation) -> Boolean {
    override fun invoke(operation: Operation) = true
}
