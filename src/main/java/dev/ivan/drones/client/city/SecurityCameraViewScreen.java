/*
 * Full-screen live view through one security camera. It holds a copy of the monitor's camera list,
 * and the previous and next buttons only send a request to the server. The view moves only when
 * the server's answer reaches activateCamera through CityClientNetworking. The render camera is
 * either the loaded camera entity or a locally built anchor entity, and closing the screen puts
 * the view back on the player.
 */
package dev.ivan.drones.client.city;

import dev.ivan.drones.entity.ModEntityTypes;
import dev.ivan.drones.entity.SecurityCameraEntity;
import dev.ivan.drones.network.OpenSecurityMonitorPayload;
import dev.ivan.drones.network.SecurityCameraViewPayload;
import dev.ivan.drones.network.SecurityCameraViewRequestPayload;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class SecurityCameraViewScreen extends Screen {
    private final List<OpenSecurityMonitorPayload.CameraEntry> cameras;
    private int currentIndex;
    private int currentNumber;
    private boolean restoreSent;
    private Button previousButton;
    private Button nextButton;
    /**
     * Holds the locally built anchor while it is the render camera, and is null while the real
     * camera entity is used.
     */
    private SecurityCameraEntity cameraAnchor;

    public SecurityCameraViewScreen(Component title, List<OpenSecurityMonitorPayload.CameraEntry> cameras, int currentIndex) {
        super(title);
        this.cameras = List.copyOf(cameras);
        // Clamps the start index into the list, so with three cameras an index of 5 becomes 2. An
        // empty list gives index 0 and number 0.
        this.currentIndex = Math.max(0, Math.min(currentIndex, Math.max(0, this.cameras.size() - 1)));
        this.currentNumber = this.cameras.isEmpty() ? 0 : this.cameras.get(this.currentIndex).number();
    }

    @Override
    protected void init() {
        int y = this.height - 25;
        // The previous and next buttons exist only when there is more than one camera, which is
        // why rendering checks them for null.
        if (this.cameras.size() > 1) {
            this.previousButton = Button.builder(Component.translatable("screen.ivan_drones.security_camera_previous"), button -> switchCamera(-1))
                    .bounds(9, y, 86, 18)
                    .build();
            this.nextButton = Button.builder(Component.translatable("screen.ivan_drones.security_camera_next"), button -> switchCamera(1))
                    .bounds(this.width - 95, y, 86, 18)
                    .build();
            addRenderableWidget(this.previousButton);
            addRenderableWidget(this.nextButton);
        }
    }

    private void switchCamera(int delta) {
        if (this.cameras.isEmpty() || this.minecraft == null || this.minecraft.level == null) {
            return;
        }
        // Wraps around the list, so from index 0 with delta -1 and three cameras it picks index 2.
        // Nothing changes locally until the server answers.
        int index = Math.floorMod(this.currentIndex + delta, this.cameras.size());
        OpenSecurityMonitorPayload.CameraEntry entry = this.cameras.get(index);
        ClientPlayNetworking.send(new SecurityCameraViewRequestPayload(entry.entityId(), index));
    }

    void activateCamera(SecurityCameraViewPayload payload) {
        if (this.minecraft == null || this.minecraft.level == null || this.minecraft.player == null) {
            return;
        }

        // The server's index is clamped again into this screen's list, while the shown number
        // comes straight from the payload.
        this.currentIndex = Math.max(0, Math.min(payload.index(), Math.max(0, this.cameras.size() - 1)));
        this.currentNumber = payload.number();

        // A loaded, living camera entity is used directly so the view follows it, and any earlier
        // anchor is dropped.
        if (this.minecraft.level.getEntity(payload.entityId()) instanceof SecurityCameraEntity tracked && tracked.isAlive()) {
            this.cameraAnchor = null;
            this.minecraft.setCameraEntity(tracked);
            return;
        }

        // Fallback: costruiamo un'ancora locale solo se l'entità non è caricata sul client.
        SecurityCameraEntity anchor = new SecurityCameraEntity(ModEntityTypes.SECURITY_CAMERA, this.minecraft.level);
        anchor.configure(this.minecraft.player.getUUID(), payload.yaw(), payload.pitch(), payload.number(), payload.mountType());
        anchor.snapTo(payload.x(), payload.y(), payload.z(), payload.yaw(), payload.pitch());
        anchor.setYBodyRot(payload.yaw());
        anchor.setYHeadRot(payload.yaw());
        // Copies the current position and rotation into the previous values, so frame
        // interpolation does not blend in from the entity's default position.
        anchor.setOldPosAndRot();
        this.cameraAnchor = anchor;
        this.minecraft.setCameraEntity(anchor);
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // Niente oscuramento per vedere bene nel mondo attraverso la telecamera.
    }

    /**
     * Whatever closes the screen, the player is restored as the render camera once; restoreSent
     * blocks a second restore on a repeated call.
     */
    @Override
    public void removed() {
        if (!this.restoreSent) {
            this.restoreSent = true;
            if (this.minecraft != null && this.minecraft.player != null) {
                this.minecraft.setCameraEntity(this.minecraft.player);
            }
            this.cameraAnchor = null;
        }
        super.removed();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // Translucent bar and accent line at the top left, with the live camera label drawn over
        // them.
        graphics.fill(8, 8, 208, 32, 0x72070C10);
        graphics.fill(8, 32, 208, 34, 0xCC2AB4C5);
        String label = Component.translatable("screen.ivan_drones.security_camera_live", this.currentNumber).getString();
        graphics.text(this.font, label, 15, 16, 0xFFF1FAFB, true);

        // One-based counter centred near the bottom, for example "2 / 3" at index 1.
        String counter = this.cameras.isEmpty() ? "0 / 0" : (this.currentIndex + 1) + " / " + this.cameras.size();
        graphics.text(this.font, counter, this.width / 2 - this.font.width(counter) / 2, this.height - 21, 0xFFFFFFFF, true);

        String exit = Component.translatable("screen.ivan_drones.security_camera_exit_esc").getString();
        graphics.text(this.font, exit, this.width - this.font.width(exit) - 10, 10, 0xFFE4EEF0, true);

        // The buttons are drawn here directly because this method does not call the superclass
        // renderer.
        if (this.previousButton != null) {
            this.previousButton.extractRenderState(graphics, mouseX, mouseY, delta);
        }
        if (this.nextButton != null) {
            this.nextButton.extractRenderState(graphics, mouseX, mouseY, delta);
        }
    }

    /**
     * Keeps the game running while watching, so the world seen through the camera keeps updating.
     */
    @Override
    public boolean isPauseScreen() {
        return false;
    }

    @Override
    public boolean isInGameUi() {
        return true;
    }
}
