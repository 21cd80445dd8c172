package dalsaLor

/**
 * Moves the element at [from] to [to], shifting the elements between them by one; the drag
 * reordering of the inspection form's task list calls it on both copies of that list.
 */
fun <T> MutableList<T>.move(from: Int, to: Int) {
    if (from == to) return
    add(to, removeAt(from))
}
