/*
 * Creates and registers both CCTV entity types as static fields, so registration happens the first
 * time the class is loaded. initialize() only logs, but calling it triggers that loading.
 * registerAttributes() then binds each type to the default attribute set its entity class builds,
 * which a living entity type needs.
 */
package dev.ivan.drones.entity;

import dev.ivan.drones.IvanDrones;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public final class ModEntityTypes {
    /**
     * The hitbox is 0.78 wide by 0.62 tall. Clients track the entity within 96 chunks and receive
     * position updates every 10 ticks. The monitor uses a shorter range of 48.
     */
    public static final EntityType<SecurityCameraEntity> SECURITY_CAMERA = register(
        "security_camera",
        EntityType.Builder.of(SecurityCameraEntity::new, MobCategory.MISC)
            .sized(0.78F, 0.62F)
            .clientTrackingRange(96)
            .updateInterval(10)
    );

    public static final EntityType<SecurityMonitorEntity> SECURITY_MONITOR = register(
        "security_monitor",
        EntityType.Builder.of(SecurityMonitorEntity::new, MobCategory.MISC)
            .sized(1.00F, 0.85F)
            .clientTrackingRange(48)
            .updateInterval(10)
    );

    private ModEntityTypes() {
    }

    private static <T extends Entity> EntityType<T> register(String path, EntityType.Builder<T> builder) {
        // The same key names the registry entry and is passed to build(), so the type's id matches
        // the place where it is registered.
        ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, IvanDrones.id(path));
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, key, builder.build(key));
    }

    public static void initialize() {
        IvanDrones.LOGGER.info("Registering Maple City CCTV entity types");
    }

    public static void registerAttributes() {
        FabricDefaultAttributeRegistry.register(SECURITY_CAMERA, SecurityCameraEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(SECURITY_MONITOR, SecurityMonitorEntity.createAttributes());
    }
}
