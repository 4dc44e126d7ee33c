/*
 * Relays a no-argument balance click to the fragment's deposit handler.
 */
package com.meldalor.operations.impl.ui.view

class DepositClick(private val fragment: OperationsFragment): () -> Unit {

    override fun invoke() {
        fragment.onDepositClickListener()
    }
}
