/*
 * Common entry point that the Fabric loader calls once at startup. It sets up the entity types and
 * their attributes, then the items, the networking and the attack and use handlers for the
 * security devices, and finally logs one line.
 */
package dev.ivan.drones;

import dev.ivan.drones.city.IvanCityEntityInteractions;
import dev.ivan.drones.entity.ModEntityTypes;
import dev.ivan.drones.item.ModItems;
import dev.ivan.drones.network.ModNetworking;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class IvanDrones implements ModInitializer {
    public static final String MOD_ID = "ivan_drones";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModEntityTypes.initialize();
        ModEntityTypes.registerAttributes();
        ModItems.initialize();
        ModNetworking.initialize();
        IvanCityEntityInteractions.initialize();

        LOGGER.info("Ivan City: Security Cameras initialized for Minecraft 26.3");
    }

    /**
     * Builds an identifier in this mod's namespace, so id("x") gives "ivan_drones:x".
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
