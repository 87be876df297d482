/*
 * @JvmOverloads provides the (Context, AttributeSet) constructor that layout inflation calls, and
 * the default style attribute keeps the platform button look.
 */
package dk.tv2.android.login.utils.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.TextViewCompat

/**
 * Button of the consent screen whose label shrinks to fit its size.
 */
class ScalableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {
    /**
     * Set in init, so every button, whether from layout or from code, autosizes.
     */
    init {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
    }
}
