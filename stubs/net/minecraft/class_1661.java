// Stand-in for the game's player inventory.
package net.minecraft;

import java.util.Collections;

public class class_1661 {
    /**
     * Only the 36 main slots; the game's player inventory also holds armor and offhand stacks.
     */
    public final class_1799[] stacks = Collections.nCopies(36, class_1799.field_8037).toArray(new class_1799[0]);
    public int selected;

    public int method_5439() { return stacks.length; }
    public class_1799 method_5438(int slot) { return stacks[slot]; }
}
