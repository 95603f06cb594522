/*
 * Hooks player attacks and right clicks on the mod's security cameras and monitors. On the server,
 * attacking either device removes it if it has no owner, if the attacker owns it, or if the
 * attacker is in creative mode. Right clicking a monitor hands the request to
 * SecurityDeviceService.openMonitor. Attacks and uses on any other entity pass through untouched.
 */
package dev.ivan.drones.city;

import dev.ivan.drones.entity.SecurityCameraEntity;
import dev.ivan.drones.entity.SecurityMonitorEntity;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;

public final class IvanCityEntityInteractions {
    private IvanCityEntityInteractions() {
    }

    /**
     * Registers both callbacks, so call it only once at startup, because each call adds another
     * listener.
     */
    public static void initialize() {
        AttackEntityCallback.EVENT.register((player, level, hand, entity, hitResult) -> {
            // Dead players and spectators fall through to normal handling.
            if (!player.isAlive() || player.isSpectator()) {
                return InteractionResult.PASS;
            }

            boolean ours = entity instanceof SecurityCameraEntity || entity instanceof SecurityMonitorEntity;
            if (!ours) {
                return InteractionResult.PASS;
            }

            // The client only reports success, which consumes the hit there; the ownership check
            // and the removal run on the server alone.
            if (level.isClientSide()) {
                return InteractionResult.SUCCESS;
            }

            if (player instanceof ServerPlayer serverPlayer) {
                if (entity instanceof SecurityCameraEntity camera) {
                    // An unowned camera can be removed by anyone, and an owned one only by its
                    // owner or a creative player; everyone else gets FAIL and the camera stays.
                    if (camera.getOwnerUuid() != null && !camera.isOwnedBy(player.getUUID()) && !serverPlayer.isCreative()) {
                        return InteractionResult.FAIL;
                    }
                    camera.discard();
                    serverPlayer.sendOverlayMessage(Component.translatable("message.ivan_drones.security_camera_removed"));
                    return InteractionResult.SUCCESS;
                }
                if (entity instanceof SecurityMonitorEntity monitor) {
                    // Same ownership rule as for cameras.
                    if (monitor.getOwnerUuid() != null && !monitor.isOwnedBy(player.getUUID()) && !serverPlayer.isCreative()) {
                        return InteractionResult.FAIL;
                    }
                    monitor.discard();
                    serverPlayer.sendOverlayMessage(Component.translatable("message.ivan_drones.security_monitor_removed"));
                    return InteractionResult.SUCCESS;
                }
            }
            // Reached on the server only when the player is not a ServerPlayer.
            return InteractionResult.PASS;
        });

        UseEntityCallback.EVENT.register((player, level, hand, entity, hitResult) -> {
            if (!player.isAlive() || player.isSpectator()) {
                return InteractionResult.PASS;
            }
            if (!(entity instanceof SecurityMonitorEntity monitor)) {
                return InteractionResult.PASS;
            }
            if (level.isClientSide()) {
                return InteractionResult.SUCCESS;
            }
            // The ownership check and the camera list for the monitor are handled server side in
            // SecurityDeviceService.openMonitor.
            if (player instanceof ServerPlayer serverPlayer) {
                SecurityDeviceService.openMonitor(serverPlayer, monitor);
                return InteractionResult.SUCCESS;
            }
            return InteractionResult.PASS;
        });
    }
}
