// Stand-in for the game's Mob: goals are registered on construction; AI and despawning are not
// stood in.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        registerGoals();
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return AttributeSupplier.builder();
    }

    protected void registerGoals() {
    }

    /** Despawning is not stood in, so every mob here already persists. */
    public void setPersistenceRequired() {
    }

    /** AI is not stood in, so no mob here runs goals. */
    public void setNoAi(boolean noAi) {
    }
}
