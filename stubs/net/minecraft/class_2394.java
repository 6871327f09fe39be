// Stand-in for the game's particle.
package net.minecraft;

public record class_2394(String name) { }
