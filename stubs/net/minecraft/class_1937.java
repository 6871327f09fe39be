// Stand-in for the game's world.
package net.minecraft;

public class class_1937 {
    public final boolean field_9236;
    public long time;

    public class_1937(boolean client) { field_9236 = client; }
    public long method_8510() { return time; }
    public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_60511(source, x, y, z, sound, category, volume, pitch);
    }
    /**
     * Prints the sound name only and ignores position, category, volume and pitch, which the game
     * uses to play it.
     */
    public void method_60511(class_1297 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.println("[sound] " + sound.name());
    }
}
