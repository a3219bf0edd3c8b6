package app.icon

/**
 * Calls callback once per run and discards its result.
 */
class RunnableCallback(val callback: () -> Any?) : Z6.a_2 {

    override fun run() {
        callback()
    }
}
