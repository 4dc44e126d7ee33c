/*
 * Turns a text input layout into a picker: tapping it opens a popup list of options and records
 * the chosen one. Every selection, whether from an option view or a call to selectOption, passes
 * through one composite callback. That callback fans it out to the recorder, the text updater, any
 * open popup and outside listeners. After each adapter change or selection, a single-option check
 * may block the popup and hide the end icon. Text updates made before the edit text exists are
 * held until onEditTextAdded supplies it.
 */
package com.meldalor.core.impl.fon.ui.widget.inputlayout.optionpicker

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import com.meldalor.core.commons.ui.widget.inputlayout.BaseCustomTextInputLayout
import com.meldalor.core.impl.fon.R

open class OptionPickerTextInputLayout<I> @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomTextInputLayout(context, attributes, defStyleAttr) {

    private var textViewUpdater: IOptionPickerTextViewUpdater<I>? = null
    /**
     * Written only by the recorder callback registered in init, so every selection routed through
     * the composite callback keeps this current.
     */
    private var selectedOption: I? = null
    private var isSelectedManually: Boolean = false

    /**
     * Single entry point for selections: option views and selectOption notify it, and it fans out
     * to every registered callback in order of registration.
     */
    private val compositeCallback = OptionPickerCompositeCallback()
    private val adapter: SimpleBaseAdapter<I> = SimpleBaseAdapter(compositeCallback)
    private val popupWindowWidth: Int?
    private val shouldHideEndIconOnSingleOption: Boolean
    private val shouldDisallowPopupWindowOnSingleOption: Boolean
    private var popupWindowDisallowed = false
    /**
     * Last drawable passed to the public setter; leaving the single-option state brings this
     * drawable back.
     */
    private var restorableEndIconDrawable: Drawable? = null
    /**
     * The default just shows the popup; a replacement listener takes over that step, so the popup
     * appears only if the listener shows it.
     */
    private var onPopupWindowReadyToShow: ((ListPopupWindow) -> Unit) = { it.show() }

    /**
     * Holds a deferred text update for a selection made before the edit text existed; only the
     * latest is kept, and onEditTextAdded runs it once.
     */
    internal var postEditTextCreated: ((EditText) -> Unit)? = null

    fun getSelectedOption(): I? {
        return selectedOption
    }

    fun isSelectedManually(): Boolean {
        return isSelectedManually
    }

    override fun setEndIconDrawable(endIconDrawable: Drawable?) {
        setEndIconDrawableInternal(endIconDrawable, true)
    }

    /**
     * Internal calls pass false, so hiding the icon for a single option does not overwrite the
     * drawable to restore.
     */
    private fun setEndIconDrawableInternal(endIconDrawable: Drawable?, canBeRestored: Boolean) {
        if (canBeRestored) {
            restorableEndIconDrawable = endIconDrawable
        }
        super.setEndIconDrawable(endIconDrawable)
    }

    /**
     * Manual defaults to false for programmatic selection, while option views report true.
     */
    fun selectOption(option: I, treatAsManualSelection: Boolean = false) {
        compositeCallback.selectOption(option, treatAsManualSelection)
        checkForSingleSelection(
            optionsCount = adapter.itemCount,
            selectedOption = option
        )
    }

    fun getAllOptions(): Collection<I>? {
        return adapter.getAllItems()
    }

    fun setAdapter(optionsAdapter: IOptionPickerAdapter<I>) {
        adapter.update(optionsAdapter)
        checkForSingleSelection(
            optionsCount = adapter.itemCount,
            selectedOption = selectedOption
        )
    }

    /**
     * Example: one option with a selection sets popupWindowDisallowed from the styled flag and may
     * hide the icon; two options, or no selection, re-enable the popup and restore the remembered
     * icon.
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

    fun setTextViewUpdater(textViewUpdater: IOptionPickerTextViewUpdater<I>) {
        // Only the first call registers the forwarding callback; later calls just swap the updater
        // it reads, so the text is never updated twice for one selection.
        if (this.textViewUpdater == null) {
            compositeCallback.addCallback(object : IOptionPickerCallback<I> {
                override fun selectOption(option: I, isSelectedManually: Boolean) {
                    val et = editText
                    fun updateTextViewWithOption(et: TextView) {
                        val textViewUpdater = this@OptionPickerTextInputLayout.textViewUpdater ?: return
                        // Programmatic selections switch hint animation off around the update so
                        // the hint settles without animating, then restore the previous setting.
                        if (isSelectedManually) {
                            textViewUpdater.updateTextViewWithOption(et, option)
                        } else {
                            val layout = this@OptionPickerTextInputLayout
                            if (layout == null) {
                                textViewUpdater.updateTextViewWithOption(et, option)
                            } else {
                                val wasHintAnimationEnabled = layout.isHintAnimationEnabled
                                layout.isHintAnimationEnabled = false
                                textViewUpdater.updateTextViewWithOption(et, option)
                                layout.isHintAnimationEnabled = wasHintAnimationEnabled
                            }
                        }
                    }
                    // With no edit text yet, the update is held until onEditTextAdded supplies
                    // one.
                    if (et == null) {
                        postEditTextCreated = { updateTextViewWithOption(it) }
                    } else {
                        updateTextViewWithOption(et)
                    }
                }
            })
        }
        this.textViewUpdater = textViewUpdater
    }

    fun addCallback(callback: IOptionPickerCallback<I>) {
        // notify the callback immediately if an option is already selected
        val selectedOption = selectedOption
        if (selectedOption != null) {
            callback.selectOption(selectedOption, isSelectedManually)
        }
        compositeCallback.addCallback(callback)
    }

    fun removeCallback(callback: IOptionPickerCallback<I>) {
        compositeCallback.removeCallback(callback)
    }

    override fun onEditTextAdded(editText: EditText) {
        super.onEditTextAdded(editText)
        setupEditText(editText)
        postEditTextCreated?.invoke(editText)
        // Clearing after the call makes the held update run once.
        postEditTextCreated = null
    }

    fun setOnPopupWindowReadyToShowListener(listener: ((ListPopupWindow) -> Unit)) {
        onPopupWindowReadyToShow = listener
    }

    private fun setupEditText(inputEt: EditText) {
        inputEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // Not focusable in touch mode, so a tap clicks the field instead of starting text entry.
        inputEt.isFocusableInTouchMode = false
        // A tap on the clickable field is passed on to the layout's listener below.
        inputEt.setOnClickListener { callOnClick() }
        setOnClickListener {
            // With one selected option and the disallow flag set, taps do nothing.
            if (popupWindowDisallowed) return@setOnClickListener
            // A fresh popup is built on each tap, all sharing the one adapter.
            val popupWindow = ListPopupWindow(context)
            // Closes this popup once any option is picked through the composite callback.
            val popupCallback = object : IOptionPickerCallback<I> {
                override fun selectOption(option: I, isSelectedManually: Boolean) {
                    popupWindow.dismiss()
                }
            }
            popupWindow.run {
                setAnchorView(inputEt)

                setAdapter(adapter)

                popupWindowWidth?.let { width = it }

                // Removing the callback on dismiss keeps closed popups out of the callback list.
                setOnDismissListener { compositeCallback.removeCallback(popupCallback) }
                compositeCallback.addCallback(popupCallback)
                onPopupWindowReadyToShow(popupWindow)
            }
        }
    }

    private inner class OptionPickerCompositeCallback : IOptionPickerCallback<I> {

        private val callbacks = mutableListOf<IOptionPickerCallback<I>>()

        fun addCallback(callback: IOptionPickerCallback<I>) {
            callbacks.add(callback)
        }

        fun removeCallback(callback: IOptionPickerCallback<I>) {
            callbacks.remove(callback)
        }

        override fun selectOption(option: I, isSelectedManually: Boolean) {
            // Iterating a copy lets a callback, such as a popup's, remove itself during
            // notification without disturbing the loop.
            callbacks.toList().forEach { it.selectOption(option, isSelectedManually) }
        }
    }

    init {
        context.theme.obtainStyledAttributes(
            attributes,
            R.styleable.OptionPickerTextInputLayout,
            0,
            0
        ).apply {
            try {
                // Float.MIN_VALUE marks an absent attribute and yields null, leaving the popup
                // width alone; otherwise the pixel value is truncated, so 280.6 becomes 280.
                getDimension(
                    R.styleable.OptionPickerTextInputLayout_optil_popupWindowWidth,
                    Float.MIN_VALUE
                ).let {
                    popupWindowWidth = if (it == Float.MIN_VALUE) null else it.toInt()
                }
                shouldHideEndIconOnSingleOption =
                    getBoolean(
                        R.styleable.OptionPickerTextInputLayout_optil_hideEndIconOnSingleOption,
                        false
                    )
                shouldDisallowPopupWindowOnSingleOption =
                    getBoolean(
                        R.styleable.OptionPickerTextInputLayout_optil_disallowPopupWindowOnSingleOption,
                        false
                    )
            } finally {
                // Recycled in finally so the typed array is released even if reading throws.
                recycle()
            }
        }
        // Registered here before any other callback, so the selection is stored before later
        // callbacks run.
        compositeCallback.addCallback(object : IOptionPickerCallback<I> {
            override fun selectOption(option: I, isSelectedManually: Boolean) {
                this@OptionPickerTextInputLayout.selectedOption = option
                this@OptionPickerTextInputLayout.isSelectedManually = isSelectedManually
            }
        })
    }
}
