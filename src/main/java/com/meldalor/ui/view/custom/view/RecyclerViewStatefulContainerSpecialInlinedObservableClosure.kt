/*
 * Property delegate that, after each assignment of a State, sets which of the container's views
 * are visible and forwards data to the container's callbacks. The recycler view, the primary state
 * views (image, message, progress, retry) and the secondary views (progress and retry beside the
 * list) are switched per state. The primary views stand in for the list when there is nothing to
 * show, and the secondary ones appear while the list stays visible. The container's isShowingError
 * flag is shared between the ErrorWithContent and ActiveContent branches, so an error banner's
 * removal is reported once. For ActiveContent and StaleContent with null data, container.state is
 * set to LoadingWithoutContent and onRetry is called.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer.ActiveContent
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer.Empty
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer.EmptyWithAction
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer.ErrorWithContent
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer.ErrorWithoutContent
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer.LoadingWithContent
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer.LoadingWithoutContent
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer.StaleContent
import com.meldalor.ui.view.custom.view.RecyclerViewStatefulContainer.State
import com.meldalor.android.extension.ui.gone
import com.solrerix.ui.core.common.ext.show
import java.io.Serializable
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// initialValue is only kept; value seeds the observed property
internal class RecyclerViewStatefulContainerSpecialInlinedObservableClosure<T : Serializable>(
    initialValue: State<T>,
    value: State<T>,
    private val container: RecyclerViewStatefulContainer<T>,
    private val context: Context
) : ObservableProperty<State<T>>(value) {
    /**
     * ObservableProperty calls this after the new value is stored, so oldValue lets the loading
     * display depend on the state being left.
     */
    override fun afterChange(property: KProperty<*>, oldValue: State<T>, newValue: State<T>) {
        when (newValue) {
            is LoadingWithoutContent -> {
                container.recyclerView.gone()
                when {
                    // Going from Empty to loading with emptyStateOvershadowsLoading set keeps the
                    // empty picture instead of a spinner. The message is only re-shown, so it
                    // keeps the text the Empty branch set earlier.
                    oldValue is Empty && container.emptyStateOvershadowsLoading -> {
                        container.stateContainerPrimary.show()
                        container.hideSecondaryContainer()
                        container.progressPrimary.gone()
                        container.messagePrimary.show()
                        container.retryBtnPrimary.gone()
                        container.imagePrimary.setImageResource(container.emptyStateImageResId).also { container.imagePrimary.show() }
                    }
                    else -> {
                        container.stateContainerPrimary.show()
                        container.hideSecondaryContainer()
                        container.progressPrimary.show()
                        container.imagePrimary.gone()
                        container.messagePrimary.gone()
                        container.retryBtnPrimary.gone()
                    }
                }
            }
            is LoadingWithContent -> {
                // Data is optional here; onSuccess is skipped when it is null.
                newValue.data?.let { container.onSuccess(it) }
                // When the flag is false, the list stays visible and every state view is hidden.
                // Any other value hides the list and shows the full primary spinner instead.
                when (container.showLoadingAfterSuccess) {
                    false -> {
                        container.recyclerView.show()
                        container.hidePrimaryContainer()
                        container.hideSecondaryContainer()
                        container.progressSecondary.gone()
                        container.retryBtnSecondary.gone()
                    }
                    else -> {
                        container.recyclerView.gone()
                        container.stateContainerPrimary.show()
                        container.hideSecondaryContainer()
                        container.progressPrimary.show()
                        container.progressSecondary.gone()
                        container.imagePrimary.gone()
                        container.messagePrimary.gone()
                        container.retryBtnPrimary.gone()
                        container.retryBtnSecondary.gone()
                    }
                }
            }
            is ActiveContent -> {
                when (newValue.data) {
                    // Null data is treated as having no content: the state is switched to a
                    // content-less loading state and a retry is requested instead of showing the
                    // list.
                    null -> {
                        container.state = LoadingWithoutContent()
                        container.onRetry()
                    }
                    else -> {
                        container.onSuccess(newValue.data)
                        container.recyclerView.show()
                        container.hidePrimaryContainer()
                        container.hideSecondaryContainer()
                    }
                }
                // Runs in both data branches. After an ErrorWithContent, the first ActiveContent
                // clears the flag and passes the secondary retry button's height to onErrorGone,
                // and later ones skip it.
                with(container) {
                    if (isShowingError) {
                        isShowingError = false
                        onErrorGone?.invoke(retryBtnSecondary.height)
                    }
                }
            }
            is StaleContent -> {
                // Same null handling as ActiveContent. The list stays shown with the secondary
                // progress indicator beside it, and isShowingError is left untouched.
                when (newValue.data) {
                    null -> {
                        container.state = LoadingWithoutContent()
                        container.onRetry()
                    }
                    else -> {
                        container.onSuccess(newValue.data)
                        container.recyclerView.show()
                        container.hidePrimaryContainer()
                        container.stateContainerSecondary.show()
                        container.progressSecondary.show()
                        container.retryBtnSecondary.gone()
                    }
                }
            }
            is Empty -> {
                container.recyclerView.gone()
                container.stateContainerPrimary.show()
                container.hideSecondaryContainer()
                // Unlike EmptyWithAction, the Empty state still forwards its data to onSuccess.
                container.onSuccess(newValue.data)
                container.messagePrimary.text = context.getString(container.emptyStateMessageResId).also { container.messagePrimary.show() }
                container.imagePrimary.setImageResource(container.emptyStateImageResId).also { container.imagePrimary.show() }
                container.progressPrimary.gone()
                // Whether the user can retry from an empty list follows the container's
                // retryVisibleOnEmptyState setting.
                when (container.retryVisibleOnEmptyState) {
                    true -> container.retryBtnPrimary.show()
                    false -> container.retryBtnPrimary.gone()
                }
            }
            is EmptyWithAction -> {
                // Same empty display as Empty, but onSuccess is not called and the retry button is
                // always shown.
                container.recyclerView.gone()
                container.stateContainerPrimary.show()
                container.hideSecondaryContainer()
                container.messagePrimary.text = context.getString(container.emptyStateMessageResId).also { container.messagePrimary.show() }
                container.imagePrimary.setImageResource(container.emptyStateImageResId).also { container.imagePrimary.show() }
                container.progressPrimary.gone()
                container.retryBtnPrimary.show()
            }
            is ErrorWithoutContent -> {
                container.recyclerView.gone()
                container.stateContainerPrimary.show()
                container.hideSecondaryContainer()
                // The error image and the state's own message replace the list. onError receives
                // null below because there is no content.
                container.imagePrimary.setImageResource(container.errorStateImageResId).also {
                    container.imagePrimary.show()
                }
                container.messagePrimary.text = newValue.message.also { container.messagePrimary.show() }
                container.progressPrimary.gone()
                when (container.retryVisibleOnError) {
                    true -> container.retryBtnPrimary.show()
                    false -> container.retryBtnPrimary.gone()
                }
                container.onError(null)
            }
            is ErrorWithContent -> {
                // The list stays on screen, and the error message is shown as the text of the
                // secondary retry button.
                newValue.data?.let { container.onSuccess(it) }
                container.recyclerView.show()
                container.hidePrimaryContainer()
                container.stateContainerSecondary.show()
                container.progressSecondary.gone()
                container.retryBtnSecondary.text = newValue.message
                container.retryBtnSecondary.show()
                container.isShowingError = true
                // The height is read in a posted runnable so the button made visible just above
                // has had a chance to be laid out. Read immediately, it could still be 0.
                container.retryBtnSecondary.post {
                    container.onErrorWithContent?.invoke(container.retryBtnSecondary.height)
                }
                container.onError(newValue.data)
            }
        }
    }
}
