// Stand-in for the game's player.
package net.minecraft;

public class class_1657 extends class_1297 {
    public float health = 20;
    private final class_1661 inventory = new class_1661();

    public class_1657(class_1937 world) { super(world); }
    public class_1799 method_5998(class_1268 hand) { return inventory.stacks[inventory.selected]; }
    public void method_7353(class_2561 message, boolean actionBar) { System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.string()); }
    public class_1661 method_31548() { return inventory; }

    /**
     * Always lowers health and returns true, while the game's damage can refuse a hit and return
     * false.
     */
    public boolean damage(class_3218 world, class_1282 source, float amount) {
        health = Math.max(0, health - amount);
        return true;
    }
}
