/*
 * Dagger subcomponent, scoped per child fragment, that injects IdentLevelFragment with
 * IdentLevelModule's bindings; its builder lets Android injection create one for each fragment
 * instance.
 */
package com.meldalor.process.ident.identlevel.di.component

import com.meldalor.core.di.PerChildFragment
import com.meldalor.process.ident.identlevel.di.module.IdentLevelModule
import com.meldalor.process.ident.identlevel.ui.view.IdentLevelFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(modules = [IdentLevelModule::class])
interface IdentLevelComponent : AndroidInjector<IdentLevelFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<IdentLevelFragment>()
}
