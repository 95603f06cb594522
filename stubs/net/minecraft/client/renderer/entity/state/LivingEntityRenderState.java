// Stand-in for the game's LivingEntityRenderState: body yaw, head yaw relative to it, and pitch.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState extends EntityRenderState {
    public float bodyRot;
    public float yRot;
    public float xRot;
}
