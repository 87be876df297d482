/*
 * A text view that loops a label animation: it shrinks to zero width, grows back showing a fixed
 * breaking string on black, shrinks again, then grows back to the original text and colours.
 * startBreakingAnimations measures both widths and builds one AnimatorSet of four ValueAnimators
 * that drive the view's width. The expand steps swap the text as they begin. The set restarts
 * itself from its end listener, so cancelAnimations must be called to stop it.
 */
package dk.tv2.android.core.designsystem.custom.label

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.toArgb
import dk.tv2.android.core.common.R

class BreakingNewsLabelView : AppCompatTextView {

    companion object {
        private const val ANIMATION_DURATION : Long = 1000
        private const val START_DELAY : Long = 1000
        private const val BLACK = "#000000"
        private const val INTERPOLATOR_FACTOR = 0.8F
        private const val INTERPOLATOR_END_SAFETY = 12
    }

    /**
     * The label text captured when the animation starts, shown again on every second expand step.
     */
    private var inputText : String = ""
    private var textColor : String = ""
    private var backgroundColor : String = ""
    /**
     * Pixel widths from calculateWidth for the label text and the breaking string, used as the
     * animation end points.
     */
    private var requiredWidth : Int = 0
    private var breakingWidth : Int = 0
    /**
     * Colours applied when the label text returns; the breaking text always uses black and the
     * neutral white colour.
     */
    private var textColorInt : Int = 0
    private var backgroundColorInt : Int = 0
    /**
     * The current looping set, or null when none is running.
     */
    private var animatorSet: AnimatorSet? = null


    constructor(context: Context) : super(context) {
        // Ellipsizing is turned off so the animated width cuts the text instead of replacing its
        // end with an ellipsis.
        ellipsize = null
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        ellipsize = null
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        ellipsize = null
    }

    /**
     * Both colours default to the same value, so callers normally pass them. Call this after the
     * label text is set, because the text shown at this moment is measured and stored.
     */
    fun startBreakingAnimations(
        textColor: Int = ComposeColor(0xFF121212).toArgb(),
        backgroundColor: Int = ComposeColor(0xFF121212).toArgb()
    ) {
        animatorSet?.cancel()
        animatorSet = null
        inputText = text.toString()
        requiredWidth = calculateWidth(text.toString())
        breakingWidth = calculateWidth(resources.getString(R.string.breakingnewslabel_breaking))
        // The view starts at the label's full measured width, which is the first collapse's start
        // value.
        width = requiredWidth
        textColorInt = textColor
        backgroundColorInt = backgroundColor
        invalidate()
        createAnimations()
    }

    fun cancelAnimations() {
        // Listeners are removed before cancel because cancel still calls onAnimationEnd, and the
        // looping listener would otherwise start the set again.
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        animatorSet = null
    }

    private fun createAnimations() {
        animatorSet = AnimatorSet().apply {
            playSequentially(
                createCollapseAnimation(requiredWidth),
                createExpandAnimation(breakingWidth),
                createCollapseAnimation(breakingWidth),
                createExpandAnimation(requiredWidth)
            )
            // The delay applies on every start, including each restart from the end listener, so
            // the label pauses between loops.
            startDelay = START_DELAY
            // Restart the sequence when it ends so it loops
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    this@apply.start()
                }
            })
            start()
        }
    }

    private fun createCollapseAnimation(labelWith: Int): ValueAnimator {
        return ValueAnimator.ofInt(labelWith, 0).apply {
            addUpdateListener { value ->
                width = value.animatedValue as Int
                invalidate()
            }
            interpolator = AccelerateInterpolator(INTERPOLATOR_FACTOR)
            duration = ANIMATION_DURATION
        }
    }

    private fun createExpandAnimation(labelWith: Int): ValueAnimator {
        return ValueAnimator.ofInt(0, labelWith).apply {
            addListener(object : AnimatorListenerAdapter() {
                // changeText runs as the expand begins, while the width is zero, so the text swap
                // is hidden.
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    changeText()
                }
            })
            addUpdateListener { value ->
                width = value.animatedValue as Int
                invalidate()
            }
            interpolator = DecelerateInterpolator(INTERPOLATOR_FACTOR)
            duration = ANIMATION_DURATION
        }
    }

    private fun changeText() {
        // Toggles by comparing the shown text with the breaking string, so the first expand
        // switches to it and the second switches back.
        if (text == resources.getString(R.string.breakingnewslabel_breaking)) {
            setBackgroundColor(backgroundColorInt)
            setTextColor(textColorInt)
            text = inputText
            width = requiredWidth
        } else {
            setBackgroundColor(Color.parseColor(BLACK))
            setTextColor(resources.getColor(R.color.neutral_white))
            text = resources.getString(R.string.breakingnewslabel_breaking)
            width = breakingWidth
        }
    }
    private fun calculateWidth(text: String): Int {
        // For example, text measuring 80 px with 8 px start and end padding gives 80 + 8 + 8 + 12
        // = 108 px.
        return getTextViewWidthForText(text) + paddingStart + paddingEnd + INTERPOLATOR_END_SAFETY
    }

    private fun getTextViewWidthForText(text: String): Int =
        paint.measureText(text).toInt()
}
