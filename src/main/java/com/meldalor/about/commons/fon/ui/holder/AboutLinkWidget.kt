/*
 * Custom view that shows one About link's caption and passes taps to a listener together with the
 * bound AboutLinkVO. Taps do nothing until acceptState has bound a view object.
 */
package com.meldalor.about.commons.fon.ui.holder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.meldalor.about.commons.fon.R
import com.meldalor.about.commons.fon.ui.vo.AboutLinkVO
import com.google.android.material.textview.MaterialTextView

internal class AboutLinkWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var viewObject: AboutLinkVO? = null
    /**
     * Passing null to setOnItemClickListener turns off click callbacks.
     */
    private var listener: ((AboutLinkVO) -> Unit)? = {}

    private val tvTitle: MaterialTextView

    init {
        LayoutInflater.from(context).inflate(R.layout.v_about_link, this, true)

        this.tvTitle = findViewById(R.id.title)

        // Registered once; it reads the current view object and listener on each tap, so rebinding
        // or swapping the listener needs no new registration.
        setOnClickListener {
            viewObject?.let { vo -> listener?.invoke(vo) }
        }
    }

    fun acceptState(viewObject: AboutLinkVO) {
        this.viewObject = viewObject

        tvTitle.text = viewObject.caption
    }

    fun setOnItemClickListener(listener : ((AboutLinkVO) -> Unit)?) {
        this.listener = listener
    }

}
