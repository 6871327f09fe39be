// Stand-in for Fabric API's item group events.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.class_1799;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<?>, Event> EVENTS = new HashMap<>();

    public static Event modifyEntriesEvent(class_5321<?> key) { return EVENTS.computeIfAbsent(key, k -> new Event()); }

    public static final class Event extends ArrayList<Consumer<Entries>> {
        /**
         * Listeners are only stored here; Fabric API runs them when the group's entries are built.
         */
        public void register(Consumer<Entries> listener) { add(listener); }
    }

    public static final class Entries extends ArrayList<class_1799> {
        public void method_45420(class_1799 stack) { add(stack); }
    }
}
