package com.meldalor.core.support.impl.fon.ui.widget.chat

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.support.fon.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/**
 * The operator's rating prompt: its message and one button per score. A tap reports the score;
 * an expired prompt keeps its buttons but they no longer react.
 */
@ModelView
class ChatOperatorEvaluationWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val messageTv = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Medium)
        textSize = 14f
        setTextColor(IColorVO.Attribute(R.attr.color_900).get(context))
    }

    private val buttonsContainer = LinearLayout(context).apply {
        orientation = HORIZONTAL
    }

    private var onClickListener: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
        dip(16).let { setPadding(it, dip(8), it, dip(8)) }
        addView(messageTv)
        addView(buttonsContainer)
    }

    @ModelProp
    fun setViewObject(viewObject: OperatorEvaluationVO) {
        messageTv.text = viewObject.message.get(context)
        buttonsContainer.removeAllViews()
        viewObject.buttons.forEach { buttonVO ->
            buttonsContainer.addView(
                MaterialButton(context).apply {
                    text = buttonVO.buttonText.get(context)
                    isSelected = buttonVO.isSelected
                    isEnabled = !viewObject.isExpired
                    setOnClickListener { onClickListener?.invoke(buttonVO.score) }
                },
                LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            )
        }
    }

    @CallbackProp
    fun setOnClickListener(listener: ((String) -> Unit)?) {
        onClickListener = listener
    }
}
