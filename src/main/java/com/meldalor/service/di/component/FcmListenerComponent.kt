/*
 * Dagger subcomponent that injects members into an FcmListener, built through its AndroidInjector
 * builder.
 */
package com.meldalor.service.di.component

import com.meldalor.service.FcmListener
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface FcmListenerComponent : AndroidInjector<FcmListener> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<FcmListener>()
}
