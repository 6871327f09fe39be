// Stand-in for the game's custom data component.
package net.minecraft;

import java.util.function.Consumer;

public record class_9279(class_2487 nbt) {
    public static final class_9279 field_49302 = new class_9279(new class_2487());

    /**
     * method_10553 copies only the top level here, so nested compounds would stay shared, while
     * the game copies compounds deeply.
     */
    public class_2487 method_57463() { return nbt.method_10553(); }

    public class_9279 method_57451(Consumer<class_2487> change) {
        class_2487 copy = method_57463();
        change.accept(copy);
        return new class_9279(copy);
    }
}
