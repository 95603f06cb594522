/*
 * Paged grid of camera buttons shown when a monitor is opened. The layout is worked out from the
 * screen height on each init. Clicking a button asks the server to view that camera, and when the
 * server answers, activateCamera replaces this screen with a SecurityCameraViewScreen. Changing
 * page opens a fresh instance of this screen for the target page, because page is final.
 */
package dev.ivan.drones.client.city;

import dev.ivan.drones.network.OpenSecurityMonitorPayload;
import dev.ivan.drones.network.SecurityCameraViewPayload;
import dev.ivan.drones.network.SecurityCameraViewRequestPayload;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class SecurityMonitorScreen extends Screen {
    private final List<OpenSecurityMonitorPayload.CameraEntry> cameras;
    /**
     * The requested page can be larger than the number of pages that exist, so it is clamped
     * wherever it is used.
     */
    private final int page;
    /**
     * rows, pageSize and pageCount are recomputed on each init and read by changePage and
     * rendering, so they stay zero until the first init.
     */
    private int rows;
    private int pageSize;
    private int pageCount;

    public SecurityMonitorScreen(Component title, List<OpenSecurityMonitorPayload.CameraEntry> cameras) {
        this(title, cameras, 0);
    }

    private SecurityMonitorScreen(Component title, List<OpenSecurityMonitorPayload.CameraEntry> cameras, int page) {
        super(title);
        this.cameras = List.copyOf(cameras);
        this.page = Math.max(0, page);
    }

    @Override
    protected void init() {
        int columns = 4;
        int buttonW = 79;
        int buttonH = 16;
        int gapX = 4;
        int gapY = 2;
        int top = 50;
        // Fits the rows to the height and clamps them to 4..7: a height of 240 gives (240-106)/18
        // = 7, and a height of 150 gives 2, which is raised to 4.
        this.rows = Math.max(4, Math.min(7, (this.height - 106) / 18));
        this.pageSize = columns * this.rows;
        // Ceiling division with at least one page, so 30 cameras at 16 per page give 2 pages, and
        // no cameras give 1.
        this.pageCount = Math.max(1, (this.cameras.size() + this.pageSize - 1) / this.pageSize);
        int safePage = Math.min(this.page, this.pageCount - 1);
        int start = safePage * this.pageSize;
        int end = Math.min(this.cameras.size(), start + this.pageSize);
        // Four 79-pixel buttons and three 4-pixel gaps make 328 pixels, which are centred on the
        // screen.
        int totalW = columns * buttonW + (columns - 1) * gapX;
        int left = this.width / 2 - totalW / 2;

        // Fills the current page's slice left to right, then top to bottom. Each button captures
        // its index in the whole list, which the request carries.
        for (int i = start; i < end; i++) {
            OpenSecurityMonitorPayload.CameraEntry camera = this.cameras.get(i);
            int cameraIndex = i;
            int local = i - start;
            int col = local % columns;
            int row = local / columns;
            int x = left + col * (buttonW + gapX);
            int y = top + row * (buttonH + gapY);
            Component label = Component.translatable("screen.ivan_drones.security_camera_button", camera.number());
            addRenderableWidget(Button.builder(label, button -> openCamera(camera, cameraIndex))
                    .bounds(x, y, buttonW, buttonH)
                    .build());
        }

        // The navigation row sits below the full grid height even when the last page has fewer
        // rows.
        int navY = top + this.rows * (buttonH + gapY) + 5;
        if (this.pageCount > 1) {
            // changePage ignores out-of-range targets such as page -1, so the arrows do nothing at
            // either end.
            addRenderableWidget(Button.builder(Component.literal("◀"), button -> changePage(safePage - 1))
                    .bounds(this.width / 2 - 88, navY, 34, 18)
                    .build());
            addRenderableWidget(Button.builder(Component.literal("▶"), button -> changePage(safePage + 1))
                    .bounds(this.width / 2 + 54, navY, 34, 18)
                    .build());
        }

        addRenderableWidget(Button.builder(Component.translatable("screen.ivan_drones.security_monitor_close"), button -> {
            if (this.minecraft != null) {
                this.minecraft.gui.setScreen(null);
            }
        }).bounds(this.width / 2 - 48, navY, 96, 18).build());
    }

    private void changePage(int targetPage) {
        if (this.minecraft == null || targetPage < 0 || targetPage >= this.pageCount) {
            return;
        }
        this.minecraft.gui.setScreen(new SecurityMonitorScreen(this.title, this.cameras, targetPage));
    }

    /**
     * Only sends the request; the view opens once the server replies.
     */
    private void openCamera(OpenSecurityMonitorPayload.CameraEntry camera, int index) {
        if (this.minecraft == null || this.minecraft.level == null) {
            return;
        }
        ClientPlayNetworking.send(new SecurityCameraViewRequestPayload(camera.entityId(), index));
    }

    /**
     * Opens the view screen first so that it is set up and holds its game reference, then forwards
     * the payload. In the other order, the view's activateCamera would return early because its
     * minecraft field would still be null.
     */
    void activateCamera(SecurityCameraViewPayload payload) {
        if (this.minecraft == null) {
            return;
        }
        int index = Math.max(0, Math.min(payload.index(), Math.max(0, this.cameras.size() - 1)));
        SecurityCameraViewScreen view = new SecurityCameraViewScreen(
                Component.translatable("screen.ivan_drones.security_camera_view", payload.number()),
                this.cameras,
                index
        );
        this.minecraft.gui.setScreen(view);
        view.activateCamera(payload);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        int panelLeft = this.width / 2 - 172;
        int panelRight = this.width / 2 + 172;
        // The panel grows with the rows but stops 8 pixels above the bottom edge: 7 rows give 50 +
        // 126 + 50 = 226.
        int panelBottom = Math.min(this.height - 8, 50 + this.rows * 18 + 50);

        // Draws a drop shadow offset by 3 pixels, then the gradient panel, the header box and the
        // accent line.
        graphics.fill(panelLeft + 3, 7, panelRight + 3, panelBottom + 3, 0x66000000);
        graphics.fillGradient(panelLeft, 4, panelRight, panelBottom, 0xF018242D, 0xF0081015);
        graphics.fill(panelLeft + 5, 8, panelRight - 5, 42, 0xFF0B171E);
        graphics.fill(panelLeft + 8, 45, panelRight - 8, 47, 0xFF2AB4C5);

        // Widgets are drawn after the panel so they sit on it, and the title and hint drawn
        // afterwards sit on top of both.
        super.extractRenderState(graphics, mouseX, mouseY, delta);

        String titleText = this.title.getString();
        graphics.text(this.font, titleText, (this.width - this.font.width(titleText)) / 2, 15, 0xFFFFFFFF, true);

        String hint = this.cameras.isEmpty()
                ? Component.translatable("screen.ivan_drones.security_monitor_empty").getString()
                : Component.translatable("screen.ivan_drones.security_monitor_count", this.cameras.size()).getString();
        graphics.text(this.font, hint, (this.width - this.font.width(hint)) / 2, 33, 0xFF9FCBD3, false);

        if (this.pageCount > 1) {
            // Shows the clamped page number one-based, for example "2 / 3".
            String pageText = (Math.min(this.page, this.pageCount - 1) + 1) + " / " + this.pageCount;
            graphics.text(this.font, pageText, (this.width - this.font.width(pageText)) / 2, Math.min(this.height - 30, 54 + this.rows * 20 + 10), 0xFFD8E7EA, false);
        }
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
