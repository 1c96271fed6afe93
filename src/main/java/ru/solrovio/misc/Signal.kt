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
     * A listener added or cancelled while dispatching takes effect from the next dispatch.
     */
    fun dispatch(value: Value) {
        listeners.toList().forEach {
            it(value)
        }
    }
}
