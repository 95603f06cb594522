// Stand-in for the game's CreativeModeTab: only the output items are added to.
package net.minecraft.world.item;

public final class CreativeModeTab {
    private CreativeModeTab() {
    }

    public interface Output {
        void accept(Item item);
    }
}
