/*
 * Item that, when used on a block, hands the clicked position and face to
 * SecurityDeviceService.placeMonitor on the server; it returns SUCCESS on both sides whatever the
 * outcome.
 */
package dev.ivan.drones.item;

import dev.ivan.drones.city.SecurityDeviceService;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

public final class SecurityMonitorItem extends Item {
	public SecurityMonitorItem(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		if (context.getPlayer() instanceof ServerPlayer player) {
			SecurityDeviceService.placeMonitor(player, context.getClickedPos(), context.getClickedFace());
		}
		return InteractionResult.SUCCESS;
	}
}
