/*
 * A horizontal chat input row made of an attach icon, a weighted multi-line text field and a send
 * icon, with a divider drawable placed between them. Each edit to the field is passed to
 * onTextChangedListener. acceptState shows or hides the attach icon and switches the send icon
 * between an active, clickable look and a disabled one. setText and clear change the field
 * directly. After every layout pass, touch delegates are rebuilt to enlarge the hit areas of both
 * icons.
 */
package com.meldalor.core.support.impl.fon.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat

import com.solrerix.ui.core.common.ext.TouchDelegateComposite
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getDrawableCompat
import com.solrerix.ui.core.common.ext.increaseHitRect
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setSelectableActionBarItemBackground
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.support.api.ui.vo.ChatNewMessagesState
import com.meldalor.core.support.fon.R

class NewMessageWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both tints are read from theme attributes once, at construction; acceptState swaps the send
     * icon between them.
     */
    private val activeColor = IColorVO.Attribute(R.attr.color_grey_900_100).get(context).let(ColorStateList::valueOf)
    private val disabledColor = IColorVO.Attribute(R.attr.color_grey_500_100).get(context).let(ColorStateList::valueOf)

    /**
     * The composite is installed as this layout's touch delegate, and onLayout refills it.
     */
    private val touchDelegateComposite = TouchDelegateComposite(this).also(::setTouchDelegate)

    /**
     * The listeners start as no-ops and are read when an event fires, so assigning them after
     * construction works without registering anything again.
     */
    var onSendMessageClickListener: () -> Unit = {}
    var onAttachClickListener: () -> Unit = {}
    var onTextChangedListener: (String) -> Unit = {}

    /**
     * Each child is added when its property is initialised, so declaration order sets the row
     * order: attach, field, then send.
     */
    private val attachButton = AppCompatImageView(context).apply {
        layoutParams = MarginLayoutParams(dip(16), dip(17))
        setImageResource(R.drawable.ic_attachment)
        ImageViewCompat.setImageTintList(this, activeColor)
        setSelectableActionBarItemBackground()
        z = 1F
    }.also(::addView)
        .apply { setOnClickListener { onAttachClickListener() } }

    private val textInputEditText = AppCompatEditText(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium_14_ColorGrey_900_100)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textCursorDrawable = ResourcesCompat.getDrawable(resources, R.drawable.bg_edit_cursor, context.theme)
        } else {
            // Older platforms only expose the cursor drawable through a private field
            TextView::class.java.getDeclaredField("mCursorDrawableRes").apply {
                isAccessible = true
            }.set(this, R.drawable.bg_edit_cursor)
        }
        setHintTextColor(IColorVO.Attribute(R.attr.color_grey_500_100).get(context))
        // A width of zero with weight 1 gives the field all the width the two icons leave free.
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            weight = 1F
        }
        background = null
        gravity = Gravity.CENTER_VERTICAL

        // minimumHeight is the View minimum and minHeight the TextView minimum; both are set so
        // the 46dp floor holds.
        minimumHeight = dip(46)
        minHeight = dip(46)
        inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                InputType.TYPE_TEXT_FLAG_AUTO_CORRECT or
                InputType.TYPE_TEXT_FLAG_MULTI_LINE
        // The field grows with its content up to five lines and scrolls after that.
        isSingleLine = false
        maxLines = 5
        hint = context.getString(R.string.ticket_new_comment_placeholder)

        z = 2F

        isFocusable = true
        isFocusableInTouchMode = true

        setPadding(paddingLeft, dip(4), paddingRight, dip(4))

        addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            // This also fires for setText and clear, so the listener sees changes made in code as
            // well as typing; a null sequence arrives as an empty string.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onTextChangedListener(s?.toString().orEmpty())
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
    }.also(::addView)

    private val sendMessageButton = AppCompatImageView(context).apply {
        layoutParams = MarginLayoutParams(dip(24), dip(24))
        setImageResource(R.drawable.ic_chat_send_message)
        ImageViewCompat.setImageTintList(this, activeColor)
        setSelectableActionBarItemBackground()
        z = 1F
        // Send stays inert until acceptState reports the message as sendable.
        isClickable = false
    }.also(::addView)

    init {

        // This init block runs after the property initialisers above, so all three children
        // already exist when the divider is set.
        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableCompat(R.drawable.space_w_12)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        with(touchDelegateComposite) {
            // Delegates are cleared first so repeated layouts do not pile up stale hit rectangles.
            clearDelegates()
            attachButton.increaseHitRect(24, this)
            sendMessageButton.increaseHitRect(24, this)
        }
    }

    fun acceptState(state: ChatNewMessagesState.Visible) {
        if (state.isAttachmentAvailable) {
            if (!attachButton.isVisible) {
                attachButton.visibility = View.VISIBLE
            }
        } else {
            // GONE rather than INVISIBLE, so the weighted field takes over the freed width.
            if (!attachButton.isGone) {
                attachButton.visibility = View.GONE
            }
        }
        if (state.isMessageSendable) {
            ImageViewCompat.setImageTintList(sendMessageButton, activeColor)
            sendMessageButton.setOnClickListener { onSendMessageClickListener() }
            sendMessageButton.isClickable = true
        } else {
            ImageViewCompat.setImageTintList(sendMessageButton, disabledColor)
            // Removing the listener does not reset clickability, so isClickable is also set to
            // false explicitly below.
            sendMessageButton.setOnClickListener(null)
            sendMessageButton.isClickable = false
        }
    }

    fun setText(text: String) {
        textInputEditText.setText(text)
    }

    fun clear() {
        // Clearing the editable in place triggers onTextChanged, which reports an empty string.
        textInputEditText.editableText.clear()
    }
}
