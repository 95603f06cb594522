/*
 * Item that, when used on a block face, hands the clicked position, the face and this item's mount
 * type to SecurityDeviceService.placeCamera.
 */
package dev.ivan.drones.item;

import dev.ivan.drones.city.SecurityDeviceService;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

public final class SecurityCameraItem extends Item {
	private final int mountType;

	public SecurityCameraItem(Properties properties, int mountType) {
		super(properties);
		// 1 is ceiling mount; anything else falls back to wall mount (0)
		this.mountType = mountType == 1 ? 1 : 0;
	}

	/**
	 * Placement runs only when the user is a ServerPlayer, that is, on the server; the client does
	 * nothing, and both sides return SUCCESS whatever placement does.
	 */
	@Override
	public InteractionResult useOn(UseOnContext context) {
		if (context.getPlayer() instanceof ServerPlayer player) {
			SecurityDeviceService.placeCamera(player, context.getClickedPos(), context.getClickedFace(), mountType);
		}
		return InteractionResult.SUCCESS;
	}
}
