package com.meldalor.service
