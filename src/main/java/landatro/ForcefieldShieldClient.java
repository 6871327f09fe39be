/*
 * Client-only entry point whose sole work is logging one message through the shared logger from
 * ForcefieldShield.
 */
package landatro;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ForcefieldShieldClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ForcefieldShield.LOGGER.info("Forcefield Shield Mod Client Initializer loaded.");
    }
}
