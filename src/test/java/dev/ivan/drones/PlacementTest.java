/*
 * Checks how the camera and monitor items place their entities: where each lands relative to the
 * clicked block and face, which faces are refused, how new cameras are numbered and how the
 * player's pitch is limited. The static helpers use an item on a block face as the player, read
 * the latest overlay message, list entities of a type in a large box around the origin, and spawn
 * a configured camera directly. MonitorTest and DeviceRulesTest import these helpers too.
 */
package dev.ivan.drones;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.ivan.drones.entity.ModEntityTypes;
import dev.ivan.drones.entity.SecurityCameraEntity;
import dev.ivan.drones.entity.SecurityMonitorEntity;
import dev.ivan.drones.item.ModItems;

import host.Start;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class PlacementTest {
    static InteractionResult use(Item item, ServerPlayer player, BlockPos pos, Direction face) {
        return item.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, pos, face));
    }

    static String lastMessage(ServerPlayer player) {
        List<Component> messages = player.overlayMessages();
        // Reads the last index of the list, so it throws if the player has had no message yet.
        return messages.get(messages.size() - 1).getString();
    }

    static <T extends Entity> List<T> all(Level level, Class<T> type) {
        // The box spans -1000 to 1000 on each axis, which covers every position the tests use, and
        // the filter accepts every entity.
        return level.getEntitiesOfClass(type, new AABB(-1000, -1000, -1000, 1000, 1000, 1000), entity -> true);
    }

    static SecurityCameraEntity camera(Level level, UUID owner, int number, double x) {
        SecurityCameraEntity camera = new SecurityCameraEntity(ModEntityTypes.SECURITY_CAMERA, level);
        // Sets yaw 0, pitch 30 and mount type 0, the wall mount. The position is set afterwards at
        // y 1 and z 0, so the cameras differ only by x.
        camera.configure(owner, 0.0F, 30.0F, number, 0);
        camera.setPos(x, 1.0D, 0.0D);
        level.addFreshEntity(camera);
        return camera;
    }

    @Test
    void wallCamerasAreNumberedInTurnAndNeedASideFace() {
        Start start = Start.start();
        start.player.setXRot(20.0F);
        assertEquals(InteractionResult.SUCCESS, use(ModItems.SECURITY_CAMERA, start.player, new BlockPos(0, 1, 5), Direction.NORTH));
        assertEquals("Wall camera #1 placed", lastMessage(start.player));
        use(ModItems.SECURITY_CAMERA, start.player, new BlockPos(3, 1, 5), Direction.EAST);
        assertEquals("Wall camera #2 placed", lastMessage(start.player));

        SecurityCameraEntity first = all(start.serverLevel, SecurityCameraEntity.class).get(0);
        // The camera sits on the north face of block z 5. It is centred at x 0.5, sits 0.22 above
        // the block's base at y 1, and stands 0.32 out from the face at z 5, which gives 4.68.
        assertEquals(List.of(0.5D, 1.22D, 4.68D), List.of(first.getX(), first.getY(), first.getZ()));
        assertEquals(30.0F, first.getCameraPitch());
        // With the player's pitch at 20, the camera's pitch is 30. A camera on a north face looks
        // north, which is yaw -180.
        assertEquals(-180.0F, first.getCameraYaw());
        assertEquals(0, first.getMountType());
        assertTrue(first.isOwnedBy(start.player.getUUID()));

        // A top face is refused with a message, yet the result is still SUCCESS, and no third
        // camera appears.
        assertEquals(InteractionResult.SUCCESS, use(ModItems.SECURITY_CAMERA, start.player, new BlockPos(0, 1, 5), Direction.UP));
        assertEquals("Wall cameras go on the side of a block", lastMessage(start.player));
        assertEquals(2, all(start.serverLevel, SecurityCameraEntity.class).size());
    }

    @Test
    void ceilingCamerasHangBelowTheClickedBlockOnlyFromItsUnderside() {
        Start start = Start.start();
        start.player.setXRot(-50.0F);
        use(ModItems.SECURITY_CAMERA_CEILING, start.player, new BlockPos(2, 4, 2), Direction.NORTH);
        // A ceiling camera refuses a side face and places nothing.
        assertEquals("Ceiling cameras go on the underside of a block", lastMessage(start.player));
        assertEquals(List.of(), all(start.serverLevel, SecurityCameraEntity.class));

        use(ModItems.SECURITY_CAMERA_CEILING, start.player, new BlockPos(2, 4, 2), Direction.DOWN);
        assertEquals("Ceiling camera #1 placed", lastMessage(start.player));
        SecurityCameraEntity camera = all(start.serverLevel, SecurityCameraEntity.class).get(0);
        // The camera hangs from the underside of block y 4. It is centred on x and z and sits 0.88
        // below y 4, which gives 3.12.
        assertEquals(List.of(2.5D, 3.12D, 2.5D), List.of(camera.getX(), camera.getY(), camera.getZ()));
        assertEquals(1, camera.getMountType());
        // Mount type 1 marks a ceiling camera. With the player looking up at -50, the pitch is 32,
        // compared with a small tolerance for float error.
        assertEquals(32.0F, camera.getCameraPitch(), 1.0E-4F);
    }

    @Test
    void monitorsStandOnTopOfTheClickedBlockFacingThePlayer() {
        Start start = Start.start();
        start.player.setYRot(134.0F);
        // The WEST face is ignored: the monitor still stands on top of the block, centred, at y 1.
        use(ModItems.SECURITY_MONITOR, start.player, new BlockPos(3, 0, 3), Direction.WEST);
        assertEquals("Security monitor placed", lastMessage(start.player));
        SecurityMonitorEntity monitor = all(start.serverLevel, SecurityMonitorEntity.class).get(0);
        assertEquals(List.of(3.5D, 1.0D, 3.5D), List.of(monitor.getX(), monitor.getY(), monitor.getZ()));
        // A player yaw of 134 gives an installation yaw of -90. That is a quarter-turn step, not
        // the exact reverse of 134, which would be -46.
        assertEquals(-90.0F, monitor.getInstallationYaw());
        assertTrue(monitor.isOwnedBy(start.player.getUUID()));
    }

    @Test
    void numberingCountsOnlyThePlayersCamerasInRangeAndKeepsGaps() {
        Start start = Start.start();
        // Only the player's own cameras in range count. Camera 9 at x 200 is too far, and camera 7
        // belongs to someone else. So the new number is one above 5, and the gaps 1 to 4 are not
        // filled.
        camera(start.serverLevel, start.player.getUUID(), 5, 10.0D);
        camera(start.serverLevel, start.player.getUUID(), 9, 200.0D);
        camera(start.serverLevel, UUID.randomUUID(), 7, 12.0D);
        use(ModItems.SECURITY_CAMERA, start.player, new BlockPos(0, 1, 5), Direction.SOUTH);
        assertEquals("Wall camera #6 placed", lastMessage(start.player));
    }

    @Test
    void wallAndCeilingPitchesAreClamped() {
        Start start = Start.start();
        start.player.setXRot(-90.0F);
        use(ModItems.SECURITY_CAMERA, start.player, new BlockPos(0, 1, 5), Direction.SOUTH);
        start.player.setXRot(90.0F);
        use(ModItems.SECURITY_CAMERA_CEILING, start.player, new BlockPos(0, 4, 0), Direction.DOWN);
        start.player.setXRot(-180.0F);
        use(ModItems.SECURITY_CAMERA_CEILING, start.player, new BlockPos(0, 4, 0), Direction.DOWN);
        // Extreme player pitches give 22 for the wall camera and 22 and 40 for the two ceiling
        // cameras. The list is compared in placement order, so it relies on all() returning
        // cameras in the order they were added.
        assertEquals(List.of(22.0F, 22.0F, 40.0F), all(start.serverLevel, SecurityCameraEntity.class).stream().map(SecurityCameraEntity::getCameraPitch).toList());
    }
}
