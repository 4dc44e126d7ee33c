/*
 * Dagger module that supplies the host by casting the bound Fragment.
 */
package com.meldalor.unauthorizedcontrols.impl.fon.di

import androidx.fragment.app.Fragment
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsHost
import dagger.Module
import dagger.Provides

@Module
class UnauthorizedControlsHostModule {

    /**
     * Fails fast with a ClassCastException naming both types when the fragment does not implement
     * the host interface.
     */
    @Provides
    fun provideUnauthorizedControlsHost(fragment: Fragment): IUnauthorizedControlsHost = (fragment as? IUnauthorizedControlsHost)
        ?: throw ClassCastException("${IUnauthorizedControlsHost::class.java.canonicalName} expected but was ${fragment::class.java.canonicalName}")

}
