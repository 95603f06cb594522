// Stand-in for the game's EntityRenderState: where the entity is drawn this frame.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
    public double x;
    public double y;
    public double z;
}
