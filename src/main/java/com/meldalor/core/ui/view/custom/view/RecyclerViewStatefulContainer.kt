/*
 * Wraps a RecyclerView with a primary and a secondary state area, and tracks which state applies
 * from a stream of Resource values. Callers pass each Resource to setResource, which stores it and
 * asks the current State for the next one. The State subclasses form a machine whose steps depend
 * on the resource kind, on whether isEmpty reports the data as empty, on whether the source is
 * ACTIVE, and on whether a Loading is forced. The constructor inflates the layout, binds the child
 * views and styled attributes, then pushes an initial Loading. saveState and restoreState carry
 * the current State through a Bundle, and both retry controls call onRetry.
 */
package com.meldalor.core.ui.view.custom.view

import android.animation.LayoutTransition
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.TypefaceFactory
import com.google.android.material.appbar.AppBarLayout
import java.io.Serializable

/**
 * T must be Serializable because data values travel inside the State objects that saveState puts
 * into a Bundle.
 */
class RecyclerViewStatefulContainer<T : Serializable> @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both retry controls invoke this. The default does nothing, so a retry tap has no effect
     * until a caller assigns it.
     */
    var onRetry: () -> Unit = {}
    var onSuccess: (T) -> Unit = {}
    var onError: (T?) -> Unit = {}
    var onErrorWithContent: ((Int) -> Unit)? = null
    var onErrorGone: ((Int) -> Unit)? = null
    /**
     * Every State.move checks this on a Success before it looks at the source. An empty payload
     * therefore lands in Empty, or stays in EmptyWithAction, whatever its source. The default
     * never reports empty, so every Success becomes content.
     */
    var isEmpty: (T) -> Boolean = { false }

    var retryVisibleOnError = true
    var emptyStateOvershadowsLoading = true
    var showLoadingAfterSuccess = false
    var retryVisibleOnEmptyState = false
    var isShowingError = false

    // The passed color is not applied; animationColor keeps its default.
    fun setAnimationColor(@ColorInt value: Int) {
    }

    @ColorInt
    val animationColor: Int = ContextCompat.getColor(context, R.color.primary_dark)

    /**
     * Only the primary retry button changes. restoreRetryButtonText puts back
     * R.string.action_retry.
     */
    fun setRetryButtonText(@StringRes resId: Int) {
        retryBtnPrimary.text = context.getText(resId)
    }

    fun restoreRetryButtonText() {
        retryBtnPrimary.text = context.getText(R.string.action_retry)
    }

    /**
     * The primary state area is shifted up by half the app bar's visible height. Example: with a
     * height of 200 px and an offset of -50, the visible height is 150, so translationY becomes
     * -75.
     */
    fun registerAppBar(appBarLayout: AppBarLayout) {
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset: Int ->
            val visibleHeight = appBarLayout.height + verticalOffset
            stateContainerPrimary.translationY = -visibleHeight / 2f
        })
    }

    /**
     * Each primary view is set to GONE unless isGone already reports it, so views that are already
     * gone are left untouched.
     */
    internal fun hidePrimaryContainer() {
        if (!stateContainerPrimary.isGone) stateContainerPrimary.visibility = View.GONE
        if (!progressPrimary.isGone) progressPrimary.visibility = View.GONE
        if (!imagePrimary.isGone) imagePrimary.visibility = View.GONE
        if (!messagePrimary.isGone) messagePrimary.visibility = View.GONE
        if (!retryBtnPrimary.isGone) retryBtnPrimary.visibility = View.GONE
    }

    /**
     * The secondary area has only a progress bar and a retry control, so it has no image or
     * message to hide.
     */
    internal fun hideSecondaryContainer() {
        if (!stateContainerSecondary.isGone) stateContainerSecondary.visibility = View.GONE
        if (!progressSecondary.isGone) progressSecondary.visibility = View.GONE
        if (!retryBtnSecondary.isGone) retryBtnSecondary.visibility = View.GONE
    }

    /**
     * Holds the last resource given to setResource. It starts as Loading, and this initializer
     * runs before the init block pushes its own Loading.
     */
    private var resourceValue: Resource<out T> = Resource.Loading()

    /**
     * Exposes resourceValue as Resource<T>. The unchecked cast relies on resourceValue only ever
     * receiving Resource<out T> values.
     */
    val resource: Resource<out T>
        @Suppress("UNCHECKED_CAST")
        get() = resourceValue as Resource<T>

    /**
     * The resource is stored before the state moves, so the resource getter already returns the
     * new value when the state assignment runs. Example: from ActiveContent, a non-forced Loading
     * yields LoadingWithContent holding that Loading's data.
     */
    fun setResource(resource: Resource<out T>) {
        resourceValue = resource
        state = state.move(context, isEmpty, resource)
    }

    /**
     * These image and message ids start at 0, R.string.empty or R.string.err. init replaces each
     * one with the matching styled attribute when the XML supplies it.
     */
    @DrawableRes
    var emptyStateImageResId = 0

    @DrawableRes
    internal var errorStateImageResId = 0

    @StringRes
    var emptyStateMessageResId = R.string.empty

    @StringRes
    private var errorStateMessageResId = R.string.err

    /**
     * All of these are bound once in init. requireViewById throws if an id is missing, so the
     * inflated layout must contain every one of these views.
     */
    val recyclerView: RecyclerView
    internal val stateContainerPrimary: LinearLayout
    internal val stateContainerSecondary: LinearLayout
    internal val progressPrimary: StyledLoader
    internal val progressSecondary: ProgressBar
    internal val retryBtnPrimary: Button
    internal val retryBtnSecondary: TextView
    internal val imagePrimary: ImageView
    internal val messagePrimary: TextView

    /**
     * The state is kept by the RecyclerViewStatefulContainerSpecialInlinedObservableClosure
     * delegate, which is given an Init state, this view and the context.
     */
    internal var state: State<T> by RecyclerViewStatefulContainerSpecialInlinedObservableClosure(Init<T>(), this, context)

    init {
        // Inflating with this view as the root attaches the layout's children to the container,
        // and that must happen before the requireViewById lookups below.
        View.inflate(context, R.layout.v_recyclerview_stateful_container, this)
        orientation = LinearLayout.VERTICAL

        recyclerView = requireViewById(R.id.v_recyclerview_stateful_container_rcv)

        stateContainerPrimary = requireViewById(R.id.v_recyclerview_stateful_container_primary)
        stateContainerSecondary = requireViewById(R.id.v_recyclerview_stateful_container_secondary)

        progressPrimary = requireViewById(R.id.v_recyclerview_stateful_container_progress)
        progressSecondary = requireViewById(R.id.v_recyclerview_stateful_container_progress_small)

        retryBtnPrimary = requireViewById(R.id.v_recyclerview_stateful_container_retry_btn)
        // The primary button and the secondary text both call onRetry when tapped.
        retryBtnPrimary.setOnClickListener { onRetry() }
        retryBtnSecondary = requireViewById(R.id.v_recyclerview_stateful_container_retry_request_tv)
        // Only the secondary retry text gets the medium typeface from typefaceFactory.
        retryBtnSecondary.typeface = typefaceFactory.getTypeface(TypefaceFactory.Typefaces.MEDIUM)
        retryBtnSecondary.setOnClickListener { onRetry() }

        imagePrimary = requireViewById(R.id.v_recyclerview_stateful_container_image_iv)
        messagePrimary = requireViewById(R.id.v_recyclerview_stateful_container_text_tv)

        // Size changes inside this container animate over 150 ms. setAnimateParentHierarchy(false)
        // keeps ancestor layouts from animating along with it.
        layoutTransition = LayoutTransition().apply {
            setAnimateParentHierarchy(false)
            setDuration(150)
            enableTransitionType(LayoutTransition.CHANGING)
        }

        // Passing 0 for both default style arguments means the constructor's defStyleAttr is not
        // used for these lookups.
        context.theme.obtainStyledAttributes(attrs, R.styleable.RecyclerViewStatefulContainer, 0, 0).apply {
            try {
                // container resources
                emptyStateImageResId = getResourceId(8, emptyStateImageResId)
                // Each read falls back to the field's current value, so an attribute missing from
                // the XML keeps the default set above.
                errorStateImageResId = getResourceId(10, errorStateImageResId)
                emptyStateMessageResId = getResourceId(9, emptyStateMessageResId)
                errorStateMessageResId = getResourceId(11, errorStateMessageResId)

                setAnimationColor(ContextCompat.getColor(context, getResourceId(1, R.color.primary_dark)))

                // content padding
                recyclerView.setPaddingRelative(
                        getDimensionPixelSize(4, recyclerView.paddingStart),
                        getDimensionPixelSize(5, recyclerView.paddingTop),
                        getDimensionPixelSize(3, recyclerView.paddingEnd),
                        getDimensionPixelSize(2, recyclerView.paddingBottom)
                )
            } finally {
                // The TypedArray is recycled in finally, so it is released even if one of the
                // reads throws.
                recycle()
            }
        }

        retryBtnSecondary.setOnClickListener { onRetry() }
        // Starting from the delegate's Init, this Loading moves the state to
        // LoadingWithoutContent.
        setResource(Resource.Loading())
    }

    /**
     * Only the State is saved. resourceValue is not put into the Bundle.
     */
    override fun saveState(): Bundle {
        return Bundle().apply {
            putSerializable(EXTRA_STATE_KEY, state)
        }
    }

    /**
     * The restored State is assigned straight to state. It does not pass through move or
     * setResource, and resourceValue is left unchanged.
     */
    override fun restoreState(bundle: Bundle) {
        val extra = bundle.getSerializable(EXTRA_STATE_KEY)

        @Suppress("UNCHECKED_CAST")
        this.state = when (extra) {
            is State<*> -> extra as State<T>
            // A missing entry throws NullPointerException, and any other type throws
            // ClassCastException, so restoreState must only receive a Bundle produced by
            // saveState.
            null -> throw NullPointerException("\"${State::class.java.canonicalName} expected but was \"null\"")
            else -> throw ClassCastException("${State::class.java.canonicalName} expected but was ${extra.javaClass.canonicalName}")
        }
    }

    @Suppress("unused")
    internal abstract class State<T : Serializable> : Serializable {
        /**
         * move returns the next state for a resource. On Success, every subclass checks isEmpty
         * first, then whether the source is ACTIVE, and otherwise picks StaleContent.
         */
        abstract fun move(context: Context, isEmpty: (T) -> Boolean, resource: Resource<out T>): State<T>
        /**
         * This is evaluated once as each state object is built. Because this is already the
         * subclass instance, it is true only for ErrorWithoutContent and ErrorWithContent.
         */
        val isError: Boolean = this is ErrorWithoutContent<*> || this is ErrorWithContent<*>
    }

    /**
     * Init is the delegate's starting state. It has no data, so errors and failures lead to
     * ErrorWithoutContent.
     */
    private class Init<T : Serializable> : State<T>() {
        override fun move(context: Context, isEmpty: (T) -> Boolean, resource: Resource<out T>): State<T> {
            return when (resource) {
                is Resource.Success -> when {
                    isEmpty(resource.data) -> Empty(resource.data)
                    resource.source == Resource.Source.ACTIVE -> ActiveContent(resource.data)
                    else -> StaleContent(resource.data)
                }
                is Resource.Loading -> LoadingWithoutContent()
                is Resource.Error -> ErrorWithoutContent(resource.getErrorData().getUiDescription(context))
                is Resource.Failure -> ErrorWithoutContent(resource.getErrorData().getUiDescription(context))
            }
        }
    }

    /**
     * A repeated Loading returns this same instance rather than a new one.
     */
    internal class LoadingWithoutContent<T : Serializable> : State<T>() {
        override fun move(context: Context, isEmpty: (T) -> Boolean, resource: Resource<out T>): State<T> {
            return when (resource) {
                is Resource.Success -> when {
                    isEmpty(resource.data) -> Empty(resource.data)
                    resource.source == Resource.Source.ACTIVE -> ActiveContent(resource.data)
                    else -> StaleContent(resource.data)
                }
                is Resource.Loading -> this
                is Resource.Error -> ErrorWithoutContent(resource.getErrorData().getUiDescription(context))
                is Resource.Failure -> ErrorWithoutContent(resource.getErrorData().getUiDescription(context))
            }
        }
    }

    internal class LoadingWithContent<T : Serializable>(
            @Transient val data: T?
    ) : State<T>() {
        override fun move(context: Context, isEmpty: (T) -> Boolean, resource: Resource<out T>): State<T> {
            return when (resource) {
                is Resource.Success -> when {
                    isEmpty(resource.data) -> Empty(resource.data)
                    resource.source == Resource.Source.ACTIVE -> ActiveContent(resource.data)
                    else -> StaleContent(resource.data)
                }
                is Resource.Loading -> when {
                    resource.isForced -> LoadingWithoutContent()
                    else -> this
                }
                is Resource.Error -> ErrorWithContent(resource.getErrorData().getUiDescription(context), resource.data)
                is Resource.Failure -> ErrorWithContent(resource.getErrorData().getUiDescription(context), resource.data)
            }
        }
    }

    /**
     * Unlike the content states, data here is not transient, so it survives serialization along
     * with the state.
     */
    internal class Empty<T : Serializable>(
            val data: T
    ) : State<T>() {
        override fun move(context: Context, isEmpty: (T) -> Boolean, resource: Resource<out T>): State<T> {
            return when (resource) {
                is Resource.Success -> when {
                    isEmpty(resource.data) -> Empty(resource.data)
                    resource.source == Resource.Source.ACTIVE -> ActiveContent(resource.data)
                    else -> StaleContent(resource.data)
                }
                is Resource.Loading -> LoadingWithoutContent()
                is Resource.Error -> ErrorWithoutContent(resource.getErrorData().getUiDescription(context))
                is Resource.Failure -> ErrorWithoutContent(resource.getErrorData().getUiDescription(context))
            }
        }
    }

    /**
     * An empty Success keeps this as a fresh EmptyWithAction rather than Empty, and it drops the
     * data.
     */
    internal class EmptyWithAction<T : Serializable> : State<T>() {
        override fun move(context: Context, isEmpty: (T) -> Boolean, resource: Resource<out T>): State<T> {
            return when (resource) {
                is Resource.Success -> when {
                    isEmpty(resource.data) -> EmptyWithAction()
                    resource.source == Resource.Source.ACTIVE -> ActiveContent(resource.data)
                    else -> StaleContent(resource.data)
                }
                is Resource.Loading -> LoadingWithoutContent()
                is Resource.Error -> ErrorWithoutContent(resource.getErrorData().getUiDescription(context))
                is Resource.Failure -> ErrorWithoutContent(resource.getErrorData().getUiDescription(context))
            }
        }
    }

    /**
     * A forced Loading discards content and shows LoadingWithoutContent. Otherwise the Loading's
     * own data is carried into LoadingWithContent, even when that data is null.
     */
    internal class ActiveContent<T : Serializable>(
            @Transient val data: T?
    ) : State<T>() {
        override fun move(context: Context, isEmpty: (T) -> Boolean, resource: Resource<out T>): State<T> {
            return when (resource) {
                is Resource.Success -> when {
                    isEmpty(resource.data) -> Empty(resource.data)
                    resource.source == Resource.Source.ACTIVE -> ActiveContent(resource.data)
                    else -> StaleContent(resource.data)
                }
                is Resource.Loading -> when {
                    resource.isForced -> LoadingWithoutContent()
                    else -> LoadingWithContent(resource.data)
                }
                is Resource.Error -> ErrorWithContent(resource.getErrorData().getUiDescription(context), resource.data)
                is Resource.Failure -> ErrorWithContent(resource.getErrorData().getUiDescription(context), resource.data)
            }
        }
    }

    /**
     * StaleContent moves exactly like ActiveContent. The two differ only in which Success source
     * produced them.
     */
    internal class StaleContent<T : Serializable>(
            @Transient val data: T?
    ) : State<T>() {
        override fun move(context: Context, isEmpty: (T) -> Boolean, resource: Resource<out T>): State<T> {
            return when (resource) {
                is Resource.Success -> when {
                    isEmpty(resource.data) -> Empty(resource.data)
                    resource.source == Resource.Source.ACTIVE -> ActiveContent(resource.data)
                    else -> StaleContent(resource.data)
                }
                is Resource.Loading -> when {
                    resource.isForced -> LoadingWithoutContent()
                    else -> LoadingWithContent(resource.data)
                }
                is Resource.Error -> ErrorWithContent(resource.getErrorData().getUiDescription(context), resource.data)
                is Resource.Failure -> ErrorWithContent(resource.getErrorData().getUiDescription(context), resource.data)
            }
        }
    }

    /**
     * message is serialized with the state. A repeated Error or Failure replaces it with the new
     * description, and Loading always drops to LoadingWithoutContent.
     */
    internal class ErrorWithoutContent<T : Serializable>(
            val message: String
    ) : State<T>() {
        override fun move(context: Context, isEmpty: (T) -> Boolean, resource: Resource<out T>): State<T> {
            return when (resource) {
                is Resource.Success -> when {
                    isEmpty(resource.data) -> Empty(resource.data)
                    resource.source == Resource.Source.ACTIVE -> ActiveContent(resource.data)
                    else -> StaleContent(resource.data)
                }
                is Resource.Loading -> LoadingWithoutContent()
                is Resource.Error -> ErrorWithoutContent(resource.getErrorData().getUiDescription(context))
                is Resource.Failure -> ErrorWithoutContent(resource.getErrorData().getUiDescription(context))
            }
        }
    }

    /**
     * Like ActiveContent, this state moves on with the incoming resource's data. Its own data is
     * never passed forward.
     */
    internal class ErrorWithContent<T : Serializable>(
            val message: String,
            @Transient val data: T?
    ) : State<T>() {
        override fun move(context: Context, isEmpty: (T) -> Boolean, resource: Resource<out T>): State<T> {
            return when (resource) {
                is Resource.Success -> when {
                    isEmpty(resource.data) -> Empty(resource.data)
                    resource.source == Resource.Source.ACTIVE -> ActiveContent(resource.data)
                    else -> StaleContent(resource.data)
                }
                is Resource.Loading -> when {
                    resource.isForced -> LoadingWithoutContent()
                    else -> LoadingWithContent(resource.data)
                }
                is Resource.Error -> ErrorWithContent(resource.getErrorData().getUiDescription(context), resource.data)
                is Resource.Failure -> ErrorWithContent(resource.getErrorData().getUiDescription(context), resource.data)
            }
        }
    }

    companion object {
        /**
         * The key is private to this class, so only saveState and restoreState read or write it.
         */
        private const val EXTRA_STATE_KEY = "state"
    }
}
