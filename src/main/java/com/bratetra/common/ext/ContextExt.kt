package com.bratetra.common.ext

import android.content.Context
import android.view.LayoutInflater

/**
 * 任意Context取LayoutInflater
 */
fun Context.getLayoutInflater(): LayoutInflater = LayoutInflater.from(this)
