/*
 * A Dagger subcomponent, scoped per child fragment, that injects IdentMethodPartialFragment using
 * IdentMethodPartialModule. Its nested builder lets dagger-android create it with the fragment
 * instance bound as the seed.
 */
package com.meldalor.process.ident.identmethodpartial.di.component

import com.meldalor.core.di.PerChildFragment
import com.meldalor.process.ident.identmethodpartial.di.module.IdentMethodPartialModule
import com.meldalor.process.ident.identmethodpartial.ui.view.IdentMethodPartialFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [IdentMethodPartialModule::class])
@PerChildFragment
interface IdentMethodPartialComponent : AndroidInjector<IdentMethodPartialFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<IdentMethodPartialFragment>()

}
