/*
 * Turns a Boolean into the label "On" or "Off" for display.
 */
package com.telmelor.wearflashlight

class ExtensionMethods {
    companion object {
        fun Boolean.booleanToOnOff() = if (this) "On" else "Off"
    }
}
