// Stand-in for the game's entity.
package net.minecraft;

public class class_1297 {
    private final class_1937 world;
    /**
     * Stub entities start at y 64; the game's entities start at the origin.
     */
    public double x, y = 64, z;

    public class_1297(class_1937 world) { this.world = world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_1937 method_37908() { return world; }
}
