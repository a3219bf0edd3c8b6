package app.click

// Ignores the string it is given
class NoOpStringCallback : (String) -> Unit {
    /**
     * Any input, including an empty string, leaves everything unchanged.
     */
    override fun invoke(p1: String) {
    }
}
