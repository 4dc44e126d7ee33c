/*
 * Dagger subcomponent with no modules of its own that injects IntentHandlingService instances via
 * an AndroidInjector builder.
 */
package com.meldalor.service.di.component

import com.meldalor.service.IntentHandlingService
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface IntentHandlingServiceComponent : AndroidInjector<IntentHandlingService> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<IntentHandlingService>()
}
