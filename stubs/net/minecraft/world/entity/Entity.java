// Stand-in for the game's Entity: id, UUID, position, rotations, a box sized from the type,
// synched data, removal, a plain tick and save/load through a value map.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final int id = ENTITY_COUNTER.incrementAndGet();
    private final EntityType<?> type;
    private final Level level;
    protected final SynchedEntityData entityData;
    protected UUID uuid = UUID.randomUUID();
    public double xo;
    public double yo;
    public double zo;
    public boolean noPhysics;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private double deltaX;
    private double deltaY;
    private double deltaZ;
    private boolean noGravity;
    private boolean removed;
    private AABB bb;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        this.entityData = builder.build();
        setPos(0.0D, 0.0D, 0.0D);
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    protected void addAdditionalSaveData(ValueOutput output) {
    }

    protected void readAdditionalSaveData(ValueInput input) {
    }

    public int getId() {
        return id;
    }

    public Level level() {
        return level;
    }

    public UUID getUUID() {
        return uuid;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        double half = type.getWidth() / 2.0D;
        this.bb = new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }

    public AABB getBoundingBox() {
        return bb;
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
        setOldPosAndRot();
    }

    /**
     * Keeps only the old position; the game's version also keeps the old rotations.
     */
    public void setOldPosAndRot() {
        this.xo = x;
        this.yo = y;
        this.zo = z;
    }

    public void setDeltaMovement(double x, double y, double z) {
        this.deltaX = x;
        this.deltaY = y;
        this.deltaZ = z;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /** Damage is not stood in. */
    public void setPermanentlyInvulnerable(boolean invulnerable) {
    }

    /**
     * Every entity here can be pushed, while the game's Entity returns false and leaves pushing to
     * subclasses.
     */
    public boolean isPushable() {
        return true;
    }

    /** Keeps the old position, falls unless gravity is off and moves unless physics is off. */
    public void tick() {
        // The game's Entity.tick only runs its base tick, and falling and moving are not done
        // there as they are here.
        setOldPosAndRot();
        if (!noGravity) {
            deltaY -= 0.08D;
        }
        if (!noPhysics) {
            setPos(x + deltaX, y + deltaY, z + deltaZ);
        }
    }

    /**
     * Only marks the entity and drops it from the level; the game's discard goes through remove
     * with a removal reason.
     */
    public void discard() {
        removed = true;
        level.removeEntity(this);
    }

    public boolean isAlive() {
        return !removed;
    }

    public void save(ValueOutput output) {
        output.putString("uuid", uuid.toString());
        output.putDouble("x", x);
        output.putDouble("y", y);
        output.putDouble("z", z);
        output.putFloat("yaw", yRot);
        output.putFloat("pitch", xRot);
        addAdditionalSaveData(output);
    }

    public void load(ValueInput input) {
        input.getString("uuid").ifPresent(value -> this.uuid = UUID.fromString(value));
        snapTo(input.getDoubleOr("x", 0.0D), input.getDoubleOr("y", 0.0D), input.getDoubleOr("z", 0.0D), input.getFloatOr("yaw", 0.0F), input.getFloatOr("pitch", 0.0F));
        readAdditionalSaveData(input);
    }
}
