package dk.tv2.android.core.ui.article.label

/**
 * Represents the current state of the header label
 */
enum class LabelState {
    /**
     * The header label is a breaking news label.
     */
    BREAKING,

    /**
     * The header label is a simple section label.
     */
    SECTION,

    /**
     * The header label is hidden and contains breaking news content.
     */
    HIDDEN_BREAKING,

    /**
     * The header label is hidden and contains section content.
     */
    HIDDEN_SECTION
}
