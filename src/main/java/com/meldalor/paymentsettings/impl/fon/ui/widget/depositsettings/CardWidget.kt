/*
 * Shows one saved card row and reports the user's choices through three listener properties, which
 * default to no-ops. acceptState fills in the name and last-number text and the optional icon and
 * logo, then binds the edit action according to State. In NORMAL a tap builds and shows a popup
 * with an optional rename entry and a delete entry. In DISABLED a tap calls onCancelClickListener
 * directly. The edit action does nothing until acceptState has run once, because its click
 * listener is installed only there.
 */
package com.meldalor.paymentsettings.impl.fon.ui.widget.depositsettings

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
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.paymentsettings.impl.fon.R
import com.google.android.material.textview.MaterialTextView

class CardWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Parent of the name, last-number and icon views, which are looked up inside it, while the
     * logo and edit action are looked up on the whole widget.
     */
    private val container: LinearLayout

    private val cardNameTextView: TextView

    private val cardLastNumberTextView: TextView

    private val iconImageView: ImageView

    private val logoImageView: ImageView

    private val editActionImageView: ImageView

    /**
     * Called only from the popup's rename entry, after the popup is dismissed.
     */
    var onRenameClickListener = { }

    var onRemoveClickListener = { }

    var onCancelClickListener = { }

    enum class State {
        NORMAL, DISABLED
    }

    /**
     * Inflating with attachToRoot true adds the layout's views under this widget, so the
     * findViewById calls below can find them; every private view field is assigned here.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.vh_card_widget, this, true)
        orientation = HORIZONTAL
        container = findViewById(R.id.container)
        cardNameTextView = container.findViewById(R.id.card_name)
        cardLastNumberTextView = container.findViewById(R.id.card_last_number)
        iconImageView = container.findViewById(R.id.icon)
        logoImageView = findViewById(R.id.logo_image_view)
        editActionImageView = findViewById(R.id.edit_action)
    }

    fun acceptState(
        cardName: IStringVO,
        cardLastNumber: IStringVO,
        cardIcon: IImageVO?,
        logo: IImageVO?,
        state: State,
        isRenameEnabled: Boolean,
    ) {

        // Visibility is written only when it differs; a missing logo becomes GONE, so it takes no
        // space in the row.
        if (logo == null) {
            if (!logoImageView.isGone) {
                logoImageView.visibility = View.GONE
            }
        } else {
            logo.into(logoImageView)
            if (!logoImageView.isVisible) {
                logoImageView.visibility = View.VISIBLE
            }
        }

        // Each IStringVO is resolved to text through its get operator with the widget's context.
        cardNameTextView.text = cardName[context]
        cardLastNumberTextView.text = cardLastNumber[context]

        // A missing card icon becomes INVISIBLE rather than GONE, so the icon keeps its slot and
        // the row's layout does not shift.
        if (cardIcon == null) {
            if (!iconImageView.isInvisible) {
                iconImageView.visibility = View.INVISIBLE
            }
        } else {
            if (!iconImageView.isVisible) {
                iconImageView.visibility = View.VISIBLE
            }

            cardIcon.into(iconImageView)
        }

        // Each call replaces the previous click listener, so the latest state and the
        // isRenameEnabled value captured here decide what the next tap does.
        when (state) {
            State.NORMAL -> {
                editActionImageView.setOnClickListener {
                    showPopup(isRenameEnabled)
                }
            }

            State.DISABLED -> {
                editActionImageView.setOnClickListener {
                    onCancelClickListener()
                }
            }
        }
    }

    /**
     * A new popup and new buttons are built on every tap; the rename row is always created but is
     * added to the popup only when renaming is enabled.
     */
    private fun showPopup(isRenameEnabled: Boolean) {

        val renameButton = getButton(R.drawable.ic_edit, R.string.deposit_settings_action_rename)
        val deleteButton = getButton(R.drawable.ic_delete, R.string.deposit_settings_action_delete)

        // Only the top and bottom padding are set to 8dp; the left and right padding keep their
        // existing values.
        val containerLl = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val paddingTop = dip(8)
            val paddingBottom = dip(8)
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }

        if (isRenameEnabled) {
            containerLl.addView(renameButton)
        }
        containerLl.addView(deleteButton)

        // WRAP_CONTENT makes the popup as wide as its widest row; the rounded background with 12dp
        // elevation uses the theme's content background colour.
        val popupWindow = PopupWindow(
            containerLl,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            elevation = dip(12).toFloat()
            val shape = GradientDrawable().apply {
                setColor(IColorVO.Attribute(R.attr.color_bg_content_100).get(context))
                cornerRadius = dip(8).toFloat()
            }
            setBackgroundDrawable(shape)

            isFocusable = true
        }

        // The content is measured by hand because measuredWidth is needed for the offset before
        // the popup lays it out. For example, with content 200px wide and a 48x48 edit icon, the
        // offsets are x = -(200 - 24) = -176 and y = -24.
        containerLl.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)

        // Align the popup's right edge with the centre of the edit action, overlapping it vertically by half
        popupWindow.showAsDropDown(
            editActionImageView,
            -(containerLl.measuredWidth - editActionImageView.width / 2),
            -(editActionImageView.height / 2)
        )

        // The popup is dismissed before the callback runs, so the callback sees no open popup.
        renameButton.setOnClickListener {
            popupWindow.dismiss()
            onRenameClickListener()
        }

        deleteButton.setOnClickListener {
            popupWindow.dismiss()
            onRemoveClickListener()
        }
    }

    /**
     * Builds one popup row: a horizontal LinearLayout at least 48dp tall, with 24dp side padding,
     * a ripple background, and a divider drawable shown between the tinted 24dp icon and the bold
     * text.
     */
    private fun getButton(@DrawableRes icon: Int, @StringRes text: Int): View {
        val container = LinearLayout(context).apply {
            // MATCH_PARENT width lets each row, and so its ripple, stretch across the popup's
            // width.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            minimumHeight = dip(48)
            gravity = Gravity.CENTER_VERTICAL
            orientation = LinearLayout.HORIZONTAL
            val paddingHorizontal = dip(24)
            setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingBottom)
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = context.getDrawable(R.drawable.space_w_16)

            setBackgroundResource(R.drawable.ripple_bg_color_bg_page_100)
        }

        val imageView = AppCompatImageView(container.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                dip(24),
                dip(24)
            )
            setImageResource(icon)
            ImageViewCompat.setImageTintList(
                this,
                ColorStateList.valueOf(
                    IColorVO.Attribute(R.attr.color_grey_900_80).get(context)
                )
            )
        }

        container.addView(imageView)

        val textView = MaterialTextView(container.context).apply {
            setText(text)
            TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Bold_14_ColorGrey_900_100)
        }

        container.addView(textView)

        return container
    }
}
