/*
 * Shows a saved card as a row with a name, a last number, an optional icon, an optional logo and
 * an edit button whose action depends on State. In NORMAL the button opens a popup anchored to it,
 * with rename and delete rows that report through onRenameClickListener and onRemoveClickListener.
 * In DISABLED the button calls onCancelClickListener directly. The edit button does nothing until
 * acceptState runs, because only acceptState installs its click listener. acceptState can be
 * called again to rebind the row.
 */
package com.meldalor.paymentsettings.ui.widget.depositsettings

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.updatePadding
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.google.android.material.textview.MaterialTextView

class CardWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The callbacks default to no-ops, so a host may set only the ones it needs.
     */
    var onRenameClickListener: () -> Unit = {}

    var onRemoveClickListener: () -> Unit = {}

    var onCancelClickListener: () -> Unit = {}

    private val container: LinearLayout

    private val cardNameTextView: TextView

    private val cardLastNumberTextView: TextView

    private val iconImageView: ImageView

    private val logoImageView: ImageView

    private val editActionImageView: ImageView

    init {
        // Inflates the row layout into this view. The name, number and icon are then looked up
        // inside container, while the logo and edit button are found from the root.
        LayoutInflater.from(context)
            .inflate(R.layout.vh_card_widget, this, true)

        orientation = LinearLayout.HORIZONTAL

        container = findViewById(R.id.container)

        cardNameTextView = container.findViewById(R.id.card_name)

        cardLastNumberTextView = container.findViewById(R.id.card_last_number)

        iconImageView = container.findViewById(R.id.icon)

        logoImageView = findViewById(R.id.logo_image_view)

        editActionImageView = findViewById(R.id.edit_action)
    }

    fun acceptState(
        cardName: StringVO,
        cardLastNumber: StringVO,
        cardIcon: ImageVO?,
        logo: ImageVO?,
        state: State
    ) {
        // A missing logo is made GONE so it takes no space. Visibility is only written when it
        // differs from the current value.
        if (logo == null) {
            if (!logoImageView.isGone()) {
                logoImageView.visibility = View.GONE
            }
        } else {
            logo.into(logoImageView)
            if (!logoImageView.isVisible()) {
                logoImageView.visibility = View.VISIBLE
            }
        }
        cardNameTextView.text = cardName.get(context)
        cardLastNumberTextView.text = cardLastNumber.get(context)
        // A missing card icon is made INVISIBLE rather than GONE, so it still reserves its slot in
        // the layout.
        if (cardIcon == null) {
            if (!iconImageView.isInvisible()) {
                iconImageView.visibility = View.INVISIBLE
            }
        } else {
            if (!iconImageView.isVisible()) {
                iconImageView.visibility = View.VISIBLE
            }
            cardIcon.into(iconImageView)
        }

        // Each call replaces the edit button's listener, so the last state passed wins.
        when (state) {
            State.NORMAL -> editActionImageView.setOnClickListener {
                showPopup()
            }
            State.DISABLED -> editActionImageView.setOnClickListener {
                onCancelClickListener.invoke()
            }
        }
    }

    private fun showPopup() {
        // The rows are rebuilt and a new PopupWindow is created on every tap; nothing is kept
        // between showings.
        val renameButton = getButton(R.drawable.ic_edit, R.string.deposit_settings_action_rename)
        val renameAction = renameButton
        val removeButton = getButton(R.drawable.ic_delete, R.string.deposit_settings_action_delete)
        val removeAction = removeButton
        val v = LinearLayout(context)
            .apply {
                orientation = LinearLayout.VERTICAL
                updatePadding(top = dip(8), bottom = dip(8))
                addView(renameAction)
                addView(removeAction)
            }
        val popup = PopupWindow(
            v,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
            .apply {
                elevation = dip(12).toFloat()
                setBackgroundDrawable(
                    GradientDrawable()
                        .apply {
                            setColor(ColorVO.Attribute(R.attr.color_100).get(context))
                            cornerRadius = dip(8).toFloat()
                        }
                )
                // Focusable lets the popup take focus, so a back press or a touch outside
                // dismisses it.
                isFocusable = true
            }
        // The content is not laid out yet, so it is measured with unspecified specs to learn its
        // natural width before the offsets are computed.
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(
            0,
            MeasureSpec.UNSPECIFIED
        )
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(
            0,
            MeasureSpec.UNSPECIFIED
        )
        v.measure(widthMeasureSpec, heightMeasureSpec)
        // By default, showAsDropDown puts the popup's left edge at the anchor's left edge and its
        // top at the anchor's bottom. These offsets move its right edge to the anchor's horizontal
        // center and its top up to the anchor's vertical center. Example: content 200px wide and
        // an anchor of 48x48 give xOff = -(200 - 24) = -176 and yOff = -24.
        val xOff = -(v.measuredWidth - editActionImageView.width / 2)
        val yOff = -(editActionImageView.height / 2)
        popup.showAsDropDown(editActionImageView, xOff, yOff)
        // Each row dismisses the popup first and then invokes its callback.
        renameAction.setOnClickListener {
            popup.dismiss()
            onRenameClickListener.invoke()
        }
        removeAction.setOnClickListener {
            popup.dismiss()
            onRemoveClickListener.invoke()
        }
    }

    /**
     * Builds one popup row: a 24dp tinted icon and a label separated by the space_w_16 divider,
     * with a 48dp minimum height and 24dp side padding.
     */
    private fun getButton(
        @DrawableRes icon: Int,
        @StringRes title: Int
    ): View {
        return LinearLayout(context)
            .apply {
                layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                minimumHeight = dip(48)
                gravity = Gravity.CENTER_VERTICAL
                orientation = LinearLayout.HORIZONTAL
                updatePadding(left = dip(24), right = dip(24))
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                dividerDrawable = context.getDrawable(R.drawable.space_w_16)
                setBackgroundResource(R.drawable.bg_color_100)
                addView(
                    AppCompatImageView(context)
                        .apply {
                            layoutParams =
                                ViewGroup.LayoutParams(dip(24), dip(24))
                            setImageResource(icon)
                            ImageViewCompat.setImageTintList(
                                this,
                                ColorStateList.valueOf(
                                    ColorVO.Attribute(R.attr.color_900_a80)
                                        .get(this.context)
                                )
                            )
                        }
                )
                addView(
                    MaterialTextView(context)
                        .apply {
                            setText(title)
                            setTextColor(
                                ColorVO.Attribute(R.attr.color_900)
                                    .get(this.context)
                            )
                            textSize = 14f
                            // The text appearance is applied after the color and size above, so
                            // any of those attributes the style defines replace them.
                            TextViewCompat.setTextAppearance(
                                this,
                                R.style.Widget_Meldalor_Text_Bold
                            )
                        }
                )
            }
    }

    enum class State {
        NORMAL, DISABLED
    }

}
