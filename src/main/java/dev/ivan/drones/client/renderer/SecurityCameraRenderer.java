/*
 * Draws the security camera entity on the client: the constructor bakes the camera model layer and
 * hands it to MobRenderer, and each frame the renderer copies the entity's synced pitch and mount
 * type into a SecurityCameraRenderState for the model to read, always binding one fixed texture.
 */
package dev.ivan.drones.client.renderer;

import dev.ivan.drones.IvanDrones;
import dev.ivan.drones.client.model.ModEntityModelLayers;
import dev.ivan.drones.client.model.SecurityCameraModel;
import dev.ivan.drones.client.state.SecurityCameraRenderState;
import dev.ivan.drones.entity.SecurityCameraEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

public final class SecurityCameraRenderer extends MobRenderer<SecurityCameraEntity, SecurityCameraRenderState, SecurityCameraModel> {
    private static final Identifier TEX = IvanDrones.id("textures/entity/security_camera.png");

    public SecurityCameraRenderer(EntityRendererProvider.Context context) {
        // 0.05F is the shadow radius given to MobRenderer, so the camera casts a very small
        // shadow.
        super(context, new SecurityCameraModel(context.bakeLayer(ModEntityModelLayers.SECURITY_CAMERA)), 0.05F);
    }

    @Override
    public SecurityCameraRenderState createRenderState() {
        return new SecurityCameraRenderState();
    }

    @Override
    public void extractRenderState(SecurityCameraEntity entity, SecurityCameraRenderState state, float partialTick) {
        // The base living-entity fields are filled first, and the two lines after it add the
        // camera values that the plain state lacks.
        super.extractRenderState(entity, state, partialTick);
        state.cameraPitch = entity.getCameraPitch();
        state.mountType = entity.getMountType();
    }

    @Override
    public Identifier getTextureLocation(SecurityCameraRenderState state) {
        return TEX;
    }
}
