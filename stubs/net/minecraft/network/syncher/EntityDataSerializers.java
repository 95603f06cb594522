// Stand-in for the game's EntityDataSerializers.
package net.minecraft.network.syncher;

/**
 * Only two serializers exist here, unlike the game's many.
 */
public final class EntityDataSerializers {
    public static final EntityDataSerializer<Float> FLOAT = new EntityDataSerializer<>(Float.class);
    public static final EntityDataSerializer<Integer> INT = new EntityDataSerializer<>(Integer.class);

    private EntityDataSerializers() {
    }
}
