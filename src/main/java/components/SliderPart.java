/*
 * Lists the four slider parts in the order SLIDER, LABEL, INDICATOR, THUMB, with entries built
 * once.
 */
package components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum SliderPart {
    SLIDER,
    LABEL,
    INDICATOR,
    THUMB;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SliderPart> getEntries() {
        return $ENTRIES;
    }
}
