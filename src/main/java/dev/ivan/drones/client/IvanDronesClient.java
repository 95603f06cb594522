/*
 * Client entry point. It registers the model layers for the camera and monitor models and binds
 * their renderers to the two entity types. It then installs the client packet receivers that open
 * the monitor and camera screens.
 */
package dev.ivan.drones.client;

import dev.ivan.drones.client.city.CityClientNetworking;
import dev.ivan.drones.client.model.ModEntityModelLayers;
import dev.ivan.drones.client.model.SecurityCameraModel;
import dev.ivan.drones.client.model.SecurityMonitorModel;
import dev.ivan.drones.client.renderer.SecurityCameraRenderer;
import dev.ivan.drones.client.renderer.SecurityMonitorRenderer;
import dev.ivan.drones.entity.ModEntityTypes;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.renderer.entity.EntityRenderers;

public final class IvanDronesClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ModelLayerRegistry.registerModelLayer(
                ModEntityModelLayers.SECURITY_CAMERA,
                SecurityCameraModel::createLayer
        );
        ModelLayerRegistry.registerModelLayer(
                ModEntityModelLayers.SECURITY_MONITOR,
                SecurityMonitorModel::createLayer
        );

        // Renderer constructors are passed as factories, and the game builds the renderer
        // instances from them when it creates its renderers.
        EntityRenderers.register(ModEntityTypes.SECURITY_CAMERA, SecurityCameraRenderer::new);
        EntityRenderers.register(ModEntityTypes.SECURITY_MONITOR, SecurityMonitorRenderer::new);
        CityClientNetworking.initialize();
    }
}
