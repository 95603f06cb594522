/*
 * Checks the rules the mod applies to placed cameras and monitors: who may break them through the
 * attack event, what survives a save and load, how bad stored values are corrected, that ticking
 * keeps fixtures still, and how view and list payloads are checked and clamped. Each test builds a
 * fresh world with Start.start(). It reuses the camera, monitor and lastMessage helpers from the
 * other test classes, so every message assertion reads the player's latest overlay message.
 */
package dev.ivan.drones;

import static dev.ivan.drones.MonitorTest.monitor;
import static dev.ivan.drones.PlacementTest.camera;
import static dev.ivan.drones.PlacementTest.lastMessage;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.ivan.drones.client.city.SecurityMonitorScreen;
import dev.ivan.drones.entity.ModEntityTypes;
import dev.ivan.drones.entity.SecurityCameraEntity;
import dev.ivan.drones.entity.SecurityMonitorEntity;
import dev.ivan.drones.network.OpenSecurityMonitorPayload;
import dev.ivan.drones.network.SecurityCameraViewPayload;
import dev.ivan.drones.network.SecurityCameraViewRequestPayload;

import host.Start;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.junit.jupiter.api.Test;

class DeviceRulesTest {
    /**
     * Fires the Fabric attack event with the main hand and a null hit result, so the listeners the
     * mod registered decide the result. The attacker's own level is passed as the world, so a
     * client player is checked against the client level.
     */
    static InteractionResult attack(Player player, Entity entity) {
        return AttackEntityCallback.EVENT.invoker().interact(player, player.level(), InteractionHand.MAIN_HAND, entity, null);
    }

    @Test
    void onlyTheOwnerOrACreativePlayerRemovesADevice() {
        Start start = Start.start();
        SecurityCameraEntity camera = camera(start.serverLevel, start.player.getUUID(), 1, 2.0D);
        SecurityMonitorEntity monitor = monitor(start, start.player.getUUID());
        ServerPlayer stranger = new ServerPlayer(start.serverLevel, UUID.randomUUID());

        // A non-creative player who owns neither device gets FAIL, and both devices stay alive.
        assertEquals(InteractionResult.FAIL, attack(stranger, camera));
        assertEquals(InteractionResult.FAIL, attack(stranger, monitor));
        assertTrue(camera.isAlive() && monitor.isAlive());

        // The owner's attack removes the camera outright: it is no longer alive and the level no
        // longer finds it by id.
        assertEquals(InteractionResult.SUCCESS, attack(start.player, camera));
        assertFalse(camera.isAlive());
        assertNull(start.serverLevel.getEntity(camera.getId()));
        assertEquals("Security camera removed", lastMessage(start.player));

        // Creative mode overrides ownership, so the same stranger can now remove the monitor.
        stranger.setCreative(true);
        assertEquals(InteractionResult.SUCCESS, attack(stranger, monitor));
        assertEquals("Security monitor removed", lastMessage(stranger));
    }

    @Test
    void attacksPassForSpectatorsAndOtherEntitiesAndOnlyConsumeOnTheClient() {
        Start start = Start.start();
        // A null owner leaves this camera unowned, which later lets an ordinary stranger remove
        // it.
        SecurityCameraEntity camera = camera(start.serverLevel, null, 1, 2.0D);
        ServerPlayer spectator = new ServerPlayer(start.serverLevel, UUID.randomUUID());
        spectator.setSpectator(true);
        // Spectators are ignored: PASS rather than FAIL.
        assertEquals(InteractionResult.PASS, attack(spectator, camera));
        // Attacking an entity that is not a device, here another player, is left to other
        // handlers.
        assertEquals(InteractionResult.PASS, attack(start.player, spectator));
        // On the client the attack is consumed with SUCCESS, but the camera is still alive
        // afterwards.
        assertEquals(InteractionResult.SUCCESS, attack(start.client.player, camera));
        assertTrue(camera.isAlive());

        ServerPlayer stranger = new ServerPlayer(start.serverLevel, UUID.randomUUID());
        // This camera has no owner, so a non-creative stranger's attack succeeds and removes it,
        // unlike the owned devices in the test above.
        assertEquals(InteractionResult.SUCCESS, attack(stranger, camera));
        assertFalse(camera.isAlive());
        // Right-clicking a camera is not handled, so the use event returns PASS.
        assertEquals(InteractionResult.PASS, UseEntityCallback.EVENT.invoker().interact(start.player, start.serverLevel, InteractionHand.MAIN_HAND, camera, null));
    }

    @Test
    void camerasAndMonitorsKeepOwnerAndSetupThroughSaveAndLoad() {
        Start start = Start.start();
        SecurityCameraEntity camera = camera(start.serverLevel, start.player.getUUID(), 4, 2.0D);
        // Mount type 1 is the ceiling mount. A pitch of 75 is asked for here but comes back as 60
        // after loading, so the pitch is limited to 60 somewhere between configure and load.
        camera.configure(start.player.getUUID(), 90.0F, 75.0F, 4, 1);
        ValueOutput saved = new ValueOutput();
        camera.save(saved);
        // The loaded copy is a separate entity made from the registered type, so every value
        // asserted below must have travelled through the saved output.
        SecurityCameraEntity loaded = ModEntityTypes.SECURITY_CAMERA.create(start.serverLevel);
        loaded.load(new ValueInput(saved.values()));
        assertTrue(loaded.isOwnedBy(start.player.getUUID()));
        assertEquals(List.of(90.0F, 60.0F), List.of(loaded.getCameraYaw(), loaded.getCameraPitch()));
        assertEquals(List.of(4, 1), List.of(loaded.getCameraNumber(), loaded.getMountType()));
        // The position is saved too: x stays at the 2.0 the camera helper gave it.
        assertEquals(2.0D, loaded.getX());

        SecurityMonitorEntity monitor = monitor(start, start.player.getUUID());
        // A monitor keeps one installation yaw, and after loading its body rotation matches it as
        // well.
        monitor.configure(start.player.getUUID(), -90.0F);
        ValueOutput monitorSaved = new ValueOutput();
        monitor.save(monitorSaved);
        SecurityMonitorEntity loadedMonitor = ModEntityTypes.SECURITY_MONITOR.create(start.serverLevel);
        loadedMonitor.load(new ValueInput(monitorSaved.values()));
        assertTrue(loadedMonitor.isOwnedBy(start.player.getUUID()));
        assertEquals(List.of(-90.0F, -90.0F), List.of(loadedMonitor.getInstallationYaw(), loadedMonitor.yBodyRot));
    }

    @Test
    void aBrokenOwnerLoadsAsUnownedAndBadNumbersAreClamped() {
        Start start = Start.start();
        ValueOutput saved = new ValueOutput();
        // These are the key names the camera reads on load, so renaming the entity's storage keys
        // breaks this test.
        saved.putString("owner_uuid", "not-a-uuid");
        saved.putInt("camera_number", -3);
        saved.putInt("mount_type", 7);
        SecurityCameraEntity camera = ModEntityTypes.SECURITY_CAMERA.create(start.serverLevel);
        camera.load(new ValueInput(saved.values()));
        // An owner string that does not parse as a UUID is dropped, and the camera loads unowned
        // instead of failing.
        assertNull(camera.getOwnerUuid());
        // isOwnedBy(null) is false even though the owner is null, so an unowned camera matches no
        // one.
        assertFalse(camera.isOwnedBy(null));
        // A camera number of -3 becomes 1, and the unknown mount type 7 falls back to 0, the wall
        // mount.
        assertEquals(List.of(1, 0), List.of(camera.getCameraNumber(), camera.getMountType()));
    }

    @Test
    void fixturesStayPutAndFacingTheirSetupWhenTicked() {
        Start start = Start.start();
        SecurityCameraEntity camera = camera(start.serverLevel, start.player.getUUID(), 1, 2.0D);
        // The setup is yaw 90 and pitch 30. The motion and the yaw of 10 set next try to move the
        // camera and turn it away from that setup.
        camera.configure(start.player.getUUID(), 90.0F, 30.0F, 1, 0);
        camera.setDeltaMovement(1.0D, 1.0D, 1.0D);
        camera.setYRot(10.0F);
        SecurityMonitorEntity monitor = monitor(start, start.player.getUUID());
        monitor.setYRot(10.0F);
        // One server tick must undo both. The camera keeps x 2.0 and y 1.0 from the helper, and
        // its body yaw, head yaw and pitch return to the setup. The monitor returns to the
        // installation yaw of 0 that the monitor helper gives it.
        start.serverLevel.tick();
        assertEquals(List.of(2.0D, 1.0D, 90.0F, 90.0F, 30.0F), List.of(camera.getX(), camera.getY(), camera.getYRot(), camera.yHeadRot, camera.getXRot()));
        assertEquals(0.0F, monitor.getYRot());
    }

    @Test
    void viewRequestsForAnotherPlayersCameraAreRefusedAndTrackedCamerasAreUsedDirectly() {
        Start start = Start.start();
        SecurityCameraEntity foreign = camera(start.serverLevel, UUID.randomUUID(), 1, 2.0D);
        // The client requests a camera owned by a random UUID. The server refuses it with the same
        // message it gives for a camera that no longer exists.
        ClientPlayNetworking.send(new SecurityCameraViewRequestPayload(foreign.getId(), 0));
        assertEquals("That camera is no longer available", lastMessage(start.player));

        SecurityCameraEntity own = camera(start.serverLevel, start.player.getUUID(), 1, 3.0D);
        // The same camera object is also added to the client level, so the client can find it by
        // the id in the entry the server sends.
        start.client.level.addFreshEntity(own);
        ServerPlayNetworking.send(start.player, new OpenSecurityMonitorPayload(List.of(OpenSecurityMonitorPayload.CameraEntry.from(own))));
        MonitorTest.press(start.client.gui.screen(), "Camera #1");
        // Pressing the entry makes the client's camera the very instance the client level tracks,
        // not a copy.
        assertSame(own, start.client.getCameraEntity());
    }

    @Test
    void payloadsRoundTripWithTheirCapsAndClamps() {
        Start start = Start.start();
        SecurityCameraEntity camera = camera(start.serverLevel, start.player.getUUID(), 3, -2.5D);
        OpenSecurityMonitorPayload.CameraEntry entry = OpenSecurityMonitorPayload.CameraEntry.from(camera);
        // One open payload carries 300 identical entries.
        ServerPlayNetworking.send(start.player, new OpenSecurityMonitorPayload(Collections.nCopies(300, entry)));
        SecurityMonitorScreen screen = assertInstanceOf(SecurityMonitorScreen.class, start.client.gui.screen());
        // The count line reads 256, so the list is capped at 256 entries. It is the second text
        // after the buttons, because the title comes first.
        assertEquals("256 cameras in range", MonitorTest.frame(start).get(MonitorTest.labels(screen).size() + 1));
        // The entry's x is an integer: -2.5 becomes -3, the floor, where truncating toward zero
        // would give -2.
        assertEquals(-3, entry.x());

        SecurityCameraViewPayload view = new SecurityCameraViewPayload(camera, -3);
        // A negative index of -3 is clamped to 0 when the payload is built.
        assertEquals(0, view.index());
        ServerPlayNetworking.send(start.player, view);
        // The client's camera ends up at the exact x of -2.5, not the -3 of the list entry.
        assertEquals(-2.5D, start.client.getCameraEntity().getX());
    }
}
