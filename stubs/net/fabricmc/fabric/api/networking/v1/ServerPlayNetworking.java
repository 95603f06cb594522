// Stand-in for the loader's server play networking: a payload sent to a player is encoded, decoded
// and handed to the receiver on that player's connected client.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
    private static final Map<Identifier, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
    private static final Map<ServerPlayer, Minecraft> CLIENTS = new HashMap<>();

    private ServerPlayNetworking() {
    }

    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        CustomPacketPayload received = PayloadTypeRegistry.clientboundPlay().transmit(payload);
        Minecraft client = CLIENTS.get(player);
        if (client != null) {
            ClientPlayNetworking.receive(client, received);
        }
    }

    /** Host side: joins a server player to the client that plays as it. */
    public static void connect(ServerPlayer player, Minecraft client) {
        CLIENTS.put(player, client);
    }

    /** Host side: the server player whose client sent a payload. */
    public static ServerPlayer playerOf(Minecraft client) {
        return CLIENTS.entrySet().stream().filter(entry -> entry.getValue() == client).map(Map.Entry::getKey).findFirst().orElseThrow();
    }

    /** Host side: hands a payload that a client sent to the server's receiver for its type. */
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void receive(ServerPlayer player, T payload) {
        T received = PayloadTypeRegistry.serverboundPlay().transmit(payload);
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(received.type().id());
        if (handler != null) {
            handler.receive(received, new Context(player));
        }
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(ServerPlayer player) {
    }
}
