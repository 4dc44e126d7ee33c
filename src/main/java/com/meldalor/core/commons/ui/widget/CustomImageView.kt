package com.meldalor.core.commons.ui.widget

typealias CustomImageView = com.meldalor.core.widget.CustomImageView
