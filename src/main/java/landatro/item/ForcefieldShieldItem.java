/*
 * Implements a timed shield item whose whole state lives in the stack's custom-data NBT. Using the
 * item on the server writes an active flag and the world time. The per-tick inventory callback
 * compares elapsed ticks against the duration constants: it ends the shield by recording a
 * cooldown start, and later it removes that cooldown. isActive is public and static so that the
 * player damage mixin can test any stack, and the glint override reads the same flag.
 */
package landatro.item;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class ForcefieldShieldItem extends class_1792 {

    private static final String ACTIVE_KEY = "ForcefieldActive";
    private static final String COOLDOWN_KEY = "ForcefieldCooldown";
    /**
     * Measured in world ticks. At 20 ticks per second, 200 ticks is the 10 seconds quoted in the
     * activation message.
     */
    private static final int SHIELD_DURATION = 200;
    /**
     * 600 ticks, or 30 seconds, counted from the tick the shield deactivates.
     */
    private static final int COOLDOWN_DURATION = 600;

    public ForcefieldShieldItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * The stack glints only while the active flag is set, so the glint shows the shield state.
     */
    @Override
    public boolean method_7886(class_1799 stack) {
        return isActive(stack);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // All state changes happen only when the world is not the client. The client side falls
        // through and returns the final result without touching the stack.
        if (!world.field_9236) {
            if (isOnCooldown(stack)) {
                long remainingCooldown = getRemainingCooldown(stack, world.method_8510());
                // Integer division truncates, so 599 remaining ticks is shown as 29s.
                long seconds = remainingCooldown / 20;
                user.method_7353(class_2561.method_43470("Forcefield Shield on cooldown: " + seconds + "s remaining"), true);
                return class_1269.field_5814;
            }

            // Deactivation both clears the flag and starts the cooldown, so a shield that is
            // active is never also on cooldown. The order of the two checks therefore does not
            // change the outcome.
            if (isActive(stack)) {
                user.method_7353(class_2561.method_43470("Forcefield Shield already active!"), true);
                return class_1269.field_5811;
            }

            // Activation leaves no cooldown key. The cooldown key is written only when the shield
            // ends.
            activateShield(stack, world.method_8510());

            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_14703, class_3419.field_15248, 1.0f, 1.2f);

            if (world instanceof class_3218 serverWorld) {
                spawnProtectionParticles(serverWorld, user);
            }

            user.method_7353(class_2561.method_43470("Forcefield Shield activated! Duration: 10 seconds"), true);
        }

        return class_1269.field_5812;
    }

    /**
     * Runs each tick for this stack while an entity holds it. Only players are updated, so a
     * shield held by anything else never expires.
     */
    @Override
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) {
        if (entity instanceof class_1657 player) {
            updateShieldStatus(stack, world.method_8510(), player);
        }
    }

    private void updateShieldStatus(class_1799 stack, long currentTime, class_1657 player) {
        if (isActive(stack)) {
            long activationTime = getActivationTime(stack);
            // Example: a shield activated at tick 1000 is checked at 1200. The elapsed time, 200,
            // reaches SHIELD_DURATION, so the shield deactivates and its cooldown starts at 1200.
            if (currentTime - activationTime >= SHIELD_DURATION) {
                deactivateShield(stack, currentTime);
                player.method_7353(class_2561.method_43470("Forcefield Shield deactivated!"), true);

                player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        class_3417.field_19344, class_3419.field_15248, 0.8f, 0.8f);
            } else if ((currentTime - activationTime) % 20 == 0 && player.method_37908() instanceof class_3218 serverWorld) {
                spawnProtectionParticles(serverWorld, player);
            }
        }

        // This block also runs in the same call that just deactivated the shield. At that point
        // elapsed is 0, so the cooldown stays. In the earlier example it clears at tick 1800.
        if (isOnCooldown(stack)) {
            long cooldownStart = getCooldownStart(stack);
            if (currentTime - cooldownStart >= COOLDOWN_DURATION) {
                clearCooldown(stack);
                player.method_7353(class_2561.method_43470("Forcefield Shield ready!"), true);

                player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        class_3417.field_14725.comp_349(), class_3419.field_15248, 0.5f, 1.5f);
            }
        }
    }

    private void spawnProtectionParticles(class_3218 world, class_1657 player) {
        double x = player.method_23317();
        double y = player.method_23318() + 1.0;
        double z = player.method_23321();

        // Places 16 particles evenly on a circle of radius 2 around the player, one block above
        // the feet. Each step is 2π/16, or 22.5 degrees.
        for (int i = 0; i < 16; i++) {
            double angle = 2 * Math.PI * i / 16;
            double offsetX = Math.cos(angle) * 2.0;
            double offsetZ = Math.sin(angle) * 2.0;

            world.method_65096(class_2398.field_29644,
                    x + offsetX, y, z + offsetZ,
                    1, 0, 0, 0, 0);
        }

        // Adds a burst of 8 particles at the centre, spread by 1 block on each axis, with speed
        // 0.5.
        world.method_65096(class_2398.field_11215,
                x, y, z,
                8, 1.0, 1.0, 1.0, 0.5);
    }

    private void activateShield(class_1799 stack, long currentTime) {
        // The custom data component is immutable, so the modified copy must be stored back on the stack
        stack.method_57379(class_9334.field_49628,
                stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57451(nbt -> {
                    nbt.method_10556(ACTIVE_KEY, true);
                    nbt.method_10544("ActivationTime", currentTime);
                }));
    }

    /**
     * ActivationTime is left in place. The flag is set to false rather than removed, and the
     * cooldown start is the deactivation tick.
     */
    private void deactivateShield(class_1799 stack, long currentTime) {
        stack.method_57379(class_9334.field_49628,
                stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57451(nbt -> {
                    nbt.method_10556(ACTIVE_KEY, false);
                    nbt.method_10544(COOLDOWN_KEY, currentTime);
                }));
    }

    public static boolean isActive(class_1799 stack) {
        class_9279 customData = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = customData.method_57463();
        // When the stack has no custom data or no flag, this returns false, so a new stack is
        // inactive.
        return nbt.method_10577(ACTIVE_KEY).orElse(false);
    }

    private long getActivationTime(class_1799 stack) {
        class_9279 customData = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = customData.method_57463();
        return nbt.method_10537("ActivationTime").orElse(0L);
    }

    private boolean isOnCooldown(class_1799 stack) {
        class_9279 customData = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = customData.method_57463();
        // A cooldown is marked by the key being present, not by its value. clearCooldown ends the
        // cooldown by removing the key.
        return nbt.method_10545(COOLDOWN_KEY);
    }

    private long getCooldownStart(class_1799 stack) {
        class_9279 customData = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = customData.method_57463();
        return nbt.method_10537(COOLDOWN_KEY).orElse(0L);
    }

    private long getRemainingCooldown(class_1799 stack, long currentTime) {
        if (!isOnCooldown(stack)) return 0;

        long cooldownStart = getCooldownStart(stack);
        long elapsed = currentTime - cooldownStart;
        // Clamped at 0 for when time has passed the end of the cooldown but no inventory tick has
        // yet removed the key.
        return Math.max(0, COOLDOWN_DURATION - elapsed);
    }

    private void clearCooldown(class_1799 stack) {
        stack.method_57379(class_9334.field_49628,
                stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57451(nbt -> nbt.method_10551(COOLDOWN_KEY)));
    }

    @Override
    public class_1799 method_7854() {
        // The default stack is a single item with no custom data, so it starts inactive and off
        // cooldown.
        return new class_1799(this);
    }
}
