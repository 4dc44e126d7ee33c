package com.welmedor.rtparser.base.impl.component.adapter
