// Stand-in for the game's sound.
package net.minecraft;

public record class_3414(String name) { }
