/*
 * Merge function that keeps the first value unless it is null, and otherwise takes the second.
 */
package app.semantics

object KeepFirstNonNull : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        return first ?: second
    }
}
