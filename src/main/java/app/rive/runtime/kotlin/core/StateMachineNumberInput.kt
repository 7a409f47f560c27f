/*
 * Number state machine input whose Float value is read from native code on every access, with no
 * Kotlin-side caching.
 */
package app.rive.runtime.kotlin.core

class StateMachineNumberInput(cppPointer: Long) : StateMachineInput(cppPointer) {

    private external fun cppValue(cppPointer: Long): Float

    /**
     * Get the given current value of the Number.
     */
    val value: Float
        get() = cppValue(cppPointer)

    /**
     * Produces the type label, then the inherited name, then a trailing newline.
     */
    override fun toString() : String {
        val builder = StringBuilder ("StateMachineNumberInput ")
            .append(name)
            .append('\n')
            return builder.toString()
    }
}
