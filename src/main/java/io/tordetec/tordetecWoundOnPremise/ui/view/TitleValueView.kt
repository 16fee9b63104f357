/*
 * Shows a title and a value by inflating the header layout into itself at construction, then lets
 * callers set each text through its own setter.
 */
package io.tordetec.tordetecWoundOnPremise.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import io.tordetec.tordetecWoundOnPremise.R
import kotlinx.android.synthetic.main.layout_header_view.view.*

class TitleValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // With attachToRoot set to true, the returned view is this frame, which holds the layout's
    // children.
    private val root: View = LayoutInflater.from(context).inflate(R.layout.layout_header_view, this, true)

    fun setTitleText(titleText: String?) {
        root.titleACTV.text = titleText
    }

    fun setValueText(valueText: String?) {
        root.valueACTV.text = valueText

    }


}
