package com.meldalor.helpcenter.ui.widget.richtext.util

import android.graphics.drawable.Drawable

import com.meldalor.android.resource.ColorVO

/**
 * Описание общих для всех RT Виджетов свойств
 */
internal class RTWidgetContentProps(
    val widgetBackgroundColor: ColorVO?,
    val contentBackground: Drawable?,
    val paddingStart: Int,
    val paddingTop: Int,
    val paddingEnd: Int,
    val paddingBottom: Int
)
