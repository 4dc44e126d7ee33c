/*
 * Supplies PictureInPicturePermissionVMDelegate instances to Dagger. create() hands back one
 * shared factory kept in a holder class, and each get() call builds a fresh delegate through
 * newInstance(), which takes no dependencies.
 */
package com.meldalor.event.impl.ui.delegate.pippermission;

import dagger.internal.Factory;

public final class PictureInPicturePermissionVMDelegate_Factory implements Factory<PictureInPicturePermissionVMDelegate> {
  @Override
  public PictureInPicturePermissionVMDelegate get() {
    return newInstance();
  }

  public static PictureInPicturePermissionVMDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PictureInPicturePermissionVMDelegate newInstance() {
    return new PictureInPicturePermissionVMDelegate();
  }

  private static final class InstanceHolder {
    private static final PictureInPicturePermissionVMDelegate_Factory INSTANCE = new PictureInPicturePermissionVMDelegate_Factory();
  }
}
