/*
 * Rotates a view about its horizontal (X) axis with a Camera, turning around the given pivot
 * point. The Camera is created in initialize, and each frame's rotation is written into the
 * Transformation's matrix.
 */
package com.inmobi.media

import DalsaTor.StringHelpers
import android.graphics.Camera
import android.graphics.Matrix
import android.view.animation.Animation
import android.view.animation.Transformation

class Rotate3dAnimation(@JvmField val pivotX: Float, @JvmField val pivotY: Float) : Animation() {
    @JvmField
    var camera: Camera? = null
    @JvmField
    val rotationDegrees = 90.0f
    @JvmField
    val reverse = true

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        // A new Camera is made on each initialize. Until this runs, applyTransformation skips the
        // rotation and applies only the pivot translations.
        camera = Camera()
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // The angle is derived from rotationDegrees and the interpolated time by
        // StringHelpers.scaleAndOffset.
        val degrees: Float = StringHelpers.scaleAndOffset(rotationDegrees, 0f, interpolatedTime, 0f)
        val temp = this.camera
        val matrix: Matrix = t.matrix
        if (temp != null) {
            // save and restore stop camera changes from building up across frames, since the same
            // Camera is reused on every call.
            temp.save()
            if (this.reverse) {
                temp.translate(0f, 0f, interpolatedTime * 0f)
            } else {
                temp.translate(0f, 0f, (1.0f - interpolatedTime) * 0f)
            }
            temp.rotateX(degrees)
            temp.getMatrix(matrix)
            temp.restore()
        }
        // Moving the pivot to the origin before the rotation and back after it makes the turn
        // happen about (pivotX, pivotY) rather than the view's top-left corner.
        matrix.preTranslate(-this.pivotX, -this.pivotY)
        matrix.postTranslate(this.pivotX, this.pivotY)
    }
}
