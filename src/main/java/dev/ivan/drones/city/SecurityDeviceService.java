/*
 * Server-side logic for placing security cameras and monitors and for opening a monitor. Placing a
 * camera first checks the clicked face against the requested mount. It then numbers the camera
 * after the owner's nearby cameras, snaps its facing to a compass direction and spawns it. Opening
 * a monitor collects the player's cameras within range, sorted by number, and sends them to the
 * client through ModNetworking.
 */
package dev.ivan.drones.city;

import dev.ivan.drones.entity.ModEntityTypes;
import dev.ivan.drones.entity.SecurityCameraEntity;
import dev.ivan.drones.entity.SecurityMonitorEntity;
import dev.ivan.drones.network.ModNetworking;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;

public final class SecurityDeviceService {
    /**
     * Half-size, in blocks, of the box around the player that is searched for the player's
     * cameras, both when numbering a new camera and when listing cameras for a monitor.
     */
    private static final double CAMERA_LIST_RANGE = 96.0;

    private SecurityDeviceService() {
    }

    /**
     * Mount type 1 asks for a ceiling mount, which must go on a block's bottom face; any other
     * value asks for a wall mount on a side face. A mismatch only sends a hint and places nothing.
     */
    public static void placeCamera(ServerPlayer player, BlockPos block, Direction face, int requestedMountType) {
        ServerLevel level = player.level();
        boolean ceilingMount = requestedMountType == 1;
        if (ceilingMount && face != Direction.DOWN) {
            player.sendOverlayMessage(Component.translatable("message.ivan_drones.security_camera_ceiling_mount_hint"));
            return;
        }
        if (!ceilingMount && !face.getAxis().isHorizontal()) {
            player.sendOverlayMessage(Component.translatable("message.ivan_drones.security_camera_wall_mount_hint"));
            return;
        }

        // The next number is one more than the highest number among the player's cameras in range:
        // cameras 1, 2 and 5 give 6, and none gives 1. Cameras outside the box are not counted, so
        // a number can repeat.
        int nextNumber = level.getEntitiesOfClass(
                        SecurityCameraEntity.class,
                        player.getBoundingBox().inflate(CAMERA_LIST_RANGE),
                        camera -> camera.isOwnedBy(player.getUUID())
                ).stream()
                .mapToInt(SecurityCameraEntity::getCameraNumber)
                .max()
                .orElse(0) + 1;

        SecurityCameraEntity camera = new SecurityCameraEntity(ModEntityTypes.SECURITY_CAMERA, level);
        // Turns the camera to face back toward the player who placed it.
        float yaw = snapCardinal(player.getYRot() + 180.0F);
        // The tilt follows the player's look only a tenth as strongly. A wall placement while
        // looking down 40 degrees gives 28 + 4 = 32, and a ceiling placement while looking up 60
        // degrees gives 30 + 3 = 33. Results are clamped to 22..38 for walls and 22..40 for
        // ceilings.
        float pitch = ceilingMount
                ? Mth.clamp(30.0F + (-player.getXRot() - 30.0F) * 0.10F, 22.0F, 40.0F)
                : Mth.clamp(28.0F + player.getXRot() * 0.10F, 22.0F, 38.0F);
        camera.configure(player.getUUID(), yaw, pitch, nextNumber, ceilingMount ? 1 : 0);

        if (ceilingMount) {
            // Hang below the clicked ceiling block.
            camera.setPos(block.getX() + 0.5D, block.getY() - 0.88D, block.getZ() + 0.5D);
        } else {
            // A wall mount sits 0.82 blocks from the block centre toward the clicked face, which
            // is 0.32 out from that face, and 0.22 above the block's base.
            camera.setPos(
                    block.getX() + 0.5D + face.getStepX() * 0.82D,
                    block.getY() + 0.22D,
                    block.getZ() + 0.5D + face.getStepZ() * 0.82D
            );
        }
        level.addFreshEntity(camera);
        player.sendOverlayMessage(Component.translatable(
                ceilingMount
                        ? "message.ivan_drones.security_camera_ceiling_placed"
                        : "message.ivan_drones.security_camera_wall_placed",
                nextNumber
        ));
    }

    /**
     * The monitor always ends up in the block above the clicked one. For the top face,
     * relative(UP) is that block, and any other face is replaced by above(). The monitor faces the
     * player, and no free-space check is made here.
     */
    public static void placeMonitor(ServerPlayer player, BlockPos clicked, Direction face) {
        ServerLevel level = player.level();
        BlockPos base = clicked.relative(face);
        if (face != Direction.UP) {
            base = clicked.above();
        }

        SecurityMonitorEntity monitor = new SecurityMonitorEntity(ModEntityTypes.SECURITY_MONITOR, level);
        monitor.configure(player.getUUID(), snapCardinal(player.getYRot() + 180.0F));
        monitor.setPos(base.getX() + 0.5D, base.getY(), base.getZ() + 0.5D);
        level.addFreshEntity(monitor);
        player.sendOverlayMessage(Component.translatable("message.ivan_drones.security_monitor_placed"));
    }

    public static void openMonitor(ServerPlayer player, SecurityMonitorEntity monitor) {
        // Same ownership rule as for removal: an unowned monitor opens for anyone, and an owned
        // one opens for its owner or a creative player.
        if (monitor.getOwnerUuid() != null && !monitor.isOwnedBy(player.getUUID()) && !player.isCreative()) {
            player.sendOverlayMessage(Component.translatable("message.ivan_drones.security_monitor_denied"));
            return;
        }

        // Lists the player's own cameras near the player, not near the monitor, sorted by number
        // so the client grid shows them in order.
        List<SecurityCameraEntity> cameras = player.level().getEntitiesOfClass(
                        SecurityCameraEntity.class,
                        player.getBoundingBox().inflate(CAMERA_LIST_RANGE),
                        camera -> camera.isOwnedBy(player.getUUID())
                ).stream()
                .sorted(Comparator.comparingInt(SecurityCameraEntity::getCameraNumber))
                .toList();
        ModNetworking.openSecurityMonitor(player, cameras);
    }

    /**
     * Rounds a yaw to the nearest multiple of 90 and wraps it into -180..180, so 280 rounds to 270
     * and then wraps to -90.
     */
    private static float snapCardinal(float yaw) {
        return Mth.wrapDegrees(Math.round(yaw / 90.0F) * 90.0F);
    }
}
