/*
 * Builds PictureInPictureController objects with their no-argument constructor; create() returns
 * one shared factory, while get() and newInstance() each make a new controller.
 */
package com.meldalor.event.commons.domain.controller;

import dagger.internal.Factory;

public final class PictureInPictureController_Factory implements Factory<PictureInPictureController> {
  @Override
  public PictureInPictureController get() {
    return newInstance();
  }

  public static PictureInPictureController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PictureInPictureController newInstance() {
    return new PictureInPictureController();
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE, and JVM class
   * initialization builds the single factory just once, even under concurrent first calls.
   */
  private static final class InstanceHolder {
    private static final PictureInPictureController_Factory INSTANCE = new PictureInPictureController_Factory();
  }
}
