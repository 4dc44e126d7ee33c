/*
 * Declares a per-fragment Dagger subcomponent that injects a WebFragment from WebFragmentModule
 * bindings, built through the Android injector builder.
 */
package com.meldalor.web.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.web.di.module.WebFragmentModule
import com.meldalor.web.ui.view.WebFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [(WebFragmentModule::class)])
@PerFragment
interface WebFragmentComponent : AndroidInjector<WebFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<WebFragment>()
}
