/*
 * A fixed, invulnerable monitor mob with no AI, gravity or physics, oriented by one synced
 * installation yaw. configure() records the owner and writes that yaw into synced data and the
 * entity's rotations. tick() reapplies the rigid settings and the yaw every tick, and the save
 * methods persist owner and yaw and restore the rotation straight after loading.
 */
package dev.ivan.drones.entity;

import java.util.UUID;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class SecurityMonitorEntity extends PathfinderMob {
    /**
     * This is the only synced value: clients receive it, and tick() pins all three rotations to
     * it.
     */
    private static final EntityDataAccessor<Float> INSTALL_YAW = SynchedEntityData.defineId(SecurityMonitorEntity.class, EntityDataSerializers.FLOAT);

    /**
     * This value is not synced. Null means unowned, and isOwnedBy then returns false.
     */
    private UUID ownerUuid;

    public SecurityMonitorEntity(EntityType<? extends SecurityMonitorEntity> type, Level level) {
        super(type, level);
        this.setPersistenceRequired();
        this.setNoGravity(true);
        this.setNoAi(true);
        this.setPermanentlyInvulnerable(true);
        this.noPhysics = true;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(INSTALL_YAW, 0.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.createMobAttributes()
            .add(Attributes.MAX_HEALTH, 20.0D)
            .add(Attributes.MOVEMENT_SPEED, 0.0D);
    }

    @Override
    protected void registerGoals() {
        // Monitors are terminals, not creatures. Keep the AI graph empty and explicit.
    }

    public void configure(UUID ownerUuid, float facingYaw) {
        this.ownerUuid = ownerUuid;
        // The yaw goes into synced data first because the per-tick reset reads it from here rather
        // than from the rotations set below.
        this.entityData.set(INSTALL_YAW, facingYaw);
        this.setYRot(facingYaw);
        this.setYBodyRot(facingYaw);
        this.setYHeadRot(facingYaw);
    }

    public UUID getOwnerUuid() {
        return this.ownerUuid;
    }

    public boolean isOwnedBy(UUID uuid) {
        return this.ownerUuid != null && this.ownerUuid.equals(uuid);
    }

    public float getInstallationYaw() {
        return this.entityData.get(INSTALL_YAW);
    }

    @Override
    public void tick() {
        // This runs before the resets so they override anything the base tick changed.
        super.tick();

        // Keep the monitor fixed in place and facing its installation yaw.
        this.setNoGravity(true);
        this.noPhysics = true;
        this.setDeltaMovement(0.0D, 0.0D, 0.0D);
        // The yaw is read once, so all three rotations get the same value.
        final float installationYaw = this.getInstallationYaw();
        this.setYRot(installationYaw);
        this.setYBodyRot(installationYaw);
        this.setYHeadRot(installationYaw);
    }

    @Override
    public boolean isPushable() {
        return false;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // No key is written without an owner, and loading then leaves the field as it is.
        if (this.ownerUuid != null) {
            output.putString("owner_uuid", this.ownerUuid.toString());
        }
        output.putFloat("install_yaw", getInstallationYaw());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // A malformed UUID string leaves the monitor unowned instead of failing the load.
        input.getString("owner_uuid").ifPresent(value -> {
            try {
                this.ownerUuid = UUID.fromString(value);
            } catch (IllegalArgumentException ignored) {
                this.ownerUuid = null;
            }
        });
        this.entityData.set(INSTALL_YAW, input.getFloatOr("install_yaw", 0.0F));
        // Rotation is set straight away from the loaded yaw, which defaults to 0 when the key is
        // missing, so it is correct before the first tick.
        this.setYRot(getInstallationYaw());
        this.setYBodyRot(getInstallationYaw());
        this.setYHeadRot(getInstallationYaw());
    }
}
