/*
 * Defines three priority levels in the order HIGH, MEDIUM, LOW, with an entries list built once
 * from values().
 */
package components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Priority {
    HIGH,
    MEDIUM,
    LOW;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Priority> getEntries() {
        return $ENTRIES;
    }
}
