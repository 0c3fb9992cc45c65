/*
 * Lists the kinds of feed rows, each with a fixed integer code, and maps codes back to constants
 * through a table filled once when the enum class loads.
 */
package com.evvatia.w.feed.adapters;

import java.util.HashMap;
import java.util.Map;

public enum FeedItemType {
    Conditions(0),
    Outing(1),
    Ad(2),
    Loading(3),
    CompletedOuting(4);

    private static Map<Integer, FeedItemType> map = new HashMap<Integer, FeedItemType>();

    static {

        for (FeedItemType legEnum : FeedItemType.values()) {
            map.put(legEnum.value, legEnum);
        }

    }

    private int value;

    /**
     * Returns null for a code no constant holds, e.g. 5.
     */
    public static FeedItemType valueOf(int legNo) {
        return (FeedItemType) map.get(legNo);
    }

    private FeedItemType(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
