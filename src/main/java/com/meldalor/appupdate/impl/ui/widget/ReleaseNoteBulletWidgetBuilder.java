package com.meldalor.appupdate.impl.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set attributes from {@link ReleaseNoteBulletWidget}.
 *
 * <p>This interface is implemented by {@link ReleaseNoteBulletWidget_} to set its attributes.
 */
public interface ReleaseNoteBulletWidgetBuilder {

  /** Set the model's id. */
  ReleaseNoteBulletWidgetBuilder id(long id);

  /** Set the model's id. */
  ReleaseNoteBulletWidgetBuilder id(long id, long id2);

  /** Set the model's id. */
  ReleaseNoteBulletWidgetBuilder id(CharSequence id);

  /** Set the model's id. */
  ReleaseNoteBulletWidgetBuilder id(CharSequence id, long id2);

  /** Set the model's id. */
  ReleaseNoteBulletWidgetBuilder id(CharSequence id, CharSequence... otherIds);

  /** Set the model's id. */
  ReleaseNoteBulletWidgetBuilder id(Number... ids);

  /** Set an OnModelBoundListener. */
  ReleaseNoteBulletWidgetBuilder onBind(
      OnModelBoundListener<ReleaseNoteBulletWidget_, ReleaseNoteBulletWidget> listener);

  /** Set an OnModelUnboundListener. */
  ReleaseNoteBulletWidgetBuilder onUnbind(
      OnModelUnboundListener<ReleaseNoteBulletWidget_, ReleaseNoteBulletWidget> listener);

  /** Set a VisibilityStateChanged callback. */
  ReleaseNoteBulletWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ReleaseNoteBulletWidget_, ReleaseNoteBulletWidget> listener);

  /** Set a Visibility changed callback. */
  ReleaseNoteBulletWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ReleaseNoteBulletWidget_, ReleaseNoteBulletWidget> listener);

  /**
   * Set a callback that sets the number of spans that this model takes up. If using a GridLayoutManager
   * your LayoutManager should use {@link GridLayoutManager#setSpanSizeLookup(GridLayoutManager.SpanSizeLookup)}
   */
  ReleaseNoteBulletWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the bullet text to show. It must be called before the model is added to a controller.
   * Because the argument is typed as ReleaseNote.BulletText, only that nested type is accepted.
   * Changing this attribute after the model has been added to a controller and before it is bound
   * breaks the controller's check that state has not changed since it was added.
   */
  ReleaseNoteBulletWidgetBuilder viewObject(ReleaseNote.BulletText viewObject);
}
