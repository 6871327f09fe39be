// Stand-in for the game's equipment slot.
package net.minecraft;

public enum class_1304 {
}
