/*
 * Per-frame snapshot for the camera model, adding pitch and mount type.
 */
package dev.ivan.drones.client.state;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public final class SecurityCameraRenderState extends LivingEntityRenderState {
    public float cameraPitch;
    public int mountType;
}
