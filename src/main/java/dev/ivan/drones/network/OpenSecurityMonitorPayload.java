/*
 * Clientbound packet carrying the cameras a security monitor shows, with one entry per camera
 * holding its entity id, number, block position and mount type. Sending and receiving both go
 * through CODEC, which calls write on the sender and the reading constructor on the receiver.
 */
package dev.ivan.drones.network;

import dev.ivan.drones.IvanDrones;
import dev.ivan.drones.entity.SecurityCameraEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record OpenSecurityMonitorPayload(List<CameraEntry> cameras) implements CustomPacketPayload {
	public static final Type<OpenSecurityMonitorPayload> TYPE = new Type<>(IvanDrones.id("open_security_monitor"));
	public static final StreamCodec<RegistryFriendlyByteBuf, OpenSecurityMonitorPayload> CODEC = CustomPacketPayload.codec(
		(payload, output) -> payload.write(output),
		OpenSecurityMonitorPayload::new
	);

	public OpenSecurityMonitorPayload {
		// A null list becomes empty, and the copy makes the record's list unmodifiable, so later
		// changes to the caller's list do not reach the packet.
		cameras = List.copyOf(cameras == null ? List.of() : cameras);
	}

	private OpenSecurityMonitorPayload(RegistryFriendlyByteBuf input) {
		this(read(input));
	}

	private static List<CameraEntry> read(RegistryFriendlyByteBuf input) {
		// The entry count is capped at 256 on both read and write
		int size = Math.max(0, Math.min(256, input.readVarInt()));
		List<CameraEntry> result = new ArrayList<>(size);
		for (int i = 0; i < size; i++) {
			result.add(new CameraEntry(input));
		}
		return result;
	}

	private void write(RegistryFriendlyByteBuf output) {
		int count = Math.min(256, cameras.size());
		output.writeVarInt(count);
		for (int i = 0; i < count; i++) {
			cameras.get(i).write(output);
		}
	}

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	public record CameraEntry(int entityId, int number, int x, int y, int z, int mountType) {
		private CameraEntry(RegistryFriendlyByteBuf input) {
			// Java evaluates the arguments left to right, which fixes the read order: id, number,
			// x, y, z, then mount type. It must match write field for field, or every later value
			// shifts.
			this(input.readVarInt(), input.readVarInt(), input.readInt(), input.readInt(), input.readInt(), input.readVarInt());
		}

		private void write(RegistryFriendlyByteBuf output) {
			output.writeVarInt(entityId);
			output.writeVarInt(number);
			output.writeInt(x);
			output.writeInt(y);
			output.writeInt(z);
			output.writeVarInt(mountType);
		}

		public static CameraEntry from(SecurityCameraEntity camera) {
			// Coordinates come from blockPosition, so they name the block the camera occupies
			// rather than its exact position.
			return new CameraEntry(camera.getId(), camera.getCameraNumber(), camera.blockPosition().getX(), camera.blockPosition().getY(), camera.blockPosition().getZ(), camera.getMountType());
		}
	}
}
