/*
 * Draws the security monitor entity on the client by baking the monitor model layer into a
 * MobRenderer and binding a single fixed texture. Its render state has no extra fields, so
 * per-frame extraction fills only the base living-entity values.
 */
package dev.ivan.drones.client.renderer;

import dev.ivan.drones.IvanDrones;
import dev.ivan.drones.client.model.ModEntityModelLayers;
import dev.ivan.drones.client.model.SecurityMonitorModel;
import dev.ivan.drones.client.state.SecurityMonitorRenderState;
import dev.ivan.drones.entity.SecurityMonitorEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

public final class SecurityMonitorRenderer extends MobRenderer<SecurityMonitorEntity, SecurityMonitorRenderState, SecurityMonitorModel> {
    private static final Identifier TEX = IvanDrones.id("textures/entity/security_monitor.png");

    public SecurityMonitorRenderer(EntityRendererProvider.Context context) {
        // 0.05F is the shadow radius, the same small value the camera uses.
        super(context, new SecurityMonitorModel(context.bakeLayer(ModEntityModelLayers.SECURITY_MONITOR)), 0.05F);
    }

    @Override
    public SecurityMonitorRenderState createRenderState() {
        return new SecurityMonitorRenderState();
    }

    @Override
    public void extractRenderState(SecurityMonitorEntity entity, SecurityMonitorRenderState state, float partialTick) {
        // Only the base copy runs, because SecurityMonitorRenderState declares no fields of its
        // own.
        super.extractRenderState(entity, state, partialTick);
    }

    @Override
    public Identifier getTextureLocation(SecurityMonitorRenderState state) {
        return TEX;
    }
}
