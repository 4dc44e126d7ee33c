package com.meldalor.core.ui.view.custom.view.input.edittextmasks

typealias PhoneMask = com.meldalor.core.impl.fon.ui.input.edittextmasks.PhoneMask
