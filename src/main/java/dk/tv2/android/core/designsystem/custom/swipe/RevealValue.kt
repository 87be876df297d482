package dk.tv2.android.core.designsystem.custom.swipe

/**
 * Anchor values for the swipeable state; Default is the closed position.
 */
enum class RevealValue {
    // Swipeable is at original state
    Default,

    // Swipeable is revealing the hidden content on the END (or right in LTR) of the component
    FullyRevealedEnd,

    // Swipeable is revealing the hidden content on the START (or left in LTR) of the component
    FullyRevealedStart
}
