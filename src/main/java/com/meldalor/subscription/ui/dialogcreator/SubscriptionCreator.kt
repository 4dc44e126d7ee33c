package com.meldalor.subscription.ui.dialogcreator

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.vo.StringVO
import com.meldalor.sdk.line.model.LineType
import com.meldalor.subscription.domain.model.EventSubscription
import com.meldalor.subscription.domain.model.EventSubscriptionType
import com.meldalor.subscription.ui.model.EventSubscriptionState

/**
 * Offers the subscription types of one event. Choosing the type the event already has removes the
 * subscription (NO_FAVORITE); result, process and start subscriptions are offered only when the
 * full subscription is available, the first two for live events and start for the others.
 */
class SubscriptionCreator(
    private val title: StringVO,
    private val state: EventSubscriptionState.Available,
    private val onSubscribeClicked: (EventSubscription) -> Unit
) : DialogContentHolder.BaseContentCreator<SubscriptionCreator.ContentView>() {

    override fun getTitle(isTablet: Boolean): StringVO = title

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView =
        ContentView(context, isTablet)

    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> = emptyList()

    inner class ContentView(context: Context, isTablet: Boolean) : DialogContentHolder.BaseContentView() {

        override val view: View = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val subscription = state.subscription
            val types = mutableListOf(
                Triple(EventSubscriptionType.FAVORITE, R.drawable.ic_event_subscription,
                    if (subscription.subscriptionType == EventSubscriptionType.FAVORITE) {
                        R.string.action_remove_from_favourites
                    } else {
                        R.string.action_add_to_favourites
                    })
            )
            if (state.isFullSubscriptionAvailable) {
                if (subscription.lineType == LineType.LIVE) {
                    types += Triple(EventSubscriptionType.EVENT_RESULT, R.drawable.ic_favorite_result_filled,
                        R.string.subscriptions_type_event_result)
                    types += Triple(EventSubscriptionType.EVENT_PROCESS, R.drawable.ic_favorite_action_filled,
                        R.string.subscriptions_type_event_all)
                } else {
                    types += Triple(EventSubscriptionType.EVENT_START, R.drawable.ic_favorite_start_filled,
                        R.string.subscriptions_type_event_start)
                }
            }
            types.mapNotNull { (type, iconRes, titleRes) ->
                val isCurrent = subscription.subscriptionType == type
                createButtonWithIcon(
                    context = context,
                    isTablet = isTablet,
                    title = StringVO.Resource(titleRes),
                    iconRes = iconRes,
                    iconTint = ColorVO.Attribute(
                        if (isCurrent) R.attr.color_accent_red_100 else R.attr.color_grey_900_80
                    ).get(context),
                    onClick = {
                        onSubscribeClicked(
                            subscription.copy(
                                subscriptionType = if (isCurrent) EventSubscriptionType.NO_FAVORITE else type
                            )
                        )
                    }
                )
            }.forEach { addView(it) }
        }

        override fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean): Boolean = true
    }
}
