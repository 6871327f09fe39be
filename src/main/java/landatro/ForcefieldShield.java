/*
 * Creates and registers a single item, backed by ForcefieldShieldItem and keyed under this mod's
 * namespace, in static initialisers that run when the class loads. The loader therefore has the
 * item registered before it calls onInitialize. onInitialize then only logs and adds one stack of
 * the item to a creative item group through a Fabric event.
 */
package landatro;

import landatro.item.ForcefieldShieldItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ForcefieldShield implements ModInitializer {
    public static final String MOD_ID = "forcefield-shield";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Must stay declared above LANDATRO_ITEM, which reads this key while it is being
     * initialised.
     */
    public static final class_5321<class_1792> LANDATRO_ITEM_KEY = class_5321.method_29179(class_7924.field_41197,
            class_2960.method_60655(MOD_ID, "landatro"));

    /**
     * The same key is handed both to the item settings and to the registry call, so the item
     * carries the id it is registered under. method_7889(1) caps each stack at one item.
     */
    public static final class_1792 LANDATRO_ITEM = class_2378.method_39197(
            class_7923.field_41178,
            LANDATRO_ITEM_KEY,
            new ForcefieldShieldItem(new class_1792.class_1793()
                    .method_63686(LANDATRO_ITEM_KEY)
                    .method_7889(1)));

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Forcefield Shield Mod!");

        // The listener runs whenever that group's entries are built. It appends one default stack,
        // which has no custom data, so the shield starts inactive.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
                .register(entries -> entries.method_45420(new class_1799(LANDATRO_ITEM)));

        LOGGER.info("Forcefield Shield Mod initialized successfully!");
    }
}
