// Stand-in for the loader's model layer registry: keeps the layer definition provider per layer.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public final class ModelLayerRegistry {
    private static final Map<ModelLayerLocation, LayerProvider> PROVIDERS = new HashMap<>();

    private ModelLayerRegistry() {
    }

    public static void registerModelLayer(ModelLayerLocation location, LayerProvider provider) {
        PROVIDERS.put(location, provider);
    }

    /** Host side: the provider registered for a layer, or null. */
    public static LayerProvider provider(ModelLayerLocation location) {
        return PROVIDERS.get(location);
    }

    public interface LayerProvider {
        LayerDefinition createLayerDefinition();
    }
}
