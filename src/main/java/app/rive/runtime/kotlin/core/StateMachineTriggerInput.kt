/*
 * Trigger state machine input; it has no value getter, and toString prints its label and name.
 */
package app.rive.runtime.kotlin.core

class StateMachineTriggerInput(cppPointer: Long) : StateMachineInput(cppPointer) {

    override fun toString() : String {
        val builder = StringBuilder ("StateMachineTriggerInput ")
            .append(name)
            .append('\n')
        return builder.toString()
    }
}
