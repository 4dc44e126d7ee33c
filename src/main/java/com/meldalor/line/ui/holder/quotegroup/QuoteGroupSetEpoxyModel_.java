/*
 * Configures an Epoxy list model for a quote-group set row. Each setter records a view object, a
 * quote click callback, a shared view pool or a lifecycle listener, then returns the same model so
 * calls can be chained. Epoxy drives the rest: addTo registers the model with a controller, the
 * pre- and post-bind hooks check that its state stayed fixed, and unbind and the visibility
 * callbacks pass events on to the stored listeners. Every setter calls onMutation before writing,
 * so that Epoxy can catch changes made after the model was added.
 */
package com.meldalor.line.ui.holder.quotegroup;

import android.view.ViewParent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.R;
import com.meldalor.data.vo.QuoteVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class QuoteGroupSetEpoxyModel_ extends QuoteGroupSetEpoxyModel implements GeneratedModel<QuoteGroupSetEpoxyModel.Holder>, QuoteGroupSetEpoxyModelBuilder {
    /**
     * Each optional listener stays null until its setter is called. Only whether it is null takes
     * part in equals and hashCode.
     */
    private OnModelBoundListener<QuoteGroupSetEpoxyModel_, QuoteGroupSetEpoxyModel.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<QuoteGroupSetEpoxyModel_, QuoteGroupSetEpoxyModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<QuoteGroupSetEpoxyModel_, QuoteGroupSetEpoxyModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<QuoteGroupSetEpoxyModel_, QuoteGroupSetEpoxyModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo and records the model's state at the moment it joins the
        // controller. The later validate calls compare against this recorded state.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,     final QuoteGroupSetEpoxyModel.Holder dataBindingHolder, final int position) {
        // Compares the current state with the state recorded in addTo. A change made between
        // adding and binding is reported with this message and the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final QuoteGroupSetEpoxyModel.Holder object,     final int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }

        // Runs after the bound listener, so a change made inside that listener is also reported.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public QuoteGroupSetEpoxyModel_ onBind(
        OnModelBoundListener<QuoteGroupSetEpoxyModel_, QuoteGroupSetEpoxyModel.Holder> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(QuoteGroupSetEpoxyModel.Holder object) {
        // Base cleanup runs first; the unbound listener is called afterwards.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public QuoteGroupSetEpoxyModel_ onUnbind(
        OnModelUnboundListener<QuoteGroupSetEpoxyModel_, QuoteGroupSetEpoxyModel.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,     QuoteGroupSetEpoxyModel.Holder object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            // The caller's listener sees the event before the base class handles it.
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public QuoteGroupSetEpoxyModel_ onVisibilityStateChanged(
        OnModelVisibilityStateChangedListener<QuoteGroupSetEpoxyModel_, QuoteGroupSetEpoxyModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth,    QuoteGroupSetEpoxyModel.Holder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public QuoteGroupSetEpoxyModel_ onVisibilityChanged(
        OnModelVisibilityChangedListener<QuoteGroupSetEpoxyModel_, QuoteGroupSetEpoxyModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public QuoteGroupSetEpoxyModel_ viewObject(QuoteGroupSetVO viewObject) {
        onMutation();
        // viewObject is the only property compared by value. Replacing it with an unequal object
        // therefore makes the model unequal to its previous state.
        this.viewObject = viewObject;
        return this;
    }

    public QuoteGroupSetVO viewObject() {
        return viewObject;
    }

    @Override
    public QuoteGroupSetEpoxyModel_ onQuoteClickListener(
            Function1<? super QuoteVO, Unit> onQuoteClickListener) {
        onMutation();
        // The callback is compared only by whether it is null. Swapping one non-null lambda for
        // another leaves the model equal.
        this.onQuoteClickListener = onQuoteClickListener;
        return this;
    }

    public Function1<? super QuoteVO, Unit> onQuoteClickListener() {
        return onQuoteClickListener;
    }

    @Override
    public QuoteGroupSetEpoxyModel_ pool(RecyclerView.RecycledViewPool pool) {
        onMutation();
        // The pool is also compared only by whether it is null.
        this.pool = pool;
        return this;
    }

    public RecyclerView.RecycledViewPool pool() {
        return pool;
    }

    @Override
    public QuoteGroupSetEpoxyModel_ id(long id) {
        // The id overloads delegate to the base class and only narrow the return type, so chained
        // calls keep this model's type.
        super.id(id);
        return this;
    }

    @Override
    public QuoteGroupSetEpoxyModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public QuoteGroupSetEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public QuoteGroupSetEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public QuoteGroupSetEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public QuoteGroupSetEpoxyModel_ id(CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public QuoteGroupSetEpoxyModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public QuoteGroupSetEpoxyModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public QuoteGroupSetEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public QuoteGroupSetEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public QuoteGroupSetEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected QuoteGroupSetEpoxyModel.Holder createNewHolder(ViewParent parent) {
        // The holder is built without using the parent view.
        return new QuoteGroupSetEpoxyModel.Holder();
    }

    @Override
    public QuoteGroupSetEpoxyModel_ reset() {
        // Clears every property set in this class before the base reset, so a reused model starts
        // blank.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.viewObject = null;
        this.onQuoteClickListener = null;
        this.pool = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QuoteGroupSetEpoxyModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        QuoteGroupSetEpoxyModel_ that = (QuoteGroupSetEpoxyModel_) o;
        // Listeners count as equal when both are set or both are null. For example, two models
        // with equal view objects and different non-null click lambdas compare equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Null-safe comparison: two null view objects are equal, while one null and one non-null
        // are not.
        if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) {
            return false;
        }
        if ((onQuoteClickListener == null) != (that.onQuoteClickListener == null)) {
            return false;
        }
        if ((pool == null) != (that.pool == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals. Each presence flag adds 0 or 1 and viewObject adds its own hash, folded
        // with a factor of 31. Example: if the base hash is 0 and only the bound listener is set,
        // the steps give 1, 31, 961, 29791, 923521, 28629151, 887503681.
        int _result = super.hashCode();
        _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (viewObject != null ? viewObject.hashCode() : 0);
        _result = 31 * _result + (onQuoteClickListener != null ? 1 : 0);
        _result = 31 * _result + (pool != null ? 1 : 0);
        return _result;
    }

    @Override
    public String toString() {
        // Shows only viewObject and pool, followed by the base class text.
        return "QuoteGroupSetEpoxyModel_{" +
                "viewObject=" + viewObject +
                ", pool=" + pool +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // Epoxy uses this layout when layout() has not been called.
        return R.layout.vh_quote_group_set;
    }
}
