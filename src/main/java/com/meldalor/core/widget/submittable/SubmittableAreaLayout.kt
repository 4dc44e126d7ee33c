package com.meldalor.core.widget.submittable

typealias SubmittableAreaLayout = com.meldalor.core.impl.fon.ui.widget.submittable.SubmittableAreaLayout
