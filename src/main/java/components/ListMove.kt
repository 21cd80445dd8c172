package components

/** Moves the element at [fromIndex] to [toIndex], shifting the ones between (a drag-to-reorder step). */
fun <T> MutableList<T>.move(fromIndex: Int, toIndex: Int) {
    if (fromIndex == toIndex) return
    add(toIndex, removeAt(fromIndex))
}
