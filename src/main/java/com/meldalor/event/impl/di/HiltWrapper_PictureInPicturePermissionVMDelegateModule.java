/*
 * Pulls PictureInPicturePermissionVMDelegateModule's bindings into any component that installs
 * this module.
 */
package com.meldalor.event.impl.di;

import dagger.Module;

@Module(
    includes = PictureInPicturePermissionVMDelegateModule.class
)
public final class HiltWrapper_PictureInPicturePermissionVMDelegateModule {
}
