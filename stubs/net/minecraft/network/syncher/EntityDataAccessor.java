// Stand-in for the game's EntityDataAccessor: an id within the entity class and its serializer.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
