/*
 * Declaration order sets the ordinals: PIN4 is 0, PIN6 is 1, PATTERN is 2 and TOUCH is 3.
 */
package me.ibrahimsn.applock.entity

/**
 * The ways a passcode can be entered: a PIN of 4 or 6 digits, a pattern, or a 6-tap knock code.
 */
enum class PasscodeStyle {
    PIN4, PIN6, PATTERN, TOUCH
}
