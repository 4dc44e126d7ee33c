/*
 * Dagger-Android subcomponent that injects GosuslugiIdentCompleteFragment with bindings from
 * GosuslugiIdentCompleteModule, reached through the Builder mapped in the fragment binder.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.gosuslugi.di.module.child.GosuslugiIdentCompleteModule
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentCompleteFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Uses a scope distinct from the parent's PerChildFragment, as Dagger requires for a nested
 * subcomponent.
 */
@PerGrandChildFragment
@Subcomponent(
    modules = [
        GosuslugiIdentCompleteModule::class
    ]
)
internal interface GosuslugiIdentCompleteComponent : AndroidInjector<GosuslugiIdentCompleteFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<GosuslugiIdentCompleteFragment>()

}
