/*
 * Boolean state machine input whose value is read from native code on every access, with no
 * Kotlin-side caching.
 */
package app.rive.runtime.kotlin.core

class StateMachineBooleanInput(cppPointer: Long) : StateMachineInput(cppPointer) {

    private external fun cppValue(cppPointer: Long): Boolean

    /**
     * Get the given current value of the Boolean.
     */
    val value: Boolean
        get() = cppValue(cppPointer)

    /**
     * Produces the type label, then the inherited name, then a trailing newline.
     */
    override fun toString() : String {
        val builder = StringBuilder("StateMachineBooleanInput ")
            .append(name)
            .append('\n')
        return builder.toString()
    }
}
