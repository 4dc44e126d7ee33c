/*
 * PerFragment-scoped Dagger subcomponent that injects VerificationMethodFragment from
 * VerificationMethodModule.
 */
package com.meldalor.di.component

import com.meldalor.di.PerFragment
import com.meldalor.di.module.VerificationMethodModule
import com.meldalor.ui.view.fragment.VerificationMethodFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [(VerificationMethodModule::class)])
interface VerificationMethodComponent : AndroidInjector<VerificationMethodFragment> {

    /**
     * The AndroidInjector.Builder base binds the fragment instance each time dagger.android
     * creates this subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<VerificationMethodFragment>()
}
