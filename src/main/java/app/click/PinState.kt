package app.click

import me.ibrahimsn.applock.view.PinView

/** PinView's states, under the name the sign-in and lock screens import. */
typealias PinState = PinView.State
