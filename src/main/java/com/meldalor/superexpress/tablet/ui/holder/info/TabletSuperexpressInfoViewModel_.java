/*
 * Extends the info row model with chainable setters, slots for bind, unbind and visibility
 * listeners, and value-based equals and hashCode so that Epoxy can tell whether a row's content
 * changed. A controller adds the model through addTo, which also starts debug validation. The two
 * validate calls around binding then check that nothing changed the model after it was added or
 * during the bind. Each data and listener setter here calls onMutation before writing its field,
 * and that call is how those changes get noticed. reset clears every listener and data field back
 * to null before handing off to the superclass.
 */
package com.meldalor.superexpress.tablet.ui.holder.info;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.data.util.CurrencyFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TabletSuperexpressInfoViewModel_ extends TabletSuperexpressInfoViewModel
        implements GeneratedModel<TabletSuperexpressInfoViewModel.Holder>,
        TabletSuperexpressInfoViewModelBuilder {
    /**
     * Called from handlePostBind once binding is done. equals and hashCode only check whether it
     * is set, not which listener it is.
     */
    private OnModelBoundListener<TabletSuperexpressInfoViewModel_, TabletSuperexpressInfoViewModel.Holder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TabletSuperexpressInfoViewModel_, TabletSuperexpressInfoViewModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<TabletSuperexpressInfoViewModel_, TabletSuperexpressInfoViewModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<TabletSuperexpressInfoViewModel_, TabletSuperexpressInfoViewModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo, so Epoxy records the model's state only once it belongs to the
        // controller. The validate calls in handlePreBind and handlePostBind compare against that
        // recorded state.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, TabletSuperexpressInfoViewModel.Holder object, final int position) {
        // Fails with this message if a setter changed the model after addTo and before binding
        // began.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(TabletSuperexpressInfoViewModel.Holder object, int position) {
        // The listener runs before the second check, so if it mutates the model, the check below
        // catches that.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public TabletSuperexpressInfoViewModel_ onBind(
            OnModelBoundListener<TabletSuperexpressInfoViewModel_, TabletSuperexpressInfoViewModel.Holder> listener) {
        // onMutation runs before the field is written, so changing a model that is already added
        // is reported rather than missed.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(TabletSuperexpressInfoViewModel.Holder object) {
        // The superclass unbinds first, so the listener sees the holder after the base cleanup.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public TabletSuperexpressInfoViewModel_ onUnbind(
            OnModelUnboundListener<TabletSuperexpressInfoViewModel_, TabletSuperexpressInfoViewModel.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
            TabletSuperexpressInfoViewModel.Holder object) {
        // The listener is notified before the superclass handles the same state change.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public TabletSuperexpressInfoViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TabletSuperexpressInfoViewModel_, TabletSuperexpressInfoViewModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, TabletSuperexpressInfoViewModel.Holder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public TabletSuperexpressInfoViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<TabletSuperexpressInfoViewModel_, TabletSuperexpressInfoViewModel.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public TabletSuperexpressInfoViewModel_ viewObject(TabletSuperexpressInfoVO viewObject) {
        onMutation();
        // Writes the superclass field directly; that field is then included in equals, hashCode
        // and toString below.
        super.viewObject = viewObject;
        return this;
    }


    /**
     * Getters skip onMutation, because reading a field is not a change.
     */
    public TabletSuperexpressInfoVO viewObject() {
        return super.viewObject;
    }

    @Override
    public TabletSuperexpressInfoViewModel_ currencyFormatter(
            CurrencyFormatter currencyFormatter) {
        onMutation();
        // The formatter is compared with equals, so replacing it with an unequal instance makes
        // the model differ from its previous version.
        super.currencyFormatter = currencyFormatter;
        return this;
    }


    public CurrencyFormatter currencyFormatter() {
        return super.currencyFormatter;
    }

    @Override
    public TabletSuperexpressInfoViewModel_ onInfoClick(
            Function1<? super String, Unit> onInfoClick) {
        onMutation();
        super.onInfoClick = onInfoClick;
        return this;
    }


    public Function1<? super String, Unit> onInfoClick() {
        return super.onInfoClick;
    }


    /**
     * Each id overload only delegates to the superclass and returns this with the subclass type,
     * so a chain of calls can go on to the setters above.
     */
    @Override
    public TabletSuperexpressInfoViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TabletSuperexpressInfoViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TabletSuperexpressInfoViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TabletSuperexpressInfoViewModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TabletSuperexpressInfoViewModel_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public TabletSuperexpressInfoViewModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TabletSuperexpressInfoViewModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public TabletSuperexpressInfoViewModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * show, show(boolean) and hide also delegate and keep the subclass type, in the same way as
     * the id overloads.
     */
    @Override
    public TabletSuperexpressInfoViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public TabletSuperexpressInfoViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TabletSuperexpressInfoViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected TabletSuperexpressInfoViewModel.Holder createNewHolder(ViewParent parent) {
        // The parent view is not used; each call returns an empty holder.
        return new TabletSuperexpressInfoViewModel.Holder();
    }

    @Override
    public TabletSuperexpressInfoViewModel_ reset() {
        // Listeners and data fields are nulled before super.reset, which leaves the model in the
        // same state as a newly built one.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.viewObject = null;
        super.currencyFormatter = null;
        super.onInfoClick = null;
        super.reset();
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TabletSuperexpressInfoViewModel_)) return false;
        if (!super.equals(o)) return false;
        TabletSuperexpressInfoViewModel_ that = (TabletSuperexpressInfoViewModel_) o;
        // Listeners are compared only by whether they are set. Two models that each hold a
        // different non-null bound listener still pass this check.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) { return false; }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) { return false; }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) { return false; }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) { return false; }
        // viewObject is compared by value, and a null on both sides counts as equal.
        if (viewObject != null ? !viewObject.equals(that.viewObject) : that.viewObject != null) { return false; }
        if (currencyFormatter != null ? !currencyFormatter.equals(that.currencyFormatter) : that.currencyFormatter != null) { return false; }
        if ((onInfoClick == null) != (that.onInfoClick == null)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // This mirrors equals: each listener and onInfoClick adds 1 or 0, so models that are equal
        // also get equal hashes. For example, with only a bound listener set, this step gives 31 ×
        // super.hashCode() + 1.
        _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (viewObject != null ? viewObject.hashCode() : 0);
        _result = 31 * _result + (currencyFormatter != null ? currencyFormatter.hashCode() : 0);
        _result = 31 * _result + (onInfoClick != null ? 1 : 0);
        return _result;
    }

    @Override
    public String toString() {
        // Lists only viewObject and currencyFormatter; the listeners and onInfoClick are left out.
        return "TabletSuperexpressInfoViewModel_{" +
                "viewObject=" + viewObject +
                ", currencyFormatter=" + currencyFormatter +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // The layout used when layout(int) is never called on the model.
        return com.meldalor.R.layout.ch_view_tablet_superexpress_info;
    }
}
