/*
 * Exception type that carries only a message and adds no behaviour.
 */
package app.rive.runtime.kotlin.core

class RiveException(message: String): Exception(message) { }
