/*
 * Defines two slide directions, Start then End, with an entries list built once from values().
 */
package components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SlideDirection {
    Start,
    End;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SlideDirection> getEntries() {
        return $ENTRIES;
    }
}
