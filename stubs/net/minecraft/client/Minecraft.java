// Stand-in for the game's client: its level, player, font, screen holder and camera entity. Tasks
// run at once, as there is only one thread here.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static Minecraft instance;

    public final Gui gui;
    public final Font font = new Font();
    public Level level;
    public Player player;
    private Entity cameraEntity;

    public Minecraft(Level level, Player player, int guiWidth, int guiHeight) {
        this.level = level;
        this.player = player;
        this.cameraEntity = player;
        this.gui = new Gui(this, guiWidth, guiHeight);
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public Entity getCameraEntity() {
        return cameraEntity;
    }

    public void setCameraEntity(Entity entity) {
        this.cameraEntity = entity;
    }

    public void execute(Runnable task) {
        task.run();
    }
}
