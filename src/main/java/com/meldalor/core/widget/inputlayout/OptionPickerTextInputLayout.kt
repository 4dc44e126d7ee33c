/*
 * Turns the text input into a read-only field: tapping it opens a ListPopupWindow that lists
 * options from an IOptionPickerAdapter. A selection goes through a composite callback that fans
 * out, in registration order, to several listeners. One records the selection and whether the user
 * made it. Another, added by setTextViewUpdater, writes the text. A third, added for each popup,
 * dismisses that popup. When there is exactly one option and a selection exists, styled attributes
 * can block the popup and hide the end icon. A text write that arrives before the EditText is
 * attached waits until onEditTextAdded.
 */
package com.meldalor.core.widget.inputlayout

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import com.meldalor.core.android.R
import com.meldalor.core.widget.IOptionPickerAdapter
import com.meldalor.core.widget.IOptionPickerCallback
import com.meldalor.core.widget.IOptionPickerTextViewUpdater

open class OptionPickerTextInputLayout<I> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomTextInputLayout(context, attrs, defStyleAttr) {

    /**
     * Only read by the callback that setTextViewUpdater registers, and that method assigns this
     * field right after registering it.
     */
    internal lateinit var textViewUpdater: IOptionPickerTextViewUpdater<I>
    private val compositeCallback = OptionPickerCompositeCallback()
    private val adapter = OptionsListAdapter(compositeCallback)
    /**
     * A text write waiting for the EditText to be attached; only the latest one is kept.
     */
    internal var postEditTextCreated: ((EditText) -> Unit)? = null
    internal var selectedOption: I? = null
    internal var isSelectedManually = false
    /**
     * Null means the ListPopupWindow keeps its default width.
     */
    private val popupWindowWidth: Int?
    private val shouldDisallowPopupWindowOnSingleOption: Boolean
    private val shouldHideEndIconOnSingleOption: Boolean
    /**
     * Recomputed by checkForSingleSelection after every selection and every adapter change.
     */
    internal var popupWindowDisallowed = false
    /**
     * The last drawable passed through the public setter, restored when the single-option state
     * ends.
     */
    private var restorableEndIconDrawable: Drawable? = null
    /**
     * By default the popup is shown at once; a replacement listener must call show() itself.
     */
    internal var onPopupWindowReadyToShow: ((ListPopupWindow) -> Unit) = { it.show() }

    fun getSelectedOption(): I? = selectedOption

    fun isSelectedManually() = isSelectedManually

    init {
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.OptionPickerTextInputLayout,
            0,
            0
        )
        try {
            // Float.MIN_VALUE marks an unset attribute; a set value in pixels is truncated, so
            // 200.7 becomes 200.
            val width = array.getDimension(R.styleable.OptionPickerTextInputLayout_optil_popupWindowWidth, Float.MIN_VALUE)
            popupWindowWidth = if (width != Float.MIN_VALUE) width.toInt() else null
            shouldHideEndIconOnSingleOption = array.getBoolean(R.styleable.OptionPickerTextInputLayout_optil_hideEndIconOnSingleOption, false)
            shouldDisallowPopupWindowOnSingleOption = array.getBoolean(R.styleable.OptionPickerTextInputLayout_optil_disallowPopupWindowOnSingleOption, false)
        } finally {
            array.recycle()
        }
        // Registered in init, so it is first in the list and selectedOption is already updated
        // when later callbacks run.
        compositeCallback.addCallback(
            object : IOptionPickerCallback<I> {
                override fun selectOption(option: I, byUser: Boolean) {
                    selectedOption = option
                    isSelectedManually = byUser
                }
            }
        )
    }

    override fun setEndIconDrawable(endIconDrawable: Drawable?) {
        setEndIconDrawableInternal(endIconDrawable, canBeRestored = true)
    }

    /**
     * Internal calls pass false, so hiding the icon does not overwrite the drawable that will be
     * restored.
     */
    private fun setEndIconDrawableInternal(endIconDrawable: Drawable?, canBeRestored: Boolean) {
        if (canBeRestored) {
            restorableEndIconDrawable = endIconDrawable
        }
        super.setEndIconDrawable(endIconDrawable)
    }

    /**
     * Notifies all callbacks first, then rechecks the single-option state for the new option.
     */
    fun selectOption(option: I, byUser: Boolean = false) {
        compositeCallback.selectOption(option, byUser)
        checkForSingleSelection(adapter.getItemCount(), option)
    }

    fun getAllOptions() = adapter.getAllItems()

    /**
     * The previous selection is kept even if it is not among the new options.
     */
    fun setAdapter(optionsAdapter: IOptionPickerAdapter<I>) {
        adapter.update(optionsAdapter)
        checkForSingleSelection(adapter.getItemCount(), selectedOption)
    }

    /**
     * With 1 option and a selection, the popup is blocked only if the attribute says so, and the
     * icon is hidden if its attribute is set. With 3 options, the popup is allowed and the icon
     * returns to its last public value, which is null if none was set.
     */
    private fun checkForSingleSelection(optionsCount: Int, selectedOption: I?) {
        if (optionsCount == 1 && selectedOption != null) {
            popupWindowDisallowed = shouldDisallowPopupWindowOnSingleOption
            if (shouldHideEndIconOnSingleOption) {
                setEndIconDrawableInternal(null, false)
            }
        } else {
            popupWindowDisallowed = false
            setEndIconDrawableInternal(restorableEndIconDrawable, false)
        }
    }

    fun setTextViewUpdater(updater: IOptionPickerTextViewUpdater<I>) {
        // The text-writing callback is registered only on the first call; later calls just swap
        // the updater.
        if (!::textViewUpdater.isInitialized) {
            compositeCallback.addCallback(object: IOptionPickerCallback<I> {
                override fun selectOption(option: I, byUser: Boolean) {
                    fun updateTextViewWithOption(et: TextView) {
                        if (byUser) {
                            // This inner callback reads textViewUpdater on each selection, so
                            // replacing textViewUpdater later changes which updater writes
                            // the text.
                            textViewUpdater.updateTextViewWithOption(et, option)
                        } else {
                            val layout = this@OptionPickerTextInputLayout
                            if (layout == null) {
                                textViewUpdater.updateTextViewWithOption(et, option)
                            } else {
                                // Non-manual selection updates the text without animating the hint
                                val hintAnimationEnabled = layout.isHintAnimationEnabled
                                layout.isHintAnimationEnabled = false
                                textViewUpdater.updateTextViewWithOption(et, option)
                                // Restores the caller's previous setting rather than forcing
                                // animation back on.
                                layout.isHintAnimationEnabled = hintAnimationEnabled
                            }
                        }
                    }
                    // editText is null until the EditText is added; a later selection before then
                    // replaces the pending write.
                    val et = editText
                    if (et == null) {
                        postEditTextCreated = { updateTextViewWithOption(it) }
                    } else {
                        updateTextViewWithOption(et)
                    }
                }
            })
        }
        textViewUpdater = updater
    }

    fun addCallback(cb: IOptionPickerCallback<I>) {
        // notify the new callback of the current selection, if any
        selectedOption?.apply {
            cb.selectOption(this, isSelectedManually)
        }
        // Registered after the replay, so the new callback does not get the current selection
        // twice.
        compositeCallback.addCallback(cb)
    }

    fun removeCallback(cb: IOptionPickerCallback<I>) {
        compositeCallback.removeCallback(cb)
    }

    override fun onEditTextAdded(editText: EditText) {
        super.onEditTextAdded(editText)
        setupEditText(editText)
        // Runs the deferred write once, after setup, and then clears it.
        postEditTextCreated?.invoke(editText)
        postEditTextCreated = null
    }

    fun setOnPopupWindowReadyToShowListener(listener: (ListPopupWindow) -> Unit) {
        onPopupWindowReadyToShow = listener
    }

    private fun setupEditText(inputEt: EditText) {
        inputEt.apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            // Touch does not give the field focus, so tapping does not start text entry.
            isFocusableInTouchMode = false
        }
        // A tap on the clickable field is passed on to the layout's listener below.
        inputEt.setOnClickListener { callOnClick() }
        setOnClickListener { view ->
            if (!popupWindowDisallowed) {
                // A new popup is built on every allowed click.
                val popupWindow = ListPopupWindow(context)
                // Any selection through the composite closes this popup, including a selectOption
                // call made in code while the popup is open.
                val popupCallback = object : IOptionPickerCallback<I> {
                    override fun selectOption(option: I, byUser: Boolean) {
                        popupWindow.dismiss()
                    }
                }
                popupWindow.apply {
                    setAnchorView(inputEt)
                    setAdapter(adapter)
                    popupWindowWidth?.also { width = it }
                    // Unregisters the popup's callback however the popup is dismissed, so closed
                    // popups stop receiving selections.
                    setOnDismissListener {
                        compositeCallback.removeCallback(popupCallback)
                    }
                }
                compositeCallback.addCallback(popupCallback)
                onPopupWindowReadyToShow(popupWindow)
            }
        }
    }

    private inner class OptionPickerCompositeCallback : IOptionPickerCallback<I> {
        private val callbacks: MutableList<IOptionPickerCallback<I>> = mutableListOf()

        fun addCallback(cb: IOptionPickerCallback<I>) {
            callbacks += cb
        }

        fun removeCallback(cb: IOptionPickerCallback<I>) {
            // Removes only the first equal entry.
            callbacks -= cb
        }

        override fun selectOption(option: I, byUser: Boolean) {
            // Iterates over a copy because a callback may change the list during dispatch, as the
            // popup callback can when dismissing unregisters it.
            callbacks.toList().forEach { it.selectOption(option, byUser) }
        }
    }

    /**
     * Adapts an IOptionPickerAdapter to the BaseAdapter that ListPopupWindow needs, and passes the
     * composite callback into each option view.
     */
    private inner class OptionsListAdapter<I>(
        private val callback: IOptionPickerCallback<I>
    ): BaseAdapter() {

        private var optionsAdapter: IOptionPickerAdapter<I>? = null

        /**
         * Returns 0 when no adapter has been set.
         */
        fun getItemCount(): Int = optionsAdapter?.getOptions()?.size ?: 0

        fun update(optionsAdapter: IOptionPickerAdapter<I>) {
            this.optionsAdapter = optionsAdapter
            notifyDataSetChanged()
        }

        override fun getCount(): Int = getItemCount()

        /**
         * Throws when no adapter is set or the position yields null.
         */
        override fun getItem(position: Int): I =
            optionsAdapter?.getOptionByPosition(position) ?: throw NullPointerException()

        fun getAllItems(): Collection<I>? = optionsAdapter?.getOptions()

        override fun getItemId(position: Int): Long = position.toLong()

        /**
         * Creates a view when there is none to recycle, otherwise updates the recycled one; throws
         * if parent is null or no adapter is set.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            return if (convertView == null) {
                optionsAdapter?.createOptionView(getItem(position), parent ?: throw NullPointerException(), callback)
            } else {
                optionsAdapter?.updateOptionView(getItem(position), convertView, callback)
            } ?: throw NullPointerException()
        }
    }
}
