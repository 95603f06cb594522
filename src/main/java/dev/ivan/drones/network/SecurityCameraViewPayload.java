/*
 * Clientbound reply to a view request. It holds one camera's entity id, the index the client sent,
 * the camera's number, its exact position, its yaw and pitch, and its mount type. write and the
 * reading constructor use the same field order.
 */
package dev.ivan.drones.network;

import dev.ivan.drones.IvanDrones;
import dev.ivan.drones.entity.SecurityCameraEntity;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record SecurityCameraViewPayload(int entityId, int index, int number, double x, double y, double z, float yaw, float pitch, int mountType) implements CustomPacketPayload {
	public static final Type<SecurityCameraViewPayload> TYPE = new Type<>(IvanDrones.id("security_camera_view"));
	public static final StreamCodec<RegistryFriendlyByteBuf, SecurityCameraViewPayload> CODEC = CustomPacketPayload.codec(
		(payload, output) -> payload.write(output),
		SecurityCameraViewPayload::new
	);

	public SecurityCameraViewPayload(SecurityCameraEntity camera, int index) {
		// A negative requested index is sent as 0, so -3 becomes 0. Position comes from getX, getY
		// and getZ as doubles, unlike the whole-block coordinates in the monitor list.
		this(camera.getId(), Math.max(0, index), camera.getCameraNumber(), camera.getX(), camera.getY(), camera.getZ(), camera.getCameraYaw(), camera.getCameraPitch(), camera.getMountType());
	}

	private SecurityCameraViewPayload(RegistryFriendlyByteBuf input) {
		// Reads in exactly write's order; changing one side without the other shifts every later
		// field.
		this(input.readVarInt(), input.readVarInt(), input.readVarInt(), input.readDouble(), input.readDouble(), input.readDouble(), input.readFloat(), input.readFloat(), input.readVarInt());
	}

	private void write(RegistryFriendlyByteBuf output) {
		output.writeVarInt(entityId);
		output.writeVarInt(index);
		output.writeVarInt(number);
		output.writeDouble(x);
		output.writeDouble(y);
		output.writeDouble(z);
		output.writeFloat(yaw);
		output.writeFloat(pitch);
		output.writeVarInt(mountType);
	}

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
}
