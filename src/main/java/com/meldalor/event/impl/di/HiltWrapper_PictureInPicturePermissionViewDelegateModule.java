/*
 * Pulls PictureInPicturePermissionViewDelegateModule's bindings into any component that installs
 * this module.
 */
package com.meldalor.event.impl.di;

import dagger.Module;

@Module(
    includes = PictureInPicturePermissionViewDelegateModule.class
)
public final class HiltWrapper_PictureInPicturePermissionViewDelegateModule {
}
