// Stand-in for the game's screen holder: setting a screen removes the old one and inits the new
// one at the window's size.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
    private final Minecraft minecraft;
    private final int width;
    private final int height;
    private Screen screen;

    public Gui(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
    }

    public Screen screen() {
        return screen;
    }

    public void setScreen(Screen screen) {
        if (this.screen != null) {
            this.screen.removed();
        }
        this.screen = screen;
        if (screen != null) {
            screen.init(minecraft, width, height);
        }
    }

    /** One frame of the open screen: its background, then the screen itself. */
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        if (screen != null) {
            screen.extractBackground(graphics, mouseX, mouseY, delta);
            screen.extractRenderState(graphics, mouseX, mouseY, delta);
        }
    }
}
