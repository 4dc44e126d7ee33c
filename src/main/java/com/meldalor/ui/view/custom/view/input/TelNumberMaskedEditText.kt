/*
 * EditText that applies the Russian phone mask when it is built and republishes, through
 * correctFillObservable, every string the mask reports for a correct fill.
 */
package com.meldalor.ui.view.custom.view.input

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import com.meldalor.ui.view.custom.view.input.edittextmasks.MaskedEditTextType
import com.meldalor.ui.view.custom.view.input.edittextmasks.applyMask
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
    [EditText] для ввода номера телефона.
 * Принимает только номера из РФ
 * Устанавливает маску ввода и котролирует число вводимых символов
 * */
class TelNumberMaskedEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = android.R.attr.editTextStyle) : EditText(context, attrs, defStyle) {

    /**
     * A PublishRelay never errors or completes. Subscribers receive only the strings reported
     * after they subscribe.
     */
    private val correctFillRelay = PublishRelay.create<String>()

    /**
     * Exposed as an Observable so outside code can listen but cannot push values.
     */
    val correctFillObservable: Observable<String> = correctFillRelay

    init {
        applyMask(maskType = MaskedEditTextType.PHONE_RUSSIAN, correctFillSubscriber = { reason -> correctFillRelay.accept(reason) })
    }
}
