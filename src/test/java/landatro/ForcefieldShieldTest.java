/*
 * Drives the mod end to end from scripted game commands: assertPlay feeds them to Launcher.main,
 * which runs the mod's entrypoints and then the game loop on Mixin-transformed classes, and
 * afterwards searches the captured console text. The stored-state test instead reaches storedState
 * through a new launch and calls the item's methods directly.
 */
package landatro;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;

import net.fabricmc.loader.Launcher;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

// Starts the mod through the stand-in launcher; storedState runs on the classes it loads.
public class ForcefieldShieldTest {

    /**
     * Every part may occur anywhere in the output and in any order, and a failing check prints all
     * of the output. The output and error streams are put back even if the launch throws.
     */
    private static void assertPlay(String commands, String... shown) throws Exception {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(commands.replace(", ", "\n").getBytes()));
        System.setOut(new PrintStream(printed, true));
        System.setErr(System.out);
        try {
            Launcher.main(new String[0]);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        for (String part : shown) {
            assertTrue(printed.toString().contains(part), printed.toString());
        }
    }

    @Test
    public void registersTheItemAndListsANewStackInTheCombatTabEachTime() throws Exception {
        assertPlay("give, give, use", "registry: [forcefield-shield:landatro]", "(max stack 1) into slot 1", "glint 0:true 1:false");
    }

    @Test
    public void clientInitializerLogs() throws Exception {
        assertPlay("", "Forcefield Shield Mod Client Initializer loaded.");
    }

    @Test
    public void activatesOnce() throws Exception {
        assertPlay("give, use, use", "field_14703", "glint 0:true, particles {field_11215=8, field_29644=16}",
                "already active!\nUse: field_5811");
    }

    @Test
    public void timerCountsFromActivationAndCooldownShowsWholeSeconds() throws Exception {
        // Use at tick 5 activates the shield. It is still on at 204, goes off during the tick to
        // 205, and is ready again at 805. The uses at 206 and 786 come 599 and 19 ticks before 805
        // and show 29s and 0s, so the seconds round down.
        assertPlay("give, tick 5, use, tick 199, tick, tick, use, tick 580, use, tick 18, tick, use", "=144}\n[action bar] Forcefield Shield deactivated!\n"
                + "[sound] field_19344\ntime 205, health 20.0, glint 0:false", "29s remaining", "0s remaining",
                "particles {}\n[action bar] Forcefield Shield ready!\n[sound] field_14725\ntime 805", "seconds\nUse: field_5812");
    }

    @Test
    public void anActiveShieldInAnySlotBlocksHits() throws Exception {
        // Slot 3 is empty, so the second hit meets the active shield in slot 0, which is not in
        // the hand. Health stays at 16.0 even though the player's damage method always subtracts
        // and returns true.
        assertPlay("give, hit 4, use, select 3, hit 4", "Hit taken, health 16.0", "field_15150", "protected you!\nHit blocked, health 16.0");
    }

    @Test
    public void newStacksAndStoredStateRules() throws Exception {
        // launch reruns the entrypoints in a new class loader and defines this class anew there,
        // so storedState uses that loader's registered item. Its failures arrive wrapped in
        // InvocationTargetException.
        Launcher.launch().loadClass(getClass().getName()).getMethod("storedState").invoke(null);
    }

    public static void storedState() {
        class_1792 item = ForcefieldShield.LANDATRO_ITEM;
        class_1799 stack = item.method_7854();
        class_1657 player = new class_1657(new class_1937(true));
        player.method_31548().stacks[0] = stack;
        // In a client world, use returns field_5812 but stores no custom data on the stack.
        assertEquals(class_1269.field_5812, item.method_7836(player.method_37908(), player, class_1268.field_5808));
        assertNull(stack.method_58695(class_9334.field_49628, null));
        // Active without ActivationTime: off at tick 200, then on cooldown until a tick clears it.
        stack.method_57379(class_9334.field_49628, class_9279.field_49302.method_57451(nbt -> nbt.method_10556("ForcefieldActive", true)));
        class_3218 world = new class_3218();
        world.time = 200;
        item.method_7888(stack, world, player, null);
        world.time = 1000;
        assertEquals(class_1269.field_5814, item.method_7836(world, player, class_1268.field_5808));
        item.method_7888(stack, world, player, null);
        assertEquals(class_1269.field_5812, item.method_7836(world, player, class_1268.field_5808));
    }
}
