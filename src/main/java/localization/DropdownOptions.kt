package localization

/**
 * Pairs each English entry with the localized entry at the same position: first maps English to
 * localized, second maps localized back to English. Entries past the shorter list are dropped.
 */
fun createDynamicDropdownOptions(
    englishItems: List<String>,
    localizedItems: List<String>
): Pair<Map<String, String>, Map<String, String>> =
    englishItems.zip(localizedItems).toMap() to localizedItems.zip(englishItems).toMap()
