// Stand-in for the game: one world and one player, driven by commands from standard input.
package net.minecraft;

import java.util.*;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class StandInGame {
    public static void main(String[] args) {
        class_3218 world = new class_3218();
        class_1657 player = new class_1657(world);
        class_1661 inventory = player.method_31548();
        System.out.println("Item registry: " + class_7923.field_41178.entries.keySet().stream().map(class_5321::value).toList());
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); world.particles.clear()) {
            String[] words = in.nextLine().trim().split(" +");
            String number = words.length > 1 ? words[1] : "1";
            try {
                switch (words[0]) {
                    case "give" -> {
                        ItemGroupEvents.Entries entries = new ItemGroupEvents.Entries();
                        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).forEach(listener -> listener.accept(entries));
                        for (class_1799 stack : entries) {
                            int slot = Arrays.asList(inventory.stacks).indexOf(class_1799.field_8037);
                            inventory.stacks[slot] = stack;
                            class_1792.class_1793 settings = stack.method_7909().settings;
                            System.out.println("Gave " + settings.key.value() + " (max stack " + settings.maxCount + ") into slot " + slot);
                        }
                    }
                    case "select" -> inventory.selected = Objects.checkIndex(Integer.parseInt(words[1]), 9);
                    case "use" -> {
                        class_1799 held = player.method_5998(class_1268.field_5808);
                        System.out.println(held.method_7960() ? "Your hand is empty."
                                : "Use: " + held.method_7909().method_7836(world, player, class_1268.field_5808));
                    }
                    case "tick" -> {
                        // Time moves only through this command, one step per loop, whereas the
                        // game advances on its own clock.
                        for (long n = Long.parseLong(number); n > 0; n--) {
                            world.time++;
                            for (class_1799 stack : inventory.stacks) {
                                if (!stack.method_7960()) {
                                    // Every non-empty slot is ticked with a null slot argument,
                                    // the held one included, while the game passes an equipment
                                    // slot for the held stack.
                                    stack.method_7909().method_7888(stack, world, player, null);
                                }
                            }
                        }
                    }
                    case "hit" -> System.out.println((player.damage(world, new class_1282(), Float.parseFloat(number)) ? "Hit taken" : "Hit blocked")
                            + ", health " + player.health);
                    default -> throw new IllegalArgumentException();
                }
            } catch (RuntimeException e) {
                System.out.println("Commands: give, select N (0 to 8), use, tick [N], hit [AMOUNT]");
            }
            String glint = "";
            for (int slot = 0; slot < inventory.method_5439(); slot++) {
                class_1799 stack = inventory.stacks[slot];
                glint += stack.method_7960() ? "" : " " + slot + ":" + stack.method_7909().method_7886(stack);
            }
            System.out.println("time " + world.time + ", health " + player.health + ", glint" + glint + ", particles " + world.particles);
        }
    }
}
