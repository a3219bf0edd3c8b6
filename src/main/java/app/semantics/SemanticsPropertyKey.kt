/*
 * Names a semantics property and carries the function that combines two of its values when
 * merging.
 */
package app.semantics

class SemanticsPropertyKey<T>(
    val name: String,
    mergePolicy: (T, T) -> T
) {
    val mergePolicy: (T, T) -> T = mergePolicy

    override fun toString(): String {
        return "SemanticsPropertyKey: $name"
    }
}
