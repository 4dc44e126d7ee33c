/*
 * A Dagger subcomponent, scoped per child fragment, that injects IdentMethodFullFragment from the
 * bindings of IdentMethodFullModule. Its Builder lets the parent graph create it through
 * dagger-android's AndroidInjector.
 */
package com.meldalor.process.ident.identmethodfull.di.component

import com.meldalor.core.di.PerChildFragment
import com.meldalor.process.ident.identmethodfull.di.module.IdentMethodFullModule
import com.meldalor.process.ident.identmethodfull.ui.view.IdentMethodFullFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(modules = [IdentMethodFullModule::class])
interface IdentMethodFullComponent : AndroidInjector<IdentMethodFullFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<IdentMethodFullFragment>()
}
