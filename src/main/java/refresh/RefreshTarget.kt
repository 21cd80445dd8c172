package refresh

/** Something whose data can be fetched again on request (the dashboard's Refresher hands on to it). */
interface RefreshTarget {
    suspend fun refresh()
}
