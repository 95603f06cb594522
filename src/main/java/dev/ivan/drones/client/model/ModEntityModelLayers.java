/*
 * Holds the model layer locations for the security camera and security monitor, each pairing a mod
 * id with the layer name "main".
 */
package dev.ivan.drones.client.model;

import dev.ivan.drones.IvanDrones;

import net.minecraft.client.model.geom.ModelLayerLocation;

public final class ModEntityModelLayers {
    public static final ModelLayerLocation SECURITY_CAMERA = new ModelLayerLocation(IvanDrones.id("security_camera"), "main");
    public static final ModelLayerLocation SECURITY_MONITOR = new ModelLayerLocation(IvanDrones.id("security_monitor"), "main");

    private ModEntityModelLayers() {
    }
}
