package components

/**
 * The size a dialog is drawn at, passed by the user form, the user edit screen and the vehicle AI
 * dialog (`dialogSize = DialogSize.MEDIUM` / `size = DialogSize.MEDIUM`): the share of the screen's
 * height that BaseAlertDialog's `heightFraction` takes.
 */
enum class DialogSize(val heightFraction: Float) {
    MEDIUM(0.5f)
}
