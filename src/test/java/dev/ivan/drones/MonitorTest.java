/*
 * Drives the security monitor end to end. Using a monitor opens a list of the owner's cameras in
 * range, and pressing an entry switches the client's view to that camera. The view screen steps
 * through the list, and the list pages when it holds many cameras. The static helpers build and
 * use monitors and read the open screen: labels gives the children's texts, press clicks the first
 * child with an exact label, and frame renders the screen and returns the drawn texts in order.
 * DeviceRulesTest also uses these helpers.
 */
package dev.ivan.drones;

import static dev.ivan.drones.PlacementTest.camera;
import static dev.ivan.drones.PlacementTest.lastMessage;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import dev.ivan.drones.client.city.SecurityCameraViewScreen;
import dev.ivan.drones.client.city.SecurityMonitorScreen;
import dev.ivan.drones.entity.ModEntityTypes;
import dev.ivan.drones.entity.SecurityCameraEntity;
import dev.ivan.drones.entity.SecurityMonitorEntity;

import host.Start;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;

import org.junit.jupiter.api.Test;

class MonitorTest {
    /**
     * Gives the monitor an installation yaw of 0 before adding it to the server level. The tick
     * test relies on that 0.
     */
    static SecurityMonitorEntity monitor(Start start, UUID owner) {
        SecurityMonitorEntity monitor = new SecurityMonitorEntity(ModEntityTypes.SECURITY_MONITOR, start.serverLevel);
        monitor.configure(owner, 0.0F);
        start.serverLevel.addFreshEntity(monitor);
        return monitor;
    }

    /**
     * Right-clicks a monitor through the Fabric use event with the main hand and no hit result.
     */
    static InteractionResult use(ServerPlayer player, SecurityMonitorEntity monitor) {
        return UseEntityCallback.EVENT.invoker().interact(player, player.level(), InteractionHand.MAIN_HAND, monitor, null);
    }

    static List<String> labels(Screen screen) {
        return screen.children().stream().map(button -> button.getMessage().getString()).toList();
    }

    static void press(Screen screen, String label) {
        // Throws if no child has exactly this label, so a renamed button fails the test at the
        // press itself.
        screen.children().stream().filter(button -> button.getMessage().getString().equals(label)).findFirst().orElseThrow().onPress();
    }

    static List<String> frame(Start start) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        // Renders at mouse position 0,0 with partial tick 0, and texts() then holds each string
        // drawn, in draw order.
        start.client.gui.extractRenderState(graphics, 0, 0, 0.0F);
        return graphics.texts();
    }

    /** Opens the list of two own cameras, numbered 5 and 2 and placed in that order. */
    static List<SecurityCameraEntity> openTwoCameras(Start start) {
        // The returned list keeps placement order, so index 0 is camera #5 and index 1 is camera
        // #2, while the screen sorts them the other way.
        List<SecurityCameraEntity> cameras = List.of(camera(start.serverLevel, start.player.getUUID(), 5, 4.0D), camera(start.serverLevel, start.player.getUUID(), 2, 6.0D));
        use(start.player, monitor(start, start.player.getUUID()));
        return cameras;
    }

    @Test
    void usingAMonitorListsTheOwnersCamerasInRangeByNumber() {
        Start start = Start.start();
        // This camera belongs to someone else, so it must not be listed even though it is close.
        camera(start.serverLevel, UUID.randomUUID(), 1, 3.0D);
        // This camera is the player's own but sits at x 300, beyond the listing range.
        camera(start.serverLevel, start.player.getUUID(), 3, 300.0D);
        SecurityMonitorEntity monitor = monitor(start, start.player.getUUID());
        // These two are added after the monitor, so cameras are gathered when the monitor is used,
        // not when it is placed.
        camera(start.serverLevel, start.player.getUUID(), 5, 4.0D);
        camera(start.serverLevel, start.player.getUUID(), 2, 6.0D);

        assertEquals(InteractionResult.SUCCESS, use(start.player, monitor));
        Screen screen = start.client.gui.screen();
        assertInstanceOf(SecurityMonitorScreen.class, screen);
        // Buttons are sorted by camera number, 2 before 5, and Close comes last.
        assertEquals(List.of("Camera #2", "Camera #5", "Close"), labels(screen));
        // Drawn texts come in the order buttons, title, then the count line.
        assertEquals(List.of("Camera #2", "Camera #5", "Close", "Security Monitor", "2 cameras in range"), frame(start));

        ServerPlayer stranger = new ServerPlayer(start.serverLevel, UUID.randomUUID());
        // A stranger's use still returns SUCCESS and consumes the click, but the stranger only
        // gets a refusal message.
        assertEquals(InteractionResult.SUCCESS, use(stranger, monitor));
        assertEquals("This monitor belongs to another player", lastMessage(stranger));
    }

    @Test
    void pickingACameraLooksThroughItAndAGoneCameraIsRefused() {
        Start start = Start.start();
        List<SecurityCameraEntity> cameras = openTwoCameras(start);
        press(start.client.gui.screen(), "Camera #5");
        SecurityCameraViewScreen view = assertInstanceOf(SecurityCameraViewScreen.class, start.client.gui.screen());
        assertEquals("Camera #5", view.getTitle().getString());
        // While viewing, the client's camera entity is the camera at x 4.0 with number 5, the
        // first one openTwoCameras placed.
        SecurityCameraEntity anchor = assertInstanceOf(SecurityCameraEntity.class, start.client.getCameraEntity());
        assertEquals(List.of(4.0D, 5), List.of(anchor.getX(), anchor.getCameraNumber()));

        // Using the only monitor again reopens the camera list from the view screen.
        use(start.player, all(start).get(0));
        // Camera #2 is discarded on the server after its button was built, so the press asks for a
        // camera that is gone.
        cameras.get(1).discard();
        press(start.client.gui.screen(), "Camera #2");
        assertEquals("That camera is no longer available", lastMessage(start.player));
        // After the refusal, the list screen stays open.
        assertInstanceOf(SecurityMonitorScreen.class, start.client.gui.screen());
    }

    @Test
    void theViewStepsThroughTheListWrappingAndClosingRestoresThePlayer() {
        Start start = Start.start();
        openTwoCameras(start);
        press(start.client.gui.screen(), "Camera #2");
        // Camera #2 is first in the sorted list, so the view shows 1 / 2, followed by the hints
        // and the two step buttons.
        assertEquals(List.of("LIVE - Camera #2", "1 / 2", "ESC to exit", "< Previous", "Next >"), frame(start));

        // Stepping back from the first entry wraps to the last, camera #5 at 2 / 2, and the
        // client's camera switches to it.
        press(start.client.gui.screen(), "< Previous");
        assertEquals(List.of("LIVE - Camera #5", "2 / 2"), frame(start).subList(0, 2));
        SecurityCameraEntity anchor = (SecurityCameraEntity) start.client.getCameraEntity();
        assertEquals(5, anchor.getCameraNumber());
        // Stepping forward from the last entry wraps back to the first.
        press(start.client.gui.screen(), "Next >");
        assertEquals(List.of("LIVE - Camera #2", "1 / 2"), frame(start).subList(0, 2));

        // Clearing the screen ends the view and gives the camera back to the local player.
        start.client.gui.setScreen(null);
        assertSame(start.client.player, start.client.getCameraEntity());
    }

    @Test
    void theListPagesThroughManyCamerasAndCloses() {
        Start start = Start.start();
        for (int number = 1; number <= 30; number++) {
            // Camera n sits at x n, so all 30 are within range.
            camera(start.serverLevel, start.player.getUUID(), number, number);
        }
        use(start.player, monitor(start, start.player.getUUID()));
        List<String> first = labels(start.client.gui.screen());
        // A page holds 28 cameras: 28 entries plus the two arrows and Close make 31 buttons.
        assertEquals(31, first.size());
        assertEquals(List.of("Camera #28", "◀", "▶", "Close"), first.subList(27, 31));

        press(start.client.gui.screen(), "▶");
        assertEquals(List.of("Camera #29", "Camera #30", "◀", "▶", "Close"), labels(start.client.gui.screen()));
        // Index 7 is the page line: five buttons come first, then the title and the count, then 2
        // / 2.
        assertEquals("2 / 2", frame(start).get(7));
        Screen last = start.client.gui.screen();
        press(last, "▶");
        // The next arrow on the last page does nothing, so the same screen object stays open.
        assertSame(last, start.client.gui.screen());
        // The old reference is still the open screen, so pressing back on it returns to the first
        // page.
        press(last, "◀");
        assertEquals("Camera #1", labels(start.client.gui.screen()).get(0));

        press(start.client.gui.screen(), "Close");
        // Close leaves no screen open.
        assertNull(start.client.gui.screen());
    }

    static List<SecurityMonitorEntity> all(Start start) {
        // Every monitor inside the box that PlacementTest.all searches.
        return PlacementTest.all(start.serverLevel, SecurityMonitorEntity.class);
    }
}
