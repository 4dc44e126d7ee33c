package com.meldalor.core.commons.ui.view.custom.view

typealias BaseLinearLayout = com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout
