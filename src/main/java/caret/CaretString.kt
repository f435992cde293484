package caret

/**
 * String paired with a caret position and the caret's gravity.
 */
data class CaretString(
    val string: String,
    val caretPosition: Int,
    val caretGravity: CaretGravity
) {
    sealed class CaretGravity {
        class StickyGravity(val sticky: Boolean) : CaretGravity()

        class BackwardGravity(val sticky: Boolean) : CaretGravity()
    }

    /**
     * Reverses the string and mirrors the caret position.
     */
    fun reversed(): CaretString {
        // Mirrors the caret: in "abc", position 1 becomes 3 - 1 = 2; gravity is kept.
        return CaretString(string.reversed(), string.length - caretPosition, caretGravity)
    }
}
