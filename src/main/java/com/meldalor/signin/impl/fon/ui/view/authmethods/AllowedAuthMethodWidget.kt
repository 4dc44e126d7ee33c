/*
 * Shows one allowed sign-in method as a clickable view and passes the chosen AuthMethod to a
 * listener. setViewObject fills the texts and stores the method, and setOnAuthMethodSelected
 * stores the callback; both are read only when a click happens, so they may be set in either
 * order.
 */
package com.meldalor.signin.impl.fon.ui.view.authmethods

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.core.session.api.domain.data.authprocess.AuthMethod
import com.meldalor.signin.impl.fon.R
import com.google.android.material.textview.MaterialTextView

class AllowedAuthMethodWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val titleTextView: MaterialTextView
    private val descriptionTextView: MaterialTextView

    private var authMethod: AuthMethod? = null
    private var clickListener: ((AuthMethod) -> Unit)? = null

    init {
        // Inflating into this view is what lets the findViewById calls below find the text views.
        LayoutInflater.from(context).inflate(R.layout.v_allowed_auth_method_widget, this, true)

        titleTextView = findViewById(R.id.v_allowed_auth_method_item_title_tv)
        descriptionTextView = findViewById(R.id.v_allowed_auth_method_item_description_tv)

        // A click before setViewObject, or with no listener set, does nothing.
        setOnClickListener { authMethod?.let { clickListener?.invoke(it) } }
    }

    fun setViewObject(viewObject: AllowedAuthMethodVO) {
        titleTextView.setText(viewObject.title)
        descriptionTextView.setText(viewObject.description)
        authMethod = viewObject.authMethod
    }

    fun setOnAuthMethodSelected(listener: ((AuthMethod) -> Unit)?) {
        clickListener = listener
    }
}
