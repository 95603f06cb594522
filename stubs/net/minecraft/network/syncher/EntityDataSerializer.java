// Stand-in for the game's EntityDataSerializer: only the value's class is kept.
package net.minecraft.network.syncher;

public record EntityDataSerializer<T>(Class<T> type) {
}
