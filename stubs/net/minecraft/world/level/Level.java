// Stand-in for the game's Level: holds entities by id and finds them by class and box overlap.
// No blocks are stood in.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class Level {
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final boolean clientSide;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    /**
     * Always accepts the entity, even with a UUID already present; the game's server level refuses
     * such an entity and returns false.
     */
    public boolean addFreshEntity(Entity entity) {
        entities.put(entity.getId(), entity);
        return true;
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity.getId(), entity);
    }

    public Entity getEntity(int id) {
        return entities.get(id);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        return entities.values().stream()
            .filter(type::isInstance)
            .map(type::cast)
            .filter(entity -> entity.getBoundingBox().intersects(box) && predicate.test(entity))
            .toList();
    }

    public void tick() {
        List.copyOf(entities.values()).forEach(Entity::tick);
    }
}
