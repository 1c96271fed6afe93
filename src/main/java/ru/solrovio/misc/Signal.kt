package ru.solrovio.misc

class Signal<Value> {
    private val listeners = mutableListOf<(Value) -> Unit>()

    infix fun then(listener: (Value) -> Unit) {
        listeners.add(listener)
    }

    fun cancel(listener: (Value) -> Unit) {
        listeners.remove(listener)
    }

    /**
     * Listeners run in registration order; one added twice runs twice.
     */
    fun dispatch(value: Value) {
        listeners.forEach {
            it(value)
        }
    }
}
