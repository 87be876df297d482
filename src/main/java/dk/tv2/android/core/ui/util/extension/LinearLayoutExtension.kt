/*
 * Sets a view's background from a colour string parsed by colorStringToInt.
 */
package dk.tv2.android.core.ui.util.extension

import android.view.View
import dk.tv2.android.core.domain.utils.colorStringToInt

public fun View.setBackgroundColor(color: String) {
    setBackgroundColor(colorStringToInt(color))
}
