/*
 * Describes one full-width banner row in an Epoxy list. It builds the banner view in code, holds
 * two String callbacks, a Type6 state and the banner settings, and pushes them onto the view when
 * bound. Callers chain the setters, each of which records its prop in a bit set, then add the
 * model to a controller, where addTo rejects any of the four props still unset. On a rebind
 * against a model of the same class, only props that differ are pushed. Every bind ends in
 * handlePostBind, which calls afterPropsSet on the view.
 */
package com.meldalor.loyalty.impl.fon.ui.widget.banners.internal;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.loyalty.commons.ui.vo.InfoBannerTemplateVO;
import com.meldalor.loyalty.impl.fon.ui.widget.InfoBannerSettings;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class InfoBannerWithTemplate6Widget_ extends EpoxyModel<InfoBannerWithTemplate6Widget> implements GeneratedModel<InfoBannerWithTemplate6Widget>, InfoBannerWithTemplate6WidgetBuilder {
    /**
     * Bit i is set once prop i has a value: 0 banner callback, 1 state, 2 settings, 3 close
     * listener. addTo reads these bits and reset clears them.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
    /**
     * Optional lifecycle listeners; null means none. equals and hashCode count them only by
     * whether they are present, never by value.
     */
    private OnModelBoundListener<InfoBannerWithTemplate6Widget_, InfoBannerWithTemplate6Widget> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<InfoBannerWithTemplate6Widget_, InfoBannerWithTemplate6Widget> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<InfoBannerWithTemplate6Widget_, InfoBannerWithTemplate6Widget> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<InfoBannerWithTemplate6Widget_, InfoBannerWithTemplate6Widget> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * The four required props. Each stays null until its setter runs and again after reset, and
     * every setter refuses null, so after a successful addTo none of them is null.
     */
    private Function1<? super String, Unit> onBannerClickedCallback_Function1;
    private InfoBannerTemplateVO.Type6 acceptState_Type6;
    private InfoBannerSettings acceptSettings_InfoBannerSettings;
    private Function1<? super String, Unit> onCloseClickedListener_Function1;

    @Override
    public void addTo(EpoxyController controller) {
        // The base add hands the model to the controller before the checks below run, so a missing
        // prop is reported only after the add has taken place.
        super.addTo(controller);
        addWithDebugValidation(controller);

        // Props are checked in the order close listener, banner callback, settings, state. A model
        // given only state and settings therefore fails on this first check, with the
        // setOnCloseClickedListener message.
        if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
            throw new IllegalStateException("A value is required for setOnCloseClickedListener");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setOnBannerClickedCallback");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
            throw new IllegalStateException("A value is required for acceptSettings");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
            throw new IllegalStateException("A value is required for acceptState");
        }
    }

    @Override
    public InfoBannerWithTemplate6Widget buildView(ViewGroup parent) {
        // The view is made in code with full width and content height, which is why the
        // layout-resource methods further down throw.
        InfoBannerWithTemplate6Widget v = new InfoBannerWithTemplate6Widget(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final InfoBannerWithTemplate6Widget object,
            final int position) {
        // Runs before either bind path and fails when the model's props no longer match what they
        // were when the model was added, for example after a setter was called on an added model.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(InfoBannerWithTemplate6Widget object) {
        // Full bind for a new or differently typed view: all four props are pushed
        // unconditionally, callbacks first, then settings, and state last.
        super.bind(object);
        object.setOnCloseClickedListener(onCloseClickedListener_Function1);
        object.setOnBannerClickedCallback(onBannerClickedCallback_Function1);
        object.acceptSettings(acceptSettings_InfoBannerSettings);
        object.acceptState(acceptState_Type6);
    }

    @Override
    public void bind(InfoBannerWithTemplate6Widget object, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to compare against, so the full bind
        // runs instead.
        if (!(previousModel instanceof InfoBannerWithTemplate6Widget_)) {
            bind(object);
            return;
        }
        // Same class: only props whose value differs from the previous model are pushed, and the
        // view keeps the ones it already has.
        InfoBannerWithTemplate6Widget_ that = (InfoBannerWithTemplate6Widget_) previousModel;
        super.bind(object);
        // Callbacks are compared only by nullness, never by value. Setters reject null, so after
        // addTo both sides are non-null and these branches never fire; a new lambda on a rebind is
        // not pushed to the view.
        if ((onCloseClickedListener_Function1 == null) != (that.onCloseClickedListener_Function1 == null)) {
            object.setOnCloseClickedListener(onCloseClickedListener_Function1);
        }
        if ((onBannerClickedCallback_Function1 == null) != (that.onBannerClickedCallback_Function1 == null)) {
            object.setOnBannerClickedCallback(onBannerClickedCallback_Function1);
        }
        // Settings are compared by equals, so an equal settings object is not pushed to the view
        // again.
        if ((acceptSettings_InfoBannerSettings != null) ? !acceptSettings_InfoBannerSettings.equals(that.acceptSettings_InfoBannerSettings) : that.acceptSettings_InfoBannerSettings != null) {
            object.acceptSettings(acceptSettings_InfoBannerSettings);
        }
        // State is compared by equals too, so a changed Type6 with an otherwise equal model is
        // re-applied through this path.
        if (acceptState_Type6 != null ? !acceptState_Type6.equals(that.acceptState_Type6) : that.acceptState_Type6 != null) {
            object.acceptState(acceptState_Type6);
        }
    }

    @Override
    public void handlePostBind(final InfoBannerWithTemplate6Widget object, int position) {
        // The bound listener runs before the validation, so a listener that changes this model
        // makes the following check fail for this position.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs once per bind, from either path, after whichever props were pushed.
        object.afterPropsSet();
    }

    @Override
    public InfoBannerWithTemplate6Widget_ onBind(
            OnModelBoundListener<InfoBannerWithTemplate6Widget_, InfoBannerWithTemplate6Widget> listener) {
        // onMutation runs before the store, as in every setter of this model; passing null removes
        // the listener.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(InfoBannerWithTemplate6Widget object) {
        super.unbind(object);
        // The listener is told only after the base unbind has run.
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public InfoBannerWithTemplate6Widget_ onUnbind(
            OnModelUnboundListener<InfoBannerWithTemplate6Widget_, InfoBannerWithTemplate6Widget> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final InfoBannerWithTemplate6Widget object) {
        // Here the listener fires before the base method, the reverse of the order used in unbind.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public InfoBannerWithTemplate6Widget_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<InfoBannerWithTemplate6Widget_, InfoBannerWithTemplate6Widget> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, final InfoBannerWithTemplate6Widget object) {
        // Same order for the size-based visibility callback: listener first, then the base model.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public InfoBannerWithTemplate6Widget_ onVisibilityChanged(
            OnModelVisibilityChangedListener<InfoBannerWithTemplate6Widget_, InfoBannerWithTemplate6Widget> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public InfoBannerWithTemplate6Widget_ onBannerClickedCallback(Function1<? super String, Unit> onBannerClickedCallback) {
        // The null check comes before the bit is set, so a rejected call leaves both the bit and
        // the previous value untouched. The other three prop setters follow the same pattern with
        // their own bit.
        if (onBannerClickedCallback == null) {
            throw new IllegalArgumentException("onBannerClickedCallback cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.onBannerClickedCallback_Function1 = onBannerClickedCallback;
        return this;
    }

    /**
     * Getters return the raw field, which is null until the setter runs or after reset.
     */
    public Function1<? super String, Unit> onBannerClickedCallback() {
        return onBannerClickedCallback_Function1;
    }

    @Override
    public InfoBannerWithTemplate6Widget_ acceptState(InfoBannerTemplateVO.Type6 acceptState) {
        if (acceptState == null) {
            throw new IllegalArgumentException("acceptState cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.acceptState_Type6 = acceptState;
        return this;
    }

    public InfoBannerTemplateVO.Type6 acceptState() {
        return acceptState_Type6;
    }

    @Override
    public InfoBannerWithTemplate6Widget_ acceptSettings(InfoBannerSettings acceptSettings) {
        if (acceptSettings == null) {
            throw new IllegalArgumentException("acceptSettings cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(2);
        onMutation();
        this.acceptSettings_InfoBannerSettings = acceptSettings;
        return this;
    }

    public InfoBannerSettings acceptSettings() {
        return acceptSettings_InfoBannerSettings;
    }

    @Override
    public InfoBannerWithTemplate6Widget_ onCloseClickedListener(
            Function1<? super String, Unit> onCloseClickedListener) {
        if (onCloseClickedListener == null) {
            throw new IllegalArgumentException("onCloseClickedListener cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(3);
        onMutation();
        this.onCloseClickedListener_Function1 = onCloseClickedListener;
        return this;
    }

    public Function1<? super String, Unit> onCloseClickedListener() {
        return onCloseClickedListener_Function1;
    }

    @Override
    public InfoBannerWithTemplate6Widget_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public InfoBannerWithTemplate6Widget_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public InfoBannerWithTemplate6Widget_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public InfoBannerWithTemplate6Widget_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public InfoBannerWithTemplate6Widget_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public InfoBannerWithTemplate6Widget_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public InfoBannerWithTemplate6Widget_ layout(int layoutRes) {
        // No layout resource backs this model, since buildView creates the view in code.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public InfoBannerWithTemplate6Widget_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public InfoBannerWithTemplate6Widget_ show() {
        // show and hide delegate to the base model and return this for chaining.
        super.show();
        return this;
    }

    @Override
    public InfoBannerWithTemplate6Widget_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public InfoBannerWithTemplate6Widget_ hide() {
        super.hide();
        return this;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returns the full span count in every case, so the banner fills its row: in a 3-column
        // grid it returns 3, whatever the position or item count.
        return spanCount;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public InfoBannerWithTemplate6Widget_ reset() {
        // Returns the model to its unset state by clearing listeners, bits and props. addTo then
        // throws again until all four props are set anew.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        this.onBannerClickedCallback_Function1 = null;
        this.acceptState_Type6 = null;
        this.acceptSettings_InfoBannerSettings = null;
        this.onCloseClickedListener_Function1 = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InfoBannerWithTemplate6Widget_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        InfoBannerWithTemplate6Widget_ that = (InfoBannerWithTemplate6Widget_) o;
        // Listeners and callbacks count only by presence, while state and settings count by
        // equals. Two models with different lambdas but equal state and settings therefore compare
        // equal.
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
        if ((onBannerClickedCallback_Function1 == null) != (that.onBannerClickedCallback_Function1 == null)) {
            return false;
        }
        // The same props feed hashCode in the same way, so models that compare equal here also
        // produce equal hashes.
        if (acceptState_Type6 != null ? !acceptState_Type6.equals(that.acceptState_Type6) : that.acceptState_Type6 != null) {
            return false;
        }
        if ((acceptSettings_InfoBannerSettings != null) ? !acceptSettings_InfoBannerSettings.equals(that.acceptSettings_InfoBannerSettings) : that.acceptSettings_InfoBannerSettings != null) {
            return false;
        }
        if ((onCloseClickedListener_Function1 == null) != (that.onCloseClickedListener_Function1 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: nullable props add 1 or 0 for presence, and only state and settings add
        // their own hash. For example, with every prop set, each presence step adds 1 after
        // multiplying by 31.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onBannerClickedCallback_Function1 != null ? 1 : 0);
        result = 31 * result + (acceptState_Type6 != null ? acceptState_Type6.hashCode() : 0);
        result = 31 * result + (acceptSettings_InfoBannerSettings != null ? acceptSettings_InfoBannerSettings.hashCode() : 0);
        result = 31 * result + (onCloseClickedListener_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only state and settings, followed by the base model's own text; the callbacks and
        // listeners are left out.
        return "InfoBannerWithTemplate6Widget_{" +
                "acceptState_Type6=" + acceptState_Type6 +
                ", acceptSettings_InfoBannerSettings=" + acceptSettings_InfoBannerSettings +
                "}" + super.toString();
    }
}
