package com.meldalor.appupdate.impl.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set attributes from {@link ReleaseNoteTextWidget}.
 *
 * <p>This interface is implemented by {@link ReleaseNoteTextWidget_} to set its attributes.
 */
public interface ReleaseNoteTextWidgetBuilder {

  /** Set the model's id. */
  ReleaseNoteTextWidgetBuilder id(long id);

  /** Set the model's id. */
  ReleaseNoteTextWidgetBuilder id(long id, long id2);

  /** Set the model's id. */
  ReleaseNoteTextWidgetBuilder id(CharSequence id);

  /** Set the model's id. */
  ReleaseNoteTextWidgetBuilder id(CharSequence id, long id2);

  /** Set the model's id. */
  ReleaseNoteTextWidgetBuilder id(CharSequence id, CharSequence... otherIds);

  /** Set the model's id. */
  ReleaseNoteTextWidgetBuilder id(Number... ids);

  /** Set an OnModelBoundListener. */
  ReleaseNoteTextWidgetBuilder onBind(
      OnModelBoundListener<ReleaseNoteTextWidget_, ReleaseNoteTextWidget> listener);

  /** Set an OnModelUnboundListener. */
  ReleaseNoteTextWidgetBuilder onUnbind(
      OnModelUnboundListener<ReleaseNoteTextWidget_, ReleaseNoteTextWidget> listener);

  /** Set a VisibilityStateChanged callback. */
  ReleaseNoteTextWidgetBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ReleaseNoteTextWidget_, ReleaseNoteTextWidget> listener);

  /** Set a Visibility changed callback. */
  ReleaseNoteTextWidgetBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ReleaseNoteTextWidget_, ReleaseNoteTextWidget> listener);

  /**
   * Set a callback that sets the number of spans that this model takes up. If using a GridLayoutManager
   * your LayoutManager should use {@link GridLayoutManager#setSpanSizeLookup(GridLayoutManager.SpanSizeLookup)}
   */
  ReleaseNoteTextWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the bullet text to show. It must be called before the model is added to a controller.
   * Because the argument is typed as ReleaseNote.SimpleText, only that nested type is accepted.
   * Changing this attribute after the model has been added to a controller and before it is bound
   * breaks the controller's check that state has not changed since it was added.
   */
  ReleaseNoteTextWidgetBuilder viewObject(ReleaseNote.SimpleText viewObject);
}
