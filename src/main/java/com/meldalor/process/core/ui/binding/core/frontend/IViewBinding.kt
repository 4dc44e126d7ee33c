/*
 * Declares a binding with an init step and a subscribe step tied to an AutoDispose scope provider.
 */
package com.meldalor.process.core.ui.binding.core.frontend

import com.uber.autodispose.ScopeProvider

interface IViewBinding
{
    fun init()

    fun subscribe(
        scope: ScopeProvider,
    )
}
