// Stand-in for the game's server world.
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;

public class class_3218 extends class_1937 {
    public final Map<String, Integer> particles = new TreeMap<>();

    public class_3218() { super(false); }
    public void method_65096(class_2394 particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        // Only totals counts per particle name, while the game sends the particles to nearby
        // players.
        particles.merge(particle.name(), count, Integer::sum);
    }
}
