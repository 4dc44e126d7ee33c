/*
 * Internal Dagger module, declared as an interface, that binds
 * PictureInPicturePermissionViewDelegate as IPictureInPicturePermissionViewDelegate.
 */
package com.meldalor.event.impl.di

import com.meldalor.event.api.ui.delegate.pippermission.IPictureInPicturePermissionViewDelegate
import com.meldalor.event.impl.ui.delegate.pippermission.PictureInPicturePermissionViewDelegate

import dagger.Binds
import dagger.Module

@Module
internal interface PictureInPicturePermissionViewDelegateModule {

    /**
     * With no scope here, each injection gets a new instance unless the implementation is scoped.
     */
    @Binds
    fun bindPictureInPicturePermissionViewDelegate(
        impl: PictureInPicturePermissionViewDelegate
    ): IPictureInPicturePermissionViewDelegate
}
