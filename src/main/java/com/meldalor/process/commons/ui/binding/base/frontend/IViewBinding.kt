/*
 * Defines a binding's setup step and its subscription within an AutoDispose scope.
 */
package com.meldalor.process.commons.ui.binding.base.frontend

import com.uber.autodispose.ScopeProvider

interface IViewBinding {
    fun init()
    fun subscribe(scope: ScopeProvider)
}
