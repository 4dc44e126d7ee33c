/*
 * Dagger subcomponent that injects a QiwiVerificationFragment using only QiwiVerificationModule,
 * with a generated Builder and a PerFragment scope for any scoped bindings.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.QiwiVerificationModule
import com.meldalor.ui.view.fragment.QiwiVerificationFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [QiwiVerificationModule::class])
interface QiwiVerificationComponent : AndroidInjector<QiwiVerificationFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<QiwiVerificationFragment>()
}
