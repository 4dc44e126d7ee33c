/*
 * Builds the body of a dialog where the user picks how to follow one event, as a vertical list of
 * tappable rows. The creator returns the given title and no dialog buttons, and its inner
 * ContentView builds the rows through getButton. Each row's click passes onSubscribeClicked a copy
 * of the current subscription with its type switched on or off. The favourites row is always
 * present; when full subscription is available, live events add result and process rows, and other
 * events add a start row. A row tinted red marks the type the subscription already has.
 */
package com.meldalor.subscription.impl.ui.dialogcreator

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat

import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.EventSubscriptionType
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.dialog.android.DialogContentHolder
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.subscription.api.domain.data.EventSubscription
import com.meldalor.subscription.commons.ui.data.EventSubscriptionState
import com.meldalor.subscription.impl.R
import com.google.android.material.textview.MaterialTextView

class SubscriptionCreator(
    private val title: IStringVO,
    private val state: EventSubscriptionState.Available,
    private val onSubscribeClicked: (EventSubscription) -> Unit,
) : DialogContentHolder.BaseContentCreator<SubscriptionCreator.ContentView>() {

    /**
     * The same title is returned whether or not the dialog is shown on a tablet.
     */
    override fun getTitle(isTablet: Boolean): IStringVO = title

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView =
        ContentView(context)

    /**
     * An empty list, because every action is a row inside the content view rather than a dialog
     * button.
     */
    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> = emptyList()

    /**
     * Inner class, so the rows can read the creator's state and call onSubscribeClicked directly.
     */
    inner class ContentView(val context: Context) : DialogContentHolder.ContentViewWithButtons() {

        // A custom getter, so each read builds a new LinearLayout with new rows and listeners; two
        // reads give two separate view trees.
        override val view: View get() = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // With SHOW_DIVIDER_MIDDLE the grey divider is drawn only between rows, never above
            // the first or below the last.
            setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.divider_color_bg_grey_500_20))
            setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)

            // When the current type is FAVORITE this row is tinted red and reads as remove; for
            // any other type it is grey and reads as add.
            getButton(
                iconRes = R.drawable.ic_event_subscription,
                iconTint = IColorVO.Attribute(
                    if (state.subscription.subscriptionType == EventSubscriptionType.FAVORITE) {
                        R.attr.color_accent_red_100
                    } else {
                        R.attr.color_grey_900_80
                    }
                ),
                text = if (state.subscription.subscriptionType == EventSubscriptionType.FAVORITE) {
                    IStringVO.Resource(R.string.action_remove_from_favourites)
                } else {
                    IStringVO.Resource(R.string.action_add_to_favourites)
                },
            ).apply {
                // Toggle: FAVORITE becomes NO_FAVORITE, and any other type, for example
                // EVENT_START, becomes FAVORITE. copy keeps every other field. The state is fixed
                // at construction, so the click does not redraw the rows; only the callback gets
                // the new value.
                setOnClickListener {
                    onSubscribeClicked(
                        state.subscription.copy(
                            subscriptionType = if (state.subscription.subscriptionType == EventSubscriptionType.FAVORITE) {
                                EventSubscriptionType.NO_FAVORITE
                            } else {
                                EventSubscriptionType.FAVORITE
                            }
                        )
                    )
                }
            }.also { addView(it) }

            // Without full subscription the dialog shows only the favourites row.
            if (state.isFullSubscriptionAvailable) {
                // A LIVE line gets the result and process rows; any other line type gets the start
                // row.
                if (state.subscription.lineType == LineType.LIVE) {
                    // Result row: red only while the type is EVENT_RESULT.
                    getButton(
                        iconRes = R.drawable.ic_favorite_result_filled,
                        iconTint = IColorVO.Attribute(
                            if (state.subscription.subscriptionType == EventSubscriptionType.EVENT_RESULT) {
                                R.attr.color_accent_red_100
                            } else {
                                R.attr.color_grey_900_80
                            }
                        ),
                        text = IStringVO.Resource(R.string.subscriptions_type_event_result),
                    ).apply {
                        setOnClickListener {
                            // Worked case: with type EVENT_PROCESS, a tap sends EVENT_RESULT,
                            // replacing the process type, because the subscription holds one type.
                            // With type EVENT_RESULT, a tap sends NO_FAVORITE.
                            onSubscribeClicked(
                                state.subscription.copy(
                                    subscriptionType = if (state.subscription.subscriptionType == EventSubscriptionType.EVENT_RESULT) {
                                        EventSubscriptionType.NO_FAVORITE
                                    } else {
                                        EventSubscriptionType.EVENT_RESULT
                                    }
                                )
                            )
                        }
                    }.also { addView(it) }

                    // Process row, the same toggle pattern keyed on EVENT_PROCESS.
                    getButton(
                        iconRes = R.drawable.ic_favorite_action_filled,
                        iconTint = IColorVO.Attribute(
                            if (state.subscription.subscriptionType == EventSubscriptionType.EVENT_PROCESS) {
                                R.attr.color_accent_red_100
                            } else {
                                R.attr.color_grey_900_80
                            }
                        ),
                        text = IStringVO.Resource(R.string.subscriptions_type_event_all),
                    ).apply {
                        setOnClickListener {
                            onSubscribeClicked(
                                state.subscription.copy(
                                    subscriptionType = if (state.subscription.subscriptionType == EventSubscriptionType.EVENT_PROCESS) {
                                        EventSubscriptionType.NO_FAVORITE
                                    } else {
                                        EventSubscriptionType.EVENT_PROCESS
                                    }
                                )
                            )
                        }
                    }.also { addView(it) }
                } else {
                    // Иначе считаем, что событие находится в прематче.
                    getButton(
                        iconRes = R.drawable.ic_favorite_start_filled,
                        iconTint = IColorVO.Attribute(
                            if (state.subscription.subscriptionType == EventSubscriptionType.EVENT_START) {
                                R.attr.color_accent_red_100
                            } else {
                                R.attr.color_grey_900_80
                            }
                        ),
                        text = IStringVO.Resource(R.string.subscriptions_type_event_start),
                    ).apply {
                        setOnClickListener {
                            onSubscribeClicked(
                                state.subscription.copy(
                                    subscriptionType = if (state.subscription.subscriptionType == EventSubscriptionType.EVENT_START) {
                                        EventSubscriptionType.NO_FAVORITE
                                    } else {
                                        EventSubscriptionType.EVENT_START
                                    }
                                )
                            )
                        }
                    }.also { addView(it) }
                }
            }
        }

        // Builds one horizontal row with a ripple background, at least 48dp high and padded 16dp
        // on each side. It holds a 24dp tinted icon and the label, and a 16dp spacer drawable sits
        // between them as a divider. The colour and string value objects are resolved against the
        // context when the row is built.
        private fun getButton(
            @DrawableRes iconRes: Int,
            iconTint: IColorVO,
            text: IStringVO,
        ): View = LinearLayout(context).apply {
            setBackgroundResource(R.drawable.ripple_bg_color_bg_content_100)
            minimumHeight = context.dip(48)
            setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            gravity = Gravity.CENTER_VERTICAL
            setPadding(context.dip(16), 0, context.dip(16), 0)
            orientation = LinearLayout.HORIZONTAL
            setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.space_w_16))
            setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)

            ImageView(context).apply {
                setImageResource(iconRes)
                setLayoutParams(ViewGroup.LayoutParams(context.dip(24), context.dip(24)))
                // ColorStateList.valueOf gives the icon the same tint in every view state.
                ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(iconTint.get(context)))
            }.also { addView(it) }

            MaterialTextView(context).apply {
                setText(text.get(context))
                TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Bold_14_ColorGrey_900_80)
            }.also { addView(it) }
        }

        // Leaves 8dp below the last row.
        override val contentBottomIndent: ISizeVO get() = ISizeVO.Dip(8)

        // Returns true on phone and tablet alike, since each row applies its own 16dp horizontal
        // padding.
        override fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean): Boolean = true
    }
}
