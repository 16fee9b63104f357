/*
 * Turns a touch on the number circle into a value from the angle between the touch point and the
 * first value dot, measured around the circle's center. The angle is snapped through
 * NumberCircleComponentUtils, and the result rotates the arrow and is shown with its scale label.
 * Every event updates the display, but only ACTION_UP stores the value and notifies the holder.
 */
package io.tordetec.wizard.ui.adapters.forms

import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import io.tordetec.wizard.R
import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.utils.NumberCircleComponentUtils
import io.tordetec.wizard.utils.ViewOnTouch
import io.tordetec.wizard.utils.math.GeometryUtils

class NumberCircleTouchListener(
	private val view: View,
	private val holder: FormAdapter.NumberCircleViewHolder
) : (MotionEvent?) -> Unit {

	override fun invoke(event: MotionEvent?) {
		val circleCenterX =
			(view.findViewById<ViewOnTouch>(R.id.numberCircleV).left + view.findViewById<ViewOnTouch>(
				R.id.numberCircleV
			).width / 2).toFloat()
		// The center's Y is the view's top edge, so angles are measured about its top-center
		// point.
		val circleCenterY =
			view.findViewById<ViewOnTouch>(R.id.numberCircleV).top.toFloat()
		// The circle view's left and top are added so the touch shares one frame with the center
		// and the dot; a null event becomes the view's top-left corner.
		val touchX =
			(event?.x ?: 0F) + view.findViewById<ViewOnTouch>(R.id.numberCircleV).left
		val touchY =
			(event?.y ?: 0F) + view.findViewById<ViewOnTouch>(R.id.numberCircleV).top
		val zeroDotX =
			view.findViewById<View>(R.id.numberCircleValue1V).pivotX + view.findViewById<View>(R.id.numberCircleValue1V).left
		val zeroDotY =
			view.findViewById<View>(R.id.numberCircleValue1V).pivotY + view.findViewById<View>(R.id.numberCircleValue1V).top

		val line1 =
			GeometryUtils.calculateDistance(touchX, touchY, zeroDotX, zeroDotY)
		val line2 =
			GeometryUtils.calculateDistance(touchX, touchY, circleCenterX, circleCenterY)
		val line3 = GeometryUtils.calculateDistance(
			circleCenterX, circleCenterY,
			zeroDotX, zeroDotY
		)
		val angle = GeometryUtils.calculateAngleBy3Sides(line1, line2, line3)
		// Touches left of the circle center give a negative angle
		val finalAngle = if (circleCenterX - touchX > 0) {
			-angle
		} else {
			angle
		}
		val detectAngle = NumberCircleComponentUtils.detectAngle(finalAngle)
		view.findViewById<AppCompatImageView>(R.id.numberCircleArrowACIV)
			.apply {
				rotation = detectAngle.toFloat()
			}
		val numberForm = holder.adapter.componentList[holder.adapterPosition]
		if (numberForm !is Observations.Form.Component.Number) return

		val value = NumberCircleComponentUtils.getValueByAngle(detectAngle)
		// The suffix is left off when the scale is null or "none". Otherwise a space is added,
		// then the scale's translation, or the raw scale name if there is none.
		val text = "$value${
			if (numberForm.picker?.scale == null || numberForm.picker?.scale == "none") ""
			else " ${holder.adapter.translationMap[numberForm.picker?.scale] ?: numberForm.picker?.scale}"
		}"

		view.findViewById<AppCompatTextView>(R.id.numberCircleValueACTV)
			.apply {
				this.text = text
			}

		if (event?.action == MotionEvent.ACTION_UP) {
			numberForm.picker?.value = value
			holder.onChangeValue(numberForm, numberForm.picker?.key)
		}
	}
}
