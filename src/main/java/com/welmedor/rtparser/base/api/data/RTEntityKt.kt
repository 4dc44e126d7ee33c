package com.welmedor.rtparser.base.api.data
