/*
 * Serverbound packet in which the client names a camera by entity id and passes an index along
 * with it. The server's handler checks the camera and sends the index back in its reply, with a
 * negative index raised to 0.
 */
package dev.ivan.drones.network;

import dev.ivan.drones.IvanDrones;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record SecurityCameraViewRequestPayload(int entityId, int index) implements CustomPacketPayload {
	public static final Type<SecurityCameraViewRequestPayload> TYPE = new Type<>(IvanDrones.id("security_camera_view_request"));
	public static final StreamCodec<RegistryFriendlyByteBuf, SecurityCameraViewRequestPayload> CODEC = CustomPacketPayload.codec(
		(payload, output) -> payload.write(output),
		SecurityCameraViewRequestPayload::new
	);

	private SecurityCameraViewRequestPayload(RegistryFriendlyByteBuf input) {
		// The read order, entity id then index, must mirror write, or the two values arrive
		// swapped.
		this(input.readVarInt(), input.readVarInt());
	}

	private void write(RegistryFriendlyByteBuf output) {
		output.writeVarInt(entityId);
		output.writeVarInt(index);
	}

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
