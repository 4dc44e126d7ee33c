package com.meldalor.superexpress.domain.info.model
