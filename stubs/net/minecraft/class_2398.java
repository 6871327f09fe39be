// Stand-in for the game's particles.
package net.minecraft;

public class class_2398 {
    public static final class_2394 field_29644 = new class_2394("field_29644");
    public static final class_2394 field_11215 = new class_2394("field_11215");
}
