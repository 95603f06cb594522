// Stand-in for the game's EntityRendererProvider: its context bakes model layers from the
// registered layer definitions.
package net.minecraft.client.renderer.entity;

import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T, ?> create(Context context);

    class Context {
        /**
         * Creates the layer definition on every call; the game creates definitions once when
         * resources load.
         */
        public ModelPart bakeLayer(ModelLayerLocation location) {
            ModelLayerRegistry.LayerProvider provider = ModelLayerRegistry.provider(location);
            if (provider == null) {
                throw new IllegalArgumentException("No model for layer " + location);
            }
            return provider.createLayerDefinition().bakeRoot();
        }
    }
}
