/*
 * Splits a character sequence into the ranges between matches, like a split, using a
 * caller-supplied finder that returns the next match as an index and length. Each range runs from
 * the end of one match to the start of the next. The last range is the rest after the final match.
 * A positive limit caps the number of ranges. The iterator computes one range ahead, and hasNext
 * and next both compute only when nextState is unknown, so either may be called first.
 */
package text.search

class MatchRangeSequence(val input: CharSequence, val startIndex: Int, val limit: Int, val nextMatchFinder: (input: CharSequence, startIndex: Int) -> Pair<Int, Int>?) : Sequence<IntRange>
{
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange>
    {
        var nextState = -1 // -1 for unknown, 0 for done, 1 for continue
        var matchCount = 0
        var nextItem: IntRange? = null
        // currentStartIndex is where the pending range begins; nextSearchIndex is where the finder
        // resumes, and -1 means the final range has been produced.
        var currentStartIndex = startIndex.coerceIn(0, input.length)
        var nextSearchIndex = currentStartIndex

        fun calculateNext()
        {
            if (nextSearchIndex < 0)
            {
                nextState = 0
                nextItem = null
            }
            else
            {
                // Example: "a,b,c" with a comma finder and limit 2 yields 0..0, then the rest 2..4
                // once the count reaches 2, then ends. The length test catches a search moved past
                // the end by a zero-length match, which yields the empty range length..lastIndex.
                if (limit > 0 && ++matchCount >= limit || nextSearchIndex > input.length)
                {
                    nextItem = currentStartIndex..input.lastIndex
                    // Stop if the limit or the end of the input has been reached.
                    nextSearchIndex = -1
                }
                else
                {
                    val triple = nextMatchFinder(input, nextSearchIndex)

                    if (triple == null)
                    {
                        nextItem = currentStartIndex..input.lastIndex
                        // No more matches.
                        nextSearchIndex = -1
                    }
                    else
                    {
                        val (index, length) = triple
                        nextItem = currentStartIndex until index
                        // On a zero-length match the next range starts at the match while the
                        // search moves one further, so the finder cannot return the same empty
                        // match again.
                        currentStartIndex = index + length
                        // Cater for zero-length match: advance to the next character.
                        nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
                    }
                }
                nextState = 1
            }
        }

        override fun next(): IntRange
        {
            if (nextState == -1) calculateNext()
            if (nextState == 0) throw NoSuchElementException()
            val result = nextItem as IntRange
            nextItem = null
            nextState = -1

            return result
        }

        override fun hasNext(): Boolean
        {
            if (nextState == -1) calculateNext()
            return nextState == 1
        }
    }
}
