/*
 * Pairs an optional label with an optional Boolean-returning action and gives them data-class
 * equality.
 */
package app.semantics

data class AccessibilityAction<T: Function<Boolean>?>(
    val label: String?,
    val action: T?,
)
