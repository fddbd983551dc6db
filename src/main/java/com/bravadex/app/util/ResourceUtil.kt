/*
 * View helpers under the names the adapters use: a drawable or text colour from a resource id, and
 * an image loaded into an ImageView.
 */
package com.bravadex.app.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.context.ext.getDrawableCompat
import app.context.ext.loadImage
import app.context.ext.setTextColorRes

fun drawable(context: Context, @DrawableRes res: Int): Drawable = context.getDrawableCompat(res)

fun textColor(view: TextView, @ColorRes res: Int) = view.setTextColorRes(res)

fun ImageView.load(image: Any?): ImageView = loadImage(image)
