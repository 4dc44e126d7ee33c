package com.welmedor.markuprenderer.android.api.data
