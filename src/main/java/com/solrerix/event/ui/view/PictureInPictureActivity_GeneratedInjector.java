/*
 * Declares one method that receives a PictureInPictureActivity instance to act on.
 */
package com.solrerix.event.ui.view;

public interface PictureInPictureActivity_GeneratedInjector {
  void injectPictureInPictureActivity(PictureInPictureActivity pictureInPictureActivity);
}
