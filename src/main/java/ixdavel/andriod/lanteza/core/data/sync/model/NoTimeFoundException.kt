package ixdavel.andriod.lanteza.core.data.sync.model

/**
 * A fetch found no SYNC_TIME row for its collection, so it has no time to fetch from.
 */
class NoTimeFoundException : Exception("No sync time found")
