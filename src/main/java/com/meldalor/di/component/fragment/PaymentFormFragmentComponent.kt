/*
 * Dagger subcomponent that injects a PaymentFormFragment with bindings from
 * PaymentFormFragmentModule plus whatever ancestor components expose; the generated Builder seeds
 * the fragment instance before build.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.PaymentFormFragmentModule
import com.meldalor.ui.view.fragment.PaymentFormFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
        modules = [
            PaymentFormFragmentModule::class
        ]
)
interface PaymentFormFragmentComponent: AndroidInjector<PaymentFormFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PaymentFormFragment>()

}
