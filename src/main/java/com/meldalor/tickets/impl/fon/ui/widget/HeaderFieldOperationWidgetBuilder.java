/*
 * Declares the chained setter contract for a model of HeaderFieldOperationWidget. It covers a
 * required Operation state, several forms of id, span sizing, and bind, unbind and visibility
 * listeners. Every method returns the builder, so calls can be chained.
 */
package com.meldalor.tickets.impl.fon.ui.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.tickets.commons.ui.vo.TicketFieldHeaderValueVO;

public interface  HeaderFieldOperationWidgetBuilder {

  HeaderFieldOperationWidgetBuilder acceptState(TicketFieldHeaderValueVO.Operation acceptState) ;

  /**
   * The id overloads accept one long, several numbers, two longs, a string key, several string
   * keys, or a key paired with a long.
   */
  HeaderFieldOperationWidgetBuilder id(long id);

  HeaderFieldOperationWidgetBuilder id(Number... ids) ;

  HeaderFieldOperationWidgetBuilder id(long id1, long id2) ;

  HeaderFieldOperationWidgetBuilder id(CharSequence key) ;

  HeaderFieldOperationWidgetBuilder id(CharSequence key, CharSequence... otherKeys) ;

  HeaderFieldOperationWidgetBuilder id(CharSequence key, long id);

  HeaderFieldOperationWidgetBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) ;

  /**
   * The listener setters are typed with both the model class HeaderFieldOperationWidget_ and its
   * view, so a callback receives each of them.
   */
  HeaderFieldOperationWidgetBuilder onBind(OnModelBoundListener<HeaderFieldOperationWidget_, HeaderFieldOperationWidget> listener) ;

  HeaderFieldOperationWidgetBuilder onUnbind(OnModelUnboundListener<HeaderFieldOperationWidget_, HeaderFieldOperationWidget> listener) ;

  HeaderFieldOperationWidgetBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HeaderFieldOperationWidget_, HeaderFieldOperationWidget> listener) ;

  HeaderFieldOperationWidgetBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HeaderFieldOperationWidget_, HeaderFieldOperationWidget> listener) ;

}
