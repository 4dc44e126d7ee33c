/*
 * Hosts a RecyclerView together with a primary state panel (large loader, image, message, retry
 * button) and a secondary one (small progress bar, retry text), and tracks which situation applies
 * through a small state machine. Assigning resource, either as the property or through
 * setResource, passes the new Resource and the isEmpty classifier to the current State's move, and
 * the result replaces state through an observable delegate. Each State subclass maps Success,
 * Loading, Error and Failure to a successor, and states that already hold data are kept apart from
 * those that do not. init binds the views, reads styled attributes and finally pushes Loading.
 * saveState and restoreState carry only the State through a Bundle.
 */
package com.meldalor.ui.view.custom.view

import kotlin.properties.ObservableProperty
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
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.TypefaceFactory
import com.meldalor.ui.view.contract.IHideableView
import com.meldalor.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.android.extension.ui.isGone
import com.google.android.material.appbar.AppBarLayout
import java.io.Serializable

class RecyclerViewStatefulContainer<T : Serializable> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr), IHideableView {

    /**
     * Both the primary retry button and the secondary retry text call this. The click lambdas read
     * the property at click time, so a later reassignment still takes effect.
     */
    var onRetry: () -> Unit = RecyclerViewStatefulContainerOnRetryClosure

    var onSuccess: (T) -> Unit = RecyclerViewStatefulContainerOnSuccessClosure

    var onError: (T?) -> Unit = RecyclerViewStatefulContainerOnErrorClosure

    /**
     * Passed to every State.move on each resource assignment. A Success whose data it accepts
     * becomes Empty, or stays EmptyWithAction, whatever its source.
     */
    var isEmpty: (T) -> Boolean = RecyclerViewStatefulContainerIsEmptyClosure

    /**
     * The name the screens use for [isEmpty].
     */
    var empty: (T) -> Boolean
        get() = isEmpty
        @JvmName("assignEmpty")
        set(value) {
            isEmpty = value
        }

    var isShowingError: Boolean = false

    var onErrorWithContent: ((Int) -> Unit)? = null
        /**
         * The setter is renamed on the JVM because its default name would clash with the explicit
         * setOnErrorWithContent below, which takes the same parameter type.
         */
        @JvmName("assignOnErrorWithContent") set

    var onErrorGone: ((Int) -> Unit)? = null
        /**
         * Renamed for the same clash with setOnErrorGone.
         */
        @JvmName("assignOnErrorGone") set

    fun setOnErrorWithContent(onErrorWithContent: ((Int) -> Unit)?) {
        this.onErrorWithContent = onErrorWithContent
    }

    fun setOnErrorGone(onErrorGone: ((Int) -> Unit)?) {
        this.onErrorGone = onErrorGone
    }

    var showLoadingAfterSuccess: Boolean = false

    var retryVisibleOnEmptyState = false

    var retryVisibleOnError: Boolean = true

    var emptyStateOvershadowsLoading = true

    @ColorInt
    var animationColor = ContextCompat.getColor(context, R.color.primary_dark)
        @JvmName("assignAnimationColor")
        set(@ColorInt animationColor) {
            // The assigned color is ignored; the initial value is kept.
        }

    @DrawableRes
    var emptyStateImageResId: Int = 0

    @StringRes
    var emptyStateMessageResId: Int = R.string.empty

    @DrawableRes
    internal var errorStateImageResId: Int = 0

    @StringRes
    private var errorStateMessageResId: Int = R.string.err

    var resource: Resource<T> = Resource.Loading()
        /**
         * Renamed on the JVM so it does not clash with the explicit setResource function.
         */
        @JvmName("assignResource")
        set(resource) {
            field = resource
            // Every assignment runs a transition, even one equal to the last resource. For
            // example, from ActiveContent a non-forced Loading gives LoadingWithContent holding
            // the Loading's data, while a forced one drops to LoadingWithoutContent.
            state = state.move(context, isEmpty, resource)
        }

    fun setAnimationColor(@ColorInt animationColor: Int) {
        this.animationColor = animationColor
    }

    fun setResource(resource: Resource<T>) {
        this.resource = resource
    }

    val recyclerView: RecyclerView
    internal val stateContainerPrimary: LinearLayout
    internal val stateContainerSecondary: LinearLayout
    internal val progressPrimary: StyledLoader
    internal val progressSecondary: ProgressBar
    internal val retryBtnPrimary: Button
    internal val retryBtnSecondary: TextView
    internal val imagePrimary: ImageView
    internal val messagePrimary: TextView

    // Observable state; the same initial instance is passed as both the initial and the current value.
    internal var state: State<T> by Init<T>().let<Init<T>, ObservableProperty<State<T>>> { init ->
        RecyclerViewStatefulContainerSpecialInlinedObservableClosure(init, init, this, context)
    }

    init {
        // Inflates the layout as children of this view, so every findViewById below must come
        // after this call.
        View.inflate(context, R.layout.v_recyclerview_stateful_container, this)
        orientation = VERTICAL
        recyclerView = findViewById(R.id.v_recyclerview_stateful_container_rcv)
        stateContainerPrimary = findViewById(R.id.v_recyclerview_stateful_container_primary)
        stateContainerSecondary = findViewById(R.id.v_recyclerview_stateful_container_secondary)
        progressPrimary = findViewById(R.id.v_recyclerview_stateful_container_progress)
        progressSecondary = findViewById(R.id.v_recyclerview_stateful_container_progress_small)
        retryBtnPrimary = findViewById(R.id.v_recyclerview_stateful_container_retry_btn)
        retryBtnPrimary.setOnClickListener { onRetry() }
        retryBtnSecondary = findViewById(R.id.v_recyclerview_stateful_container_retry_request_tv)
        retryBtnSecondary.typeface = typefaceFactory.getTypeface(TypefaceFactory.Typefaces.MEDIUM)
        retryBtnSecondary.setOnClickListener { onRetry() }
        imagePrimary = findViewById(R.id.v_recyclerview_stateful_container_image_iv)
        messagePrimary = findViewById(R.id.v_recyclerview_stateful_container_text_tv)

        // CHANGING is enabled so that size changes of children animate over 150 ms.
        // setAnimateParentHierarchy(false) keeps those animations from spreading to ancestor
        // layouts.
        val contentTransition = LayoutTransition()
        contentTransition.apply {
            setAnimateParentHierarchy(false)
            setDuration(150)
            enableTransitionType(LayoutTransition.CHANGING)
        }
        layoutTransition = contentTransition

        // Both default-style arguments are 0, so the constructor's defStyleAttr is not used here.
        // Values come only from the XML attributes and the theme.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.RecyclerViewStatefulContainer, 0, 0)

        // Indices refer to attributes of R.styleable.RecyclerViewStatefulContainer
        typedArray.run {
            try {
                // Each read defaults to the field's current value, so an absent attribute keeps
                // the initializer. For example, with no attribute at index 9 the empty message
                // stays R.string.empty.
                emptyStateImageResId = getResourceId(8, emptyStateImageResId)
                errorStateImageResId = getResourceId(10, errorStateImageResId)
                emptyStateMessageResId = getResourceId(9, emptyStateMessageResId)
                errorStateMessageResId = getResourceId(11, errorStateMessageResId)
                animationColor = ContextCompat.getColor(context, getResourceId(1, R.color.primary_dark))
                // Indices map to start 4, top 5, end 3 and bottom 2. Each defaults to the padding
                // the inflated RecyclerView already has.
                recyclerView.setPaddingRelative(
                    getDimensionPixelSize(4, recyclerView.paddingStart),
                    getDimensionPixelSize(5, recyclerView.paddingTop),
                    getDimensionPixelSize(3, recyclerView.paddingEnd),
                    getDimensionPixelSize(2, recyclerView.paddingBottom)
                )
            } finally {
                // In finally, so the TypedArray is recycled even when a lookup throws.
                recycle()
            }
        }

        retryBtnSecondary.setOnClickListener { onRetry() }

        // The resource initializer set the field without calling the setter. This assignment goes
        // through it, moving Init to LoadingWithoutContent, and runs after every view field is
        // bound.
        resource = Resource.Loading()
    }

    override fun saveState(): Bundle = Bundle().apply {
        putSerializable(EXTRA_STATE_KEY, state)
    }

    override fun restoreState(bundle: Bundle) {
        // A Bundle without the key throws NullPointerException, and a value that is not a State
        // throws ClassCastException. The cast cannot check T.
        val serializable = bundle.getSerializable(EXTRA_STATE_KEY)
            ?: throw NullPointerException("\"" + Int::class.java.canonicalName + " expected but was \"null\"")
        val restored = serializable as? State<T>
            ?: throw ClassCastException(
                Int::class.java.canonicalName + " expected but was " + serializable.javaClass.canonicalName
            )
        // Assigned through the observable delegate, so observers see the restored state just like
        // one reached by move. A restored content state carries null data.
        state = restored
    }

    fun setRetryButtonText(@StringRes resId: Int) {
        retryBtnPrimary.text = context.getText(resId)
    }

    fun restoreRetryButtonText() {
        retryBtnPrimary.text = context.getText(R.string.action_retry)
    }

    fun registerAppBar(appBarLayout: AppBarLayout) {
        // AppBarLayout reports verticalOffset as 0 when fully expanded and down to minus its
        // height when collapsed. With height 200: offset 0 gives translationY -100, offset -100
        // gives -50, and offset -200 gives 0.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offsetHeight = appBarLayout.height + verticalOffset
            stateContainerPrimary.translationY = -offsetHeight / 2f
        })
    }

    override fun onHide() {

    }

    override fun onShow() {

    }

    /**
     * Each child is hidden only if it is not already gone, so repeated calls assign no visibility
     * again. The primary panel also holds the image and message, which the secondary one lacks.
     */
    internal fun hidePrimaryContainer() {
        if (!stateContainerPrimary.isGone) {
            stateContainerPrimary.visibility = GONE
        }
        if (!progressPrimary.isGone) {
            progressPrimary.visibility = GONE
        }
        if (!imagePrimary.isGone) {
            imagePrimary.visibility = GONE
        }
        if (!messagePrimary.isGone) {
            messagePrimary.visibility = GONE
        }
        if (!retryBtnPrimary.isGone) {
            retryBtnPrimary.visibility = GONE
        }
    }

    /**
     * Same guarded hiding for the secondary panel's progress bar and retry text.
     */
    internal fun hideSecondaryContainer() {
        if (!stateContainerSecondary.isGone) {
            stateContainerSecondary.visibility = GONE
        }
        if (!progressSecondary.isGone) {
            progressSecondary.visibility = GONE
        }
        if (!retryBtnSecondary.isGone) {
            retryBtnSecondary.visibility = GONE
        }
    }

    /**
     * Base of the state machine. Serializable so that saveState can put it in a Bundle. move never
     * changes the receiver: it either returns it or builds a new state.
     */
    internal abstract class State<T : Serializable> : Serializable {

        /**
         * Computed once in the base constructor. There `this` is already the subclass instance, so
         * the type checks hold. As a stored field, it is serialized with the state.
         */
        val isError: Boolean = this is ErrorWithContent<*> || this is ErrorWithoutContent<*>

        abstract fun move(context: Context, isEmpty: (T) -> Boolean, resource: Resource<T>): State<T>
    }

    /**
     * No move returns Init, so it lasts only until the first resource assignment, which init makes
     * itself.
     */
    private class Init<T : Serializable> : State<T>() {

        override fun move(context: Context, isEmpty: (T) -> Boolean, resource: Resource<T>): State<T> = when (resource) {
            is Resource.Success -> when {
                isEmpty(resource.data) -> Empty(resource.data)
                // A non-empty Success becomes ActiveContent only when its source is ACTIVE. Any
                // other source gives StaleContent.
                resource.source == Resource.Source.ACTIVE -> ActiveContent(resource.data)
                else -> StaleContent(resource.data)
            }
            is Resource.Loading -> LoadingWithoutContent()
            is Resource.Error -> ErrorWithoutContent(resource.getErrorData().getUiDescription(context))
            is Resource.Failure -> ErrorWithoutContent(resource.getErrorData().getUiDescription(context))
        }
    }

    /**
     * A further Loading returns this same instance rather than a new one.
     */
    internal class LoadingWithoutContent<T : Serializable> : State<T>() {

        override fun move(context: Context, isEmpty: (T) -> Boolean, resource: Resource<T>): State<T> = when (resource) {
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

    internal class LoadingWithContent<T : Serializable>(@Transient val data: T?) : State<T>() {

        override fun move(context: Context, isEmpty: (T) -> Boolean, resource: Resource<T>): State<T> = when (resource) {
            is Resource.Success -> when {
                isEmpty(resource.data) -> Empty(resource.data)
                resource.source == Resource.Source.ACTIVE -> ActiveContent(resource.data)
                else -> StaleContent(resource.data)
            }
            is Resource.Loading -> if (resource.isForced) LoadingWithoutContent() else this
            is Resource.Error -> ErrorWithContent(resource.getErrorData().getUiDescription(context), resource.data)
            is Resource.Failure -> ErrorWithContent(resource.getErrorData().getUiDescription(context), resource.data)
        }
    }

    internal class Empty<T : Serializable>(val data: T) : State<T>() {

        override fun move(context: Context, isEmpty: (T) -> Boolean, resource: Resource<T>): State<T> = when (resource) {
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

    /**
     * Apart from its own Success branch, no move here returns EmptyWithAction, so it must be
     * assigned to state directly. Its empty Success keeps the same kind but stores no data.
     */
    internal class EmptyWithAction<T : Serializable> : State<T>() {

        override fun move(context: Context, isEmpty: (T) -> Boolean, resource: Resource<T>): State<T> = when (resource) {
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

    /**
     * Content is on screen, so failures lead to ErrorWithContent and a non-forced Loading to
     * LoadingWithContent. Only a forced Loading clears to LoadingWithoutContent.
     */
    internal class ActiveContent<T : Serializable>(@Transient val data: T?) : State<T>() {

        override fun move(context: Context, isEmpty: (T) -> Boolean, resource: Resource<T>): State<T> = when (resource) {
            is Resource.Success -> when {
                isEmpty(resource.data) -> Empty(resource.data)
                resource.source == Resource.Source.ACTIVE -> ActiveContent(resource.data)
                else -> StaleContent(resource.data)
            }
            is Resource.Loading -> if (resource.isForced) LoadingWithoutContent() else LoadingWithContent(resource.data)
            is Resource.Error -> ErrorWithContent(resource.getErrorData().getUiDescription(context), resource.data)
            is Resource.Failure -> ErrorWithContent(resource.getErrorData().getUiDescription(context), resource.data)
        }
    }

    /**
     * Has the same transitions as ActiveContent. Only the type records that the data came from a
     * non-ACTIVE source.
     */
    internal class StaleContent<T : Serializable>(@Transient val data: T?) : State<T>() {

        override fun move(context: Context, isEmpty: (T) -> Boolean, resource: Resource<T>): State<T> = when (resource) {
            is Resource.Success -> when {
                isEmpty(resource.data) -> Empty(resource.data)
                resource.source == Resource.Source.ACTIVE -> ActiveContent(resource.data)
                else -> StaleContent(resource.data)
            }
            is Resource.Loading -> if (resource.isForced) LoadingWithoutContent() else LoadingWithContent(resource.data)
            is Resource.Error -> ErrorWithContent(resource.getErrorData().getUiDescription(context), resource.data)
            is Resource.Failure -> ErrorWithContent(resource.getErrorData().getUiDescription(context), resource.data)
        }
    }

    /**
     * message is the text from getUiDescription at the time of the failure and is serialized with
     * the state. Any Loading, forced or not, leads to LoadingWithoutContent.
     */
    internal class ErrorWithoutContent<T : Serializable>(val message: String) : State<T>() {

        override fun move(context: Context, isEmpty: (T) -> Boolean, resource: Resource<T>): State<T> = when (resource) {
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

    /**
     * Keeps its content-holding kind across repeated failures: another Error or Failure builds a
     * fresh ErrorWithContent with the new message and the resource's data.
     */
    internal class ErrorWithContent<T : Serializable>(val message: String, @Transient val data: T?) : State<T>() {

        override fun move(context: Context, isEmpty: (T) -> Boolean, resource: Resource<T>): State<T> = when (resource) {
            is Resource.Success -> when {
                isEmpty(resource.data) -> Empty(resource.data)
                resource.source == Resource.Source.ACTIVE -> ActiveContent(resource.data)
                else -> StaleContent(resource.data)
            }
            is Resource.Loading -> if (resource.isForced) LoadingWithoutContent() else LoadingWithContent(resource.data)
            is Resource.Error -> ErrorWithContent(resource.getErrorData().getUiDescription(context), resource.data)
            is Resource.Failure -> ErrorWithContent(resource.getErrorData().getUiDescription(context), resource.data)
        }
    }

    companion object {

        /**
         * The single Bundle key shared by saveState and restoreState.
         */
        private const val EXTRA_STATE_KEY = "state"
    }
}
