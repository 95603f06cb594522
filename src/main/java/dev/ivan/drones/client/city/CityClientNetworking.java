/*
 * Client receivers for the two security payloads sent by the server. The monitor payload opens a
 * SecurityMonitorScreen with the camera list it carries. A camera view payload is passed to
 * whichever monitor or camera view screen is currently open.
 */
package dev.ivan.drones.client.city;

import dev.ivan.drones.network.OpenSecurityMonitorPayload;
import dev.ivan.drones.network.SecurityCameraViewPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class CityClientNetworking {
    private CityClientNetworking() {
    }

    public static void initialize() {
        ClientPlayNetworking.registerGlobalReceiver(OpenSecurityMonitorPayload.TYPE, (payload, context) -> context.client().gui.setScreen(new SecurityMonitorScreen(
                Component.translatable("screen.ivan_drones.security_monitor"),
                payload.cameras()
        )));
        // Switches screens on the client thread via execute. If neither screen is open, for
        // example because the player already closed it, the payload is dropped.
        ClientPlayNetworking.registerGlobalReceiver(SecurityCameraViewPayload.TYPE, (payload, context) -> context.client().execute(() -> {
            Screen screen = context.client().gui.screen();
            if (screen instanceof SecurityMonitorScreen monitor) {
                monitor.activateCamera(payload);
            } else if (screen instanceof SecurityCameraViewScreen view) {
                view.activateCamera(payload);
            }
        }));
    }
}
