/*
 * A fixed, invulnerable camera mob that never moves or thinks: the constructor turns off gravity,
 * AI and physics, and every tick reapplies these settings and pins its rotation. configure() sets
 * the owner and writes yaw, pitch, camera number and mount type into synced entity data, clamped
 * to valid ranges, so clients and the renderer see them. The owner UUID stays an unsynced field.
 * The save methods persist all five values and normalise camera number and mount type on load.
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

public final class SecurityCameraEntity extends PathfinderMob {
    /**
     * These synced values reach clients and are read by the renderer through the getters. Their
     * defaults are set in defineSynchedData.
     */
    private static final EntityDataAccessor<Float> CAMERA_YAW = SynchedEntityData.defineId(SecurityCameraEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Float> CAMERA_PITCH = SynchedEntityData.defineId(SecurityCameraEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Integer> CAMERA_NUMBER = SynchedEntityData.defineId(SecurityCameraEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Integer> MOUNT_TYPE = SynchedEntityData.defineId(SecurityCameraEntity.class, EntityDataSerializers.INT);

    /**
     * This value is held only on this side and in save data. Null means no owner, so isOwnedBy
     * returns false for every argument.
     */
    private UUID ownerUuid;

    public SecurityCameraEntity(EntityType<? extends SecurityCameraEntity> type, Level level) {
        super(type, level);
        // Persistence keeps the mob from despawning, and the flags after it stop it from falling,
        // thinking, taking damage or colliding.
        this.setPersistenceRequired();
        this.setNoGravity(true);
        this.setNoAi(true);
        this.setPermanentlyInvulnerable(true);
        this.noPhysics = true;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(CAMERA_YAW, 0.0F);
        builder.define(CAMERA_PITCH, 0.0F);
        builder.define(CAMERA_NUMBER, 1);
        builder.define(MOUNT_TYPE, 0);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.createMobAttributes()
            .add(Attributes.MAX_HEALTH, 20.0D)
            .add(Attributes.MOVEMENT_SPEED, 0.0D);
    }

    @Override
    protected void registerGoals() {
        // Static CCTV. It watches; it does not wander.
    }

    /**
     * For example, configure(owner, 90, 75, 0, 2) stores yaw 90, pitch 60, camera number 1 and
     * mount type 0, because any mount type other than 1 collapses to 0.
     */
    public void configure(UUID ownerUuid, float facingYaw, float mountPitch, int cameraNumber, int mountType) {
        this.ownerUuid = ownerUuid;
        this.entityData.set(CAMERA_YAW, facingYaw);
        this.entityData.set(CAMERA_PITCH, Math.max(-60.0F, Math.min(60.0F, mountPitch)));
        this.entityData.set(CAMERA_NUMBER, Math.max(1, cameraNumber));
        this.entityData.set(MOUNT_TYPE, mountType == 1 ? 1 : 0);
        this.setYRot(facingYaw);
        // This reads back the clamped pitch, so the entity's own rotation matches the synced value
        // rather than the raw argument.
        this.setXRot(getCameraPitch());
    }

    public UUID getOwnerUuid() {
        return this.ownerUuid;
    }

    public boolean isOwnedBy(UUID uuid) {
        // A null argument also gives false, since equals never matches null.
        return this.ownerUuid != null && this.ownerUuid.equals(uuid);
    }

    public float getCameraYaw() {
        return this.entityData.get(CAMERA_YAW);
    }

    public float getCameraPitch() {
        return this.entityData.get(CAMERA_PITCH);
    }

    public int getCameraNumber() {
        // The number is clamped again on read, so callers never see a value below 1.
        return Math.max(1, this.entityData.get(CAMERA_NUMBER));
    }

    public int getMountType() {
        return this.entityData.get(MOUNT_TYPE) == 1 ? 1 : 0;
    }

    @Override
    public void tick() {
        // super.tick() runs first, so the resets below overwrite any motion or rotation it applied
        // this tick.
        super.tick();

        // Fixtures stay rigid: no gravity, no physics, orientation pinned to the configured yaw/pitch.
        this.setNoGravity(true);
        this.noPhysics = true;
        this.setDeltaMovement(0.0D, 0.0D, 0.0D);
        this.setYRot(getCameraYaw());
        // Body and head rotation are pinned as well, so the rendered body and head face along the
        // camera yaw.
        this.setYBodyRot(getCameraYaw());
        this.setYHeadRot(getCameraYaw());
        this.setXRot(getCameraPitch());
    }

    @Override
    public boolean isPushable() {
        return false;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // No key is written when there is no owner, and loading then leaves the field as it was.
        if (this.ownerUuid != null) {
            output.putString("owner_uuid", this.ownerUuid.toString());
        }
        output.putFloat("camera_yaw", getCameraYaw());
        output.putFloat("camera_pitch", getCameraPitch());
        output.putInt("camera_number", getCameraNumber());
        output.putInt("mount_type", getMountType());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // A malformed string falls back to no owner instead of failing the load.
        input.getString("owner_uuid").ifPresent(value -> {
            try {
                this.ownerUuid = UUID.fromString(value);
            } catch (IllegalArgumentException ignored) {
                this.ownerUuid = null;
            }
        });
        // Missing keys fall back to the same defaults as defineSynchedData. Rotation is not set
        // here, so the next tick restores it from these values.
        this.entityData.set(CAMERA_YAW, input.getFloatOr("camera_yaw", 0.0F));
        this.entityData.set(CAMERA_PITCH, input.getFloatOr("camera_pitch", 0.0F));
        this.entityData.set(CAMERA_NUMBER, Math.max(1, input.getIntOr("camera_number", 1)));
        this.entityData.set(MOUNT_TYPE, input.getIntOr("mount_type", 0) == 1 ? 1 : 0);
    }
}
