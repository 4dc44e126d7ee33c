package com.meldalor.drawer.impl.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to generate {@link DrawerUserLogoutEpoxyModel} instances.
 */
public interface DrawerUserLogoutEpoxyModelBuilder {

    /**
     * Add an unique id to this model.
     * <p>
     * Ids are required and must be unique among all models in an adapter to ensure proper diffing and
     * change handling, like for animations.
     * <p>
     * You can pass in your own id, such as from your backend database, or generate one from {@link
     * com.airbnb.epoxy.EpoxyModel#hash(CharSequence...)} of a unique String. This id is re used by
     * subclasses of {@link EpoxyModel} so be sure to only pass in a unique value each time.
     * If you are adding this model to a {@link EpoxyController} you can also use {@link
     * EpoxyController#getNextModelId()} to get an unused id.
     * <p>
     * Although String/long can be used directly as ids, these are often used in a hashmap or with hash
     * codes, so it is recommended that you limit yourself to 32 bits of information with an int instead
     * to avoid collisions.
     *
     * @param id A stable id that is unique within the models for the containing controller.
     * @return The model that was configured with an id.
     */
    DrawerUserLogoutEpoxyModelBuilder id(long id);

    /**
     * Add an unique id to this model.
     * <p>
     * Ids are required and must be unique among all models in an adapter to ensure proper diffing and
     * change handling, like for animations.
     * <p>
     * You can pass in your own id, such as from your backend database, or generate one from {@link
     * com.airbnb.epoxy.EpoxyModel#hash(CharSequence...)} of a unique String. This id is re used by
     * subclasses of {@link EpoxyModel} so be sure to only pass in a unique value each time.
     * If you are adding this model to a {@link EpoxyController} you can also use {@link
     * EpoxyController#getNextModelId()} to get an unused id.
     * <p>
     * Although String/long can be used directly as ids, these are often used in a hashmap or with hash
     * codes, so it is recommended that you limit yourself to 32 bits of information with an int instead
     * to avoid collisions.
     *
     * @param id1 Used together with id2 to generate the id.
     * @param id2 Used together with id1 to generate the id.
     * @return The model that was configured with an id.
     */
    DrawerUserLogoutEpoxyModelBuilder id(long id1, long id2);

    /**
     * Add an unique id to this model.
     * <p>
     * Ids are required and must be unique among all models in an adapter to ensure proper diffing and
     * change handling, like for animations.
     * <p>
     * You can pass in your own id, such as from your backend database, or generate one from {@link
     * com.airbnb.epoxy.EpoxyModel#hash(CharSequence...)} of a unique String. This id is re used by
     * subclasses of {@link EpoxyModel} so be sure to only pass in a unique value each time.
     * If you are adding this model to a {@link EpoxyController} you can also use {@link
     * EpoxyController#getNextModelId()} to get an unused id.
     * <p>
     * Although String/long can be used directly as ids, these are often used in a hashmap or with hash
     * codes, so it is recommended that you limit yourself to 32 bits of information with an int instead
     * to avoid collisions.
     *
     * @param key A stable id that is unique within the models for the containing controller.
     * @return The model that was configured with an id.
     */
    DrawerUserLogoutEpoxyModelBuilder id(CharSequence key);

    /**
     * Add an unique id to this model.
     * <p>
     * Ids are required and must be unique among all models in an adapter to ensure proper diffing and
     * change handling, like for animations.
     * <p>
     * You can pass in your own id, such as from your backend database, or generate one from {@link
     * com.airbnb.epoxy.EpoxyModel#hash(CharSequence...)} of a unique String. This id is re used by
     * subclasses of {@link EpoxyModel} so be sure to only pass in a unique value each time.
     * If you are adding this model to a {@link EpoxyController} you can also use {@link
     * EpoxyController#getNextModelId()} to get an unused id.
     * <p>
     * Although String/long can be used directly as ids, these are often used in a hashmap or with hash
     * codes, so it is recommended that you limit yourself to 32 bits of information with an int instead
     * to avoid collisions.
     *
     * @param key A stable id that is unique within the models for the containing controller.
     * @param id  Used to generate an id from the Strings key and id.
     * @return The model that was configured with an id.
     */
    DrawerUserLogoutEpoxyModelBuilder id(CharSequence key, long id);

    /**
     * Add an unique id to this model.
     * <p>
     * Ids are required and must be unique among all models in an adapter to ensure proper diffing and
     * change handling, like for animations.
     * <p>
     * You can pass in your own id, such as from your backend database, or generate one from {@link
     * com.airbnb.epoxy.EpoxyModel#hash(CharSequence...)} of a unique String. This id is re used by
     * subclasses of {@link EpoxyModel} so be sure to only pass in a unique value each time.
     * If you are adding this model to a {@link EpoxyController} you can also use {@link
     * EpoxyController#getNextModelId()} to get an unused id.
     * <p>
     * Although String/long can be used directly as ids, these are often used in a hashmap or with hash
     * codes, so it is recommended that you limit yourself to 32 bits of information with an int instead
     * to avoid collisions.
     *
     * @param key       A stable id that is unique within the models for the containing controller.
     * @param otherKeys Used together with key to generate the id.
     * @return The model that was configured with an id.
     */
    DrawerUserLogoutEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Add an unique id to this model.
     * <p>
     * Ids are required and must be unique among all models in an adapter to ensure proper diffing and
     * change handling, like for animations.
     * <p>
     * You can pass in your own id, such as from your backend database, or generate one from {@link
     * com.airbnb.epoxy.EpoxyModel#hash(CharSequence...)} of a unique String. This id is re used by
     * subclasses of {@link EpoxyModel} so be sure to only pass in a unique value each time.
     * If you are adding this model to a {@link EpoxyController} you can also use {@link
     * EpoxyController#getNextModelId()} to get an unused id.
     * <p>
     * Although String/long can be used directly as ids, these are often used in a hashmap or with hash
     * codes, so it is recommended that you limit yourself to 32 bits of information with an int instead
     * to avoid collisions.
     *
     * @param ids  A stable id that is unique within the models for the containing controller.
     * @return The model that was configured with an id.
     */
    DrawerUserLogoutEpoxyModelBuilder id(Number... ids);

    /**
     * DrawerUserLogout object
     *
     * @param viewObject attribute of type {@link DrawerUserLogoutVO}
     */
    DrawerUserLogoutEpoxyModelBuilder viewObject(DrawerUserLogoutVO viewObject);

    /**
     * Sets the logout click callback. Passing null leaves the model with no callback.
     */
    DrawerUserLogoutEpoxyModelBuilder onLogoutClickListener(Function0<Unit> onLogoutClickListener);

    /**
     * Set an action to perform when the view is bound.  This is called any time we bind the view
     * holder to a model (such as on first display and when scrolling back into view). If you need to
     * perform work on the view when it is first created then consider using custom view subclasses.
     * <p>
     * If your model class defines an {@code onBind} method then that is preferred over this
     * callback.
     */
    DrawerUserLogoutEpoxyModelBuilder onBind(OnModelBoundListener<DrawerUserLogoutEpoxyModel_, DrawerUserLogoutEpoxyModel.Holder> listener);

    /**
     * Set an action to perform when the view is unbound. This is called any time we unbind a view, such
     * as when it is scrolled off screen (but still remains attached) and when it is detached from the
     * window. If you need to perform work on the view when it is first detached, then consider using
     * custom view classes.
     * <p>
     * If your model class defines an {@code onUnbind} method then that is preferred over this
     * callback.
     */
    DrawerUserLogoutEpoxyModelBuilder onUnbind(OnModelUnboundListener<DrawerUserLogoutEpoxyModel_, DrawerUserLogoutEpoxyModel.Holder> listener);

    /**
     * Set an action to perform when the attached view's visibility state changes. This can be called
     * multiple times in a row if a view stays visible or invisible. Most implementations will not need
     * this, but it may be used for logging or loading images when seen and canceling when hidden. Note
     * that the view could be off screen or have zero height/width.
     * <p>
     * If your model class defines an {@code onVisibilityStateChanged} method then that is preferred
     * over this callback.
     */
    DrawerUserLogoutEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DrawerUserLogoutEpoxyModel_, DrawerUserLogoutEpoxyModel.Holder> listener);

    /**
     * Set a listener to be called when the view's visibility changes, including initial
     * attach. Most implementations will not need this.
     * <p>
     * If your model class defines an {@code onVisibilityChanged} method then that is preferred over
     * this callback.
     */
    DrawerUserLogoutEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DrawerUserLogoutEpoxyModel_, DrawerUserLogoutEpoxyModel.Holder> listener);

    /**
     * Specifies the number of grid spans this model takes up.
     */
    DrawerUserLogoutEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Sets the layout resource used to inflate the holder's view. Ids passed to the id overloads
     * must stay unique within the controller, because diffing matches models by id.
     */
    DrawerUserLogoutEpoxyModelBuilder layout(int layoutRes);
}
