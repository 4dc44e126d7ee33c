/*
 * Internal Dagger module, declared as an interface, that binds
 * PictureInPicturePermissionVMDelegate as IPictureInPicturePermissionVMDelegate.
 */
package com.meldalor.event.impl.di

import com.meldalor.event.api.ui.delegate.pippermission.IPictureInPicturePermissionVMDelegate
import com.meldalor.event.impl.ui.delegate.pippermission.PictureInPicturePermissionVMDelegate

import dagger.Binds
import dagger.Module

@Module
internal interface PictureInPicturePermissionVMDelegateModule {

    /**
     * Unscoped, so instance reuse depends only on the implementation's own scope.
     */
    @Binds
    fun bindPictureInPicturePermissionVMDelegate(
        impl: PictureInPicturePermissionVMDelegate
    ): IPictureInPicturePermissionVMDelegate
}
