// Stand-in for the Rive runtime's StateMachineInput, whose native library does not run here: an input is a pointer into stubs rive.NativeInputs.
package app.rive.runtime.kotlin.core

import rive.NativeInputs

open class StateMachineInput(val cppPointer: Long) {
    val name: String
        get() = NativeInputs.name(cppPointer)
}
