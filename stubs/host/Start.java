// Stand-in for the game and its loader, which cannot be had here: loads the mod from its
// fabric.mod.json as the loader does, then sets up what the game owns: a server level, a player
// connected to it, and the client with its own level and player.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.locale.Language;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class Start {
    private static boolean modLoaded;

    public final ServerLevel serverLevel = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer(serverLevel, UUID.randomUUID());
    public final Minecraft client;

    private Start() {
        serverLevel.addFreshEntity(player);
        Level clientLevel = new Level(true);
        Player localPlayer = new Player(clientLevel, player.getUUID());
        clientLevel.addFreshEntity(localPlayer);
        client = new Minecraft(clientLevel, localPlayer, 427, 240);
        ServerPlayNetworking.connect(player, client);
    }

    public static void main(String[] args) {
        start();
    }

    /** Loads the mod once per run, then joins a fresh world. */
    public static synchronized Start start() {
        if (!modLoaded) {
            loadMod();
            modLoaded = true;
        }
        return new Start();
    }

    private static void loadMod() {
        JsonObject mod;
        try (InputStream stream = Start.class.getResourceAsStream("/fabric.mod.json")) {
            if (stream == null) {
                throw new IllegalStateException("No fabric.mod.json on the classpath");
            }
            mod = JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Language.getInstance().load(mod.get("id").getAsString());
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Each entry here is read as a plain class name and built through its no-argument
        // constructor. The Fabric loader also accepts entry objects with an adapter and value, and
        // class::member references, which this stub cannot handle. The real loader also runs
        // client entrypoints only on a client.
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
            create(entrypoint, ModInitializer.class).onInitialize();
        }
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
            create(entrypoint, ClientModInitializer.class).onInitializeClient();
        }
    }

    private static <T> T create(JsonElement entrypoint, Class<T> type) {
        try {
            return type.cast(Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + entrypoint, e);
        }
    }
}
