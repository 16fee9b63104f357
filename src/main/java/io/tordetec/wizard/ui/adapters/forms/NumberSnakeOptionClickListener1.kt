/*
 * Click handler that always passes option value 1 to its callback.
 */
package io.tordetec.wizard.ui.adapters.forms

import android.view.View

internal class NumberSnakeOptionClickListener1(
    private val callback: (Int) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) = callback.invoke(1)
}
