/*
 * Describes one chat attachment row as a list model whose view is built in code, not inflated from
 * a layout. Setters record values and call onMutation so the base class can detect changes made
 * after the model was added. addTo then checks that layoutParams and viewObject were both
 * assigned. At bind time the stored values are pushed onto a ChatAttachmentWidget, either fully
 * or, when a previous model of this type is given, only where they differ. equals and hashCode
 * compare the view object by value but the listeners and layout params only by whether they are
 * null, and the diffing relies on that comparison.
 */
package com.meldalor.core.support.impl.fon.ui.widget.chat.attachment;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.core.support.api.ui.vo.attachment.ChatAttachmentVO;

import java.io.File;
import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ChatAttachmentWidget_ extends EpoxyModel<ChatAttachmentWidget> implements GeneratedModel<ChatAttachmentWidget>, ChatAttachmentWidgetBuilder {
   private OnModelBoundListener<ChatAttachmentWidget_, ChatAttachmentWidget> onModelBoundListener_epoxyGeneratedModel;
   private OnModelUnboundListener<ChatAttachmentWidget_, ChatAttachmentWidget> onModelUnboundListener_epoxyGeneratedModel;
   private OnModelVisibilityStateChangedListener<ChatAttachmentWidget_, ChatAttachmentWidget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
   private OnModelVisibilityChangedListener<ChatAttachmentWidget_, ChatAttachmentWidget> onModelVisibilityChangedListener_epoxyGeneratedModel;
   private android.view.ViewGroup.LayoutParams layoutParams_LayoutParams;
   private ChatAttachmentVO viewObject_ChatAttachmentVO;
   /**
    * Both file callbacks start as null and are optional; nothing in addTo checks them.
    */
   private Function1<? super File, Unit> onRetryClickListener_Function1 = (Function1)null;
   private Function1<? super File, Unit> onRemoveClickListener_Function1 = (Function1)null;
   /**
    * Bit 0 is set once layoutParams is assigned and bit 1 once viewObject is; addTo reads these
    * bits, and reset clears them.
    */
   private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

   /**
    * Throws because buildView creates the widget in code, so there is no layout resource to
    * return.
    */
   protected int getDefaultLayout() {
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   /**
    * The base class registers the model first; the required-value checks follow in a fixed order,
    * so when both values are missing the error names layoutParams.
    */
   public void addTo(EpoxyController controller) {
      super.addTo(controller);
      this.addWithDebugValidation(controller);
      if (!this.assignedAttributes_epoxyGeneratedModel.get(0)) {
         throw new IllegalStateException("A value is required for layoutParams");
      } else if (!this.assignedAttributes_epoxyGeneratedModel.get(1)) {
         throw new IllegalStateException("A value is required for viewObject");
      }
   }

   public ChatAttachmentWidget buildView(ViewGroup parent) {
      // The new view starts with wrap-content margin params in both dimensions; bind later passes
      // the model's own layoutParams to the widget.
      ChatAttachmentWidget v = new ChatAttachmentWidget(parent.getContext());
      v.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
      return v;
   }

   public void handlePreBind(final EpoxyViewHolder holder, final ChatAttachmentWidget object, final int position) {
      // Compares the model against its state when it was added, so a setter called between adding
      // and binding surfaces here.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   /**
    * A full bind pushes all four values, including null callbacks, so a view reused from another
    * row is overwritten.
    */
   public void bind(final ChatAttachmentWidget object) {
      super.bind(object);
      object.onRetryClickListener(this.onRetryClickListener_Function1);
      object.layoutParams(this.layoutParams_LayoutParams);
      object.viewObject(this.viewObject_ChatAttachmentVO);
      object.onRemoveClickListener(this.onRemoveClickListener_Function1);
   }

   public void bind(final ChatAttachmentWidget object, EpoxyModel previousModel) {
      // If there is no previous model of this type, the code falls back to the full bind.
      if (!(previousModel instanceof ChatAttachmentWidget_)) {
         this.bind(object);
      } else {
         ChatAttachmentWidget_ that = (ChatAttachmentWidget_)previousModel;
         super.bind(object);
         // Callbacks are re-applied only when one side is null and the other is not: going from
         // null to a lambda pushes it, but swapping one non-null lambda for another leaves the
         // view's current callback in place.
         if (this.onRetryClickListener_Function1 == null != (that.onRetryClickListener_Function1 == null)) {
            object.onRetryClickListener(this.onRetryClickListener_Function1);
         }

         // layoutParams is compared the same way, by null-ness alone, so a different non-null
         // params object is not pushed here.
         if (this.layoutParams_LayoutParams == null != (that.layoutParams_LayoutParams == null)) {
            object.layoutParams(this.layoutParams_LayoutParams);
         }

         // The view object is compared with equals, and the labelled break skips the push when
         // both are equal or both are null, so an unchanged attachment does not rebind its
         // content.
         label41: {
            if (this.viewObject_ChatAttachmentVO != null) {
               if (this.viewObject_ChatAttachmentVO.equals(that.viewObject_ChatAttachmentVO)) {
                  break label41;
               }
            } else if (that.viewObject_ChatAttachmentVO == null) {
               break label41;
            }

            object.viewObject(this.viewObject_ChatAttachmentVO);
         }

         if (this.onRemoveClickListener_Function1 == null != (that.onRemoveClickListener_Function1 == null)) {
            object.onRemoveClickListener(this.onRemoveClickListener_Function1);
         }

      }
   }

   public void handlePostBind(final ChatAttachmentWidget object, int position) {
      if (this.onModelBoundListener_epoxyGeneratedModel != null) {
         // The bound listener runs before the validation below, so any change it makes to the
         // model is also covered by that check.
         this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
      }

      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   public ChatAttachmentWidget_ onBind(OnModelBoundListener<ChatAttachmentWidget_, ChatAttachmentWidget> listener) {
      this.onMutation();
      this.onModelBoundListener_epoxyGeneratedModel = listener;
      return this;
   }

   public void unbind(ChatAttachmentWidget object) {
      // After the unbind listener is notified, both file callbacks are cleared on the view so a
      // recycled widget does not keep this row's handlers.
      super.unbind(object);
      if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
         this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
      }

      object.onRetryClickListener((Function1)null);
      object.onRemoveClickListener((Function1)null);
   }

   public ChatAttachmentWidget_ onUnbind(OnModelUnboundListener<ChatAttachmentWidget_, ChatAttachmentWidget> listener) {
      this.onMutation();
      this.onModelUnboundListener_epoxyGeneratedModel = listener;
      return this;
   }

   public void onVisibilityStateChanged(int visibilityState, final ChatAttachmentWidget object) {
      // The listener is notified before the base class handles the state change; the same order is
      // used in onVisibilityChanged below.
      if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
         this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
      }

      super.onVisibilityStateChanged(visibilityState, object);
   }

   public ChatAttachmentWidget_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChatAttachmentWidget_, ChatAttachmentWidget> listener) {
      this.onMutation();
      this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
      return this;
   }

   public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final ChatAttachmentWidget object) {
      if (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
         this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
      }

      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
   }

   public ChatAttachmentWidget_ onVisibilityChanged(OnModelVisibilityChangedListener<ChatAttachmentWidget_, ChatAttachmentWidget> listener) {
      this.onMutation();
      this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
      return this;
   }

   public ChatAttachmentWidget_ layoutParams(android.view.ViewGroup.LayoutParams layoutParams) {
      // Null is rejected before anything is recorded, so a failed call leaves bit 0 and the stored
      // params unchanged.
      if (layoutParams == null) {
         throw new IllegalArgumentException("layoutParams cannot be null");
      } else {
         this.assignedAttributes_epoxyGeneratedModel.set(0);
         this.onMutation();
         this.layoutParams_LayoutParams = layoutParams;
         return this;
      }
   }

   public android.view.ViewGroup.LayoutParams layoutParams() {
      return this.layoutParams_LayoutParams;
   }

   public ChatAttachmentWidget_ viewObject(ChatAttachmentVO viewObject) {
      // Like layoutParams, this setter is required: it sets bit 1, which addTo checks.
      if (viewObject == null) {
         throw new IllegalArgumentException("viewObject cannot be null");
      } else {
         this.assignedAttributes_epoxyGeneratedModel.set(1);
         this.onMutation();
         this.viewObject_ChatAttachmentVO = viewObject;
         return this;
      }
   }

   public ChatAttachmentVO viewObject() {
      return this.viewObject_ChatAttachmentVO;
   }

   public ChatAttachmentWidget_ onRetryClickListener(Function1<? super File, Unit> onRetryClickListener) {
      this.onMutation();
      this.onRetryClickListener_Function1 = onRetryClickListener;
      return this;
   }

   public Function1<? super File, Unit> onRetryClickListener() {
      return this.onRetryClickListener_Function1;
   }

   public ChatAttachmentWidget_ onRemoveClickListener(Function1<? super File, Unit> onRemoveClickListener) {
      this.onMutation();
      this.onRemoveClickListener_Function1 = onRemoveClickListener;
      return this;
   }

   public Function1<? super File, Unit> onRemoveClickListener() {
      return this.onRemoveClickListener_Function1;
   }

   /**
    * Returns a constant rather than a layout id, since this model has no layout resource.
    */
   protected int getViewType() {
      return 0;
   }

   /**
    * Always takes the whole row: with a total span count of 3 it returns 3, whatever the position
    * or item count.
    */
   public int getSpanSize(int totalSpanCount, int position, int itemCount) {
      return totalSpanCount;
   }

   public ChatAttachmentWidget_ id(long id) {
      super.id(id);
      return this;
   }

   public ChatAttachmentWidget_ id(Number... ids) {
      super.id(ids);
      return this;
   }

   public ChatAttachmentWidget_ id(long id1, long id2) {
      super.id(id1, id2);
      return this;
   }

   public ChatAttachmentWidget_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   public ChatAttachmentWidget_ id(CharSequence key, CharSequence... otherKeys) {
      super.id(key, otherKeys);
      return this;
   }

   public ChatAttachmentWidget_ id(CharSequence key, long id) {
      super.id(key, id);
      return this;
   }

   /**
    * Rejects any layout id, matching getDefaultLayout, because the view only comes from buildView.
    */
   public ChatAttachmentWidget_ layout(int layoutRes) {
      throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
   }

   public ChatAttachmentWidget_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
      super.spanSizeOverride(spanSizeCallback);
      return this;
   }

   public ChatAttachmentWidget_ show() {
      super.show();
      return this;
   }

   public ChatAttachmentWidget_ show(boolean show) {
      super.show(show);
      return this;
   }

   public ChatAttachmentWidget_ hide() {
      super.hide();
      return this;
   }

   /**
    * Returns the model to its initial state, with the assigned bits cleared, so addTo fails again
    * until layoutParams and viewObject are set anew.
    */
   public ChatAttachmentWidget_ reset() {
      this.onModelBoundListener_epoxyGeneratedModel = null;
      this.onModelUnboundListener_epoxyGeneratedModel = null;
      this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
      this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
      this.assignedAttributes_epoxyGeneratedModel.clear();
      this.layoutParams_LayoutParams = null;
      this.viewObject_ChatAttachmentVO = null;
      this.onRetryClickListener_Function1 = (Function1)null;
      this.onRemoveClickListener_Function1 = (Function1)null;
      super.reset();
      return this;
   }

   /**
    * Listeners and layoutParams count as equal when both are null or both are non-null; only the
    * view object is compared by value. Two models that differ only in their layoutParams instances
    * are therefore equal.
    */
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof ChatAttachmentWidget_)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         ChatAttachmentWidget_ that = (ChatAttachmentWidget_)o;
         if (this.onModelBoundListener_epoxyGeneratedModel == null != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
         } else if (this.onModelUnboundListener_epoxyGeneratedModel == null != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
         } else if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
         } else if (this.onModelVisibilityChangedListener_epoxyGeneratedModel == null != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
         } else if (this.layoutParams_LayoutParams == null != (that.layoutParams_LayoutParams == null)) {
            return false;
         } else if (this.viewObject_ChatAttachmentVO != null) {
            if (!this.viewObject_ChatAttachmentVO.equals(that.viewObject_ChatAttachmentVO)) {
               return false;
            }
         } else if (that.viewObject_ChatAttachmentVO != null) {
            return false;
         }

         if (this.onRetryClickListener_Function1 == null != (that.onRetryClickListener_Function1 == null)) {
            return false;
         } else {
            return this.onRemoveClickListener_Function1 == null == (that.onRemoveClickListener_Function1 == null);
         }
      }
   }

   /**
    * Mirrors equals, so equal models get equal hashes: each term is folded in as 31 times the
    * running value plus either a 1/0 null flag or, for the view object, its own hash. With a base
    * hash of 0 and only the bound listener set, the first step gives 31*0+1=1, and the next gives
    * 31*1+0=31.
    */
   public int hashCode() {
      int _result = super.hashCode();
      _result = 31 * _result + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
      _result = 31 * _result + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
      _result = 31 * _result + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
      _result = 31 * _result + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
      _result = 31 * _result + (this.layoutParams_LayoutParams != null ? 1 : 0);
      _result = 31 * _result + (this.viewObject_ChatAttachmentVO != null ? this.viewObject_ChatAttachmentVO.hashCode() : 0);
      _result = 31 * _result + (this.onRetryClickListener_Function1 != null ? 1 : 0);
      _result = 31 * _result + (this.onRemoveClickListener_Function1 == null ? 0 : 1);
      return _result;
   }

   /**
    * Only the layout params and the view object are printed here; the listeners are left out, and
    * the base class text is appended after the closing brace.
    */
   public String toString() {
      return "ChatAttachmentWidget_{layoutParams_LayoutParams=" + this.layoutParams_LayoutParams + ", viewObject_ChatAttachmentVO=" + this.viewObject_ChatAttachmentVO + "}" + super.toString();
   }
}
