/*
 * Injects at the start of the player's damage method. When any inventory stack is an active shield
 * item, it cancels the call with a return of false so the hit does no harm. For each blocked hit
 * it also plays a sound at the player and shows an action-bar message.
 */
package landatro.mixin;

import landatro.item.ForcefieldShieldItem;

import net.minecraft.class_1282;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public class PlayerEntityForcefieldMixin {

    @Inject(method = "damage", at = @At("HEAD"), cancellable = true)
    private void forcefieldShield$cancelDamage(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1657 player = (class_1657) (Object) this;

        if (hasActiveForcefieldShield(player)) {
            // Setting a return value on a cancellable HEAD injection stops the rest of the damage
            // method from running, and the call reports that no damage was taken.
            cir.setReturnValue(false);

            player.method_37908().method_60511(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_15150, class_3419.field_15248, 0.8f, 1.2f);

            player.method_7353(class_2561.method_43470("Forcefield Shield protected you!"), true);
        }
    }

    private boolean hasActiveForcefieldShield(class_1657 player) {
        // Scans every slot index up to the inventory's reported size and returns on the first
        // shield stack that is active.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_7909() instanceof ForcefieldShieldItem &&
                    ForcefieldShieldItem.isActive(stack)) {
                return true;
            }
        }

        for (int i = 0; i < 9; i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_7909() instanceof ForcefieldShieldItem &&
                    ForcefieldShieldItem.isActive(stack)) {
                return true;
            }
        }

        return false;
    }
}
