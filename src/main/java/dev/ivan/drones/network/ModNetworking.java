/*
 * Sets up the security monitor's packets. The server sends the owner a list of cameras, the client
 * asks to view one, and the server answers with that camera's view data or with an overlay
 * message. initialize registers the three payload types with their directions and installs the
 * request handler, so it must run before any of them is sent or received.
 */
package dev.ivan.drones.network;

import dev.ivan.drones.entity.SecurityCameraEntity;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public final class ModNetworking {
	private ModNetworking() {}

	public static void initialize() {
		PayloadTypeRegistry.clientboundPlay().register(OpenSecurityMonitorPayload.TYPE, OpenSecurityMonitorPayload.CODEC);
		PayloadTypeRegistry.serverboundPlay().register(SecurityCameraViewRequestPayload.TYPE, SecurityCameraViewRequestPayload.CODEC);
		PayloadTypeRegistry.clientboundPlay().register(SecurityCameraViewPayload.TYPE, SecurityCameraViewPayload.CODEC);

		ServerPlayNetworking.registerGlobalReceiver(SecurityCameraViewRequestPayload.TYPE, (payload, context) -> {
			ServerPlayer player = context.player();
			Entity entity = player.level().getEntity(payload.entityId());
			// The id is looked up only in the player's current level, and the view is sent only
			// for a living SecurityCameraEntity owned by the requester; an unknown id, a dead
			// camera or another player's camera gets the unavailable message instead.
			if (entity instanceof SecurityCameraEntity camera && camera.isAlive() && camera.isOwnedBy(player.getUUID())) {
				ServerPlayNetworking.send(player, new SecurityCameraViewPayload(camera, payload.index()));
			} else {
				player.sendOverlayMessage(Component.translatable("message.ivan_drones.security_camera_unavailable"));
			}
		});
	}

	public static void openSecurityMonitor(ServerPlayer player, List<SecurityCameraEntity> cameras) {
		// Cameras become entries in list order; if there are more than 256, only the first 256 are
		// written.
		ServerPlayNetworking.send(player, new OpenSecurityMonitorPayload(cameras.stream().map(OpenSecurityMonitorPayload.CameraEntry::from).toList()));
	}
}
