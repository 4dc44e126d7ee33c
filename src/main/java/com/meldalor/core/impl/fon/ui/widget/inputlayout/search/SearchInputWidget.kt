/*
 * Search field view that inflates its layout into itself, forwards every text change to an
 * optional String callback, and takes its hint from a SearchInputVO.
 */
package com.meldalor.core.impl.fon.ui.widget.inputlayout.search

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import com.solrerix.ui.core.common.ext.setHint
import com.meldalor.core.impl.fon.R
import com.google.android.material.textfield.TextInputLayout

class SearchInputWidget @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val searchEt: EditText
    private val inputLayout: TextInputLayout

    /**
     * Read on each change, so replacing it later takes effect without registering the watcher
     * again.
     */
    private var onTextChangeCallback: ((String) -> Unit)? = null

    init {
        // Attaching to this FrameLayout makes the layout's views its children; requireViewById
        // throws if either id is missing.
        LayoutInflater.from(context).inflate(R.layout.v_search_edit_text, this, true)
        searchEt = requireViewById(R.id.edit)
        inputLayout = requireViewById(R.id.input_layout)
        searchEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null text is passed on as an empty string.
                onTextChangeCallback?.invoke(s?.toString().orEmpty())
            }
        })
    }

    fun clear() {
        // Clearing non-empty text goes through the watcher, so the callback receives an empty
        // string.
        searchEt.text.clear()
    }

    fun setViewObject(viewObject: SearchInputVO) {
        inputLayout.setHint(viewObject.hint)
    }

    fun setOnTextChangeCallback(onTextChangeCallback: ((String) -> Unit)?) {
        this.onTextChangeCallback = onTextChangeCallback
    }
}
