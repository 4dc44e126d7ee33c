package com.meldalor.android.ui.widget

typealias ConcentricCirclesWidget = com.meldalor.core.commons.ui.widget.ConcentricCirclesWidget
