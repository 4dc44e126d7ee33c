/*
 * Dagger subcomponent scoped with PerFragment that performs member injection into
 * QiwiVerificationOneFragment using QiwiVerificationOneModule.
 */
package com.meldalor.di.component

import com.meldalor.di.PerFragment
import com.meldalor.di.module.QiwiVerificationOneModule
import com.meldalor.ui.view.fragment.QiwiVerificationOneFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [(QiwiVerificationOneModule::class)])
interface QiwiVerificationOneComponent : AndroidInjector<QiwiVerificationOneFragment> {

    /**
     * dagger.android seeds the fragment through this Builder on each injection.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<QiwiVerificationOneFragment>()
}
