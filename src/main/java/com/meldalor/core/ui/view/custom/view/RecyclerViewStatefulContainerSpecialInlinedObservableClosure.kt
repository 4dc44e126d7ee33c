/*
 * Drives the container's views from its State: each assignment runs afterChange, which picks the
 * branch for the new state. That branch shows or hides the list, the primary overlay (progress,
 * image, message, retry button) and the secondary strip (progress, retry button), and forwards
 * data to the container's onSuccess, onError and onRetry callbacks. Primary views cover the screen
 * when there is no content, and secondary ones sit over visible content during a refresh or error.
 * The container's isShowingError flag links ErrorWithContent to a later ActiveContent, which
 * reports the strip's height through onErrorGone.
 */
package com.meldalor.core.ui.view.custom.view

import android.content.Context
import com.meldalor.android.extension.ui.goneIf
import com.meldalor.android.extension.ui.visibleIf
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import java.io.Serializable

/**
 * Holds the current state as an ObservableProperty; it needs the container for its views, flags
 * and resource ids, and the context to resolve message strings.
 */
internal class RecyclerViewStatefulContainerSpecialInlinedObservableClosure<T : Serializable>(
    initialValue: RecyclerViewStatefulContainer.State<T>,
    private val container: RecyclerViewStatefulContainer<T>,
    private val context: Context
) : ObservableProperty<RecyclerViewStatefulContainer.State<T>>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: RecyclerViewStatefulContainer.State<T>,
        newValue: RecyclerViewStatefulContainer.State<T>
    ) {

        // Only LoadingWithoutContent looks at the old value; every other branch renders from the
        // new value alone.
        when (newValue) {
            is RecyclerViewStatefulContainer.LoadingWithoutContent -> {
                container.recyclerView.goneIf { true }

                // Reloading straight out of Empty with the overshadow flag set keeps the empty
                // image and message with no spinner. The message text is left as Empty set it, and
                // only the image is set again.
                if (
                    oldValue is RecyclerViewStatefulContainer.Empty &&
                    container.emptyStateOvershadowsLoading
                ) {
                    // Keep empty state displayed.
                    container.stateContainerPrimary.visibleIf { true }
                    container.hideSecondaryContainer()
                    container.progressPrimary.goneIf { true }
                    container.messagePrimary.visibleIf { true }
                    container.retryBtnPrimary.goneIf { true }
                    container.imagePrimary.setImageResource(container.emptyStateImageResId)
                    container.imagePrimary.visibleIf { true }
                } else {
                    container.stateContainerPrimary.visibleIf { true }
                    container.hideSecondaryContainer()
                    container.progressPrimary.visibleIf { true }
                    container.imagePrimary.goneIf { true }
                    container.messagePrimary.goneIf { true }
                    container.retryBtnPrimary.goneIf { true }
                }
            }
            is RecyclerViewStatefulContainer.LoadingWithContent -> {
                // Optional data reaches onSuccess only when non-null, before the loading layout is
                // chosen.
                newValue.data?.let(container.onSuccess)

                // With showLoadingAfterSuccess the list is hidden behind the full primary loader;
                // otherwise the list stays visible with both overlays hidden.
                if (container.showLoadingAfterSuccess) {
                    container.recyclerView.goneIf { true }
                    container.stateContainerPrimary.visibleIf { true }
                    container.hideSecondaryContainer()
                    container.progressPrimary.visibleIf { true }
                    container.progressSecondary.goneIf { true }
                    container.imagePrimary.goneIf { true }
                    container.messagePrimary.goneIf { true }
                    container.retryBtnPrimary.goneIf { true }
                    container.retryBtnSecondary.goneIf { true }
                } else {
                    container.recyclerView.visibleIf { true }
                    container.hidePrimaryContainer()
                    container.hideSecondaryContainer()
                    container.progressSecondary.goneIf { true }
                    container.retryBtnSecondary.goneIf { true }
                }
            }
            is RecyclerViewStatefulContainer.ActiveContent -> {
                // Missing data turns into a content-less load: the state is reassigned to
                // LoadingWithoutContent, then onRetry asks for data again.
                if (newValue.data == null) {
                    container.state = RecyclerViewStatefulContainer.LoadingWithoutContent()
                    container.onRetry()
                } else {
                    container.onSuccess(newValue.data)
                    container.recyclerView.visibleIf { true }
                    container.hidePrimaryContainer()
                    container.hideSecondaryContainer()
                }

                // Once fresh content arrives after ErrorWithContent, the flag is cleared and the
                // secondary retry button's height goes to onErrorGone, at most once for each error
                // shown.
                if (container.isShowingError) {
                    container.isShowingError = false
                    container.onErrorGone?.invoke(container.retryBtnSecondary.height)
                }
            }
            is RecyclerViewStatefulContainer.StaleContent -> {
                // Missing data is handled as in ActiveContent; with data the list stays and the
                // secondary progress shows, but isShowingError is not cleared here.
                if (newValue.data == null) {
                    container.state = RecyclerViewStatefulContainer.LoadingWithoutContent()
                    container.onRetry()
                } else {
                    container.onSuccess(newValue.data)
                    container.recyclerView.visibleIf { true }
                    container.hidePrimaryContainer()
                    container.stateContainerSecondary.visibleIf { true }
                    container.progressSecondary.visibleIf { true }
                    container.retryBtnSecondary.goneIf { true }
                }
            }
            is RecyclerViewStatefulContainer.Empty -> {
                container.recyclerView.goneIf { true }
                container.stateContainerPrimary.visibleIf { true }
                container.hideSecondaryContainer()
                // Empty passes its data to onSuccess, while EmptyWithAction does not call it.
                container.onSuccess(newValue.data)
                container.messagePrimary.run {
                    text = context.getString(container.emptyStateMessageResId)
                    visibleIf { true }
                }
                container.imagePrimary.run {
                    setImageResource(container.emptyStateImageResId)
                    visibleIf { true }
                }
                container.progressPrimary.goneIf { true }
                // The retry button on the empty screen depends on retryVisibleOnEmptyState,
                // whereas EmptyWithAction always shows it.
                if (container.retryVisibleOnEmptyState) {
                    container.retryBtnPrimary.visibleIf { true }
                } else {
                    container.retryBtnPrimary.goneIf { true }
                }
            }
            is RecyclerViewStatefulContainer.EmptyWithAction -> {
                container.recyclerView.goneIf { true }
                container.stateContainerPrimary.visibleIf { true }
                container.hideSecondaryContainer()
                container.messagePrimary.run {
                    text = context.getString(container.emptyStateMessageResId)
                    visibleIf { true }
                }
                container.imagePrimary.run {
                    setImageResource(container.emptyStateImageResId)
                    visibleIf { true }
                }
                container.progressPrimary.goneIf { true }
                container.retryBtnPrimary.visibleIf { true }
            }
            is RecyclerViewStatefulContainer.ErrorWithoutContent -> {
                container.recyclerView.goneIf { true }
                container.stateContainerPrimary.visibleIf { true }
                container.hideSecondaryContainer()
                container.imagePrimary.run {
                    setImageResource(container.errorStateImageResId)
                    visibleIf { true }
                }
                container.messagePrimary.run {
                    text = newValue.message
                    visibleIf { true }
                }
                container.progressPrimary.goneIf { true }
                if (container.retryVisibleOnError) {
                    container.retryBtnPrimary.visibleIf { true }
                } else {
                    container.retryBtnPrimary.goneIf { true }
                }
                // onError gets null because this state carries no data.
                container.onError(null)
            }
            is RecyclerViewStatefulContainer.ErrorWithContent -> {
                // Data delivered with the error is rendered first, and the secondary retry button
                // then shows the error message over the visible list.
                newValue.data?.let(container.onSuccess)
                container.recyclerView.visibleIf { true }
                container.hidePrimaryContainer()
                container.stateContainerSecondary.visibleIf { true }
                container.progressSecondary.goneIf { true }
                container.retryBtnSecondary.run {
                    text = newValue.message
                    visibleIf { true }
                }
                // Tells the next ActiveContent that onErrorGone must be called.
                container.isShowingError = true

                // The height is read in a posted runnable because the button has only just been
                // made visible and may not be measured yet, so a direct read could give 0.
                container.retryBtnSecondary.post {
                    container.onErrorWithContent?.invoke(container.retryBtnSecondary.height)
                }
                container.onError(newValue.data)
            }
        }
    }
}
