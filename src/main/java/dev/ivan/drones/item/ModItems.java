/*
 * Creates the mod's three security items and registers them in the built-in item registry while
 * the class loads, then adds them to the Tools and Utilities creative tab when initialize is
 * called. Each item gets a resource key built from the mod id. register stamps that key onto the
 * item's properties before the factory builds the item, so the key, the item id and the registry
 * entry all match.
 */
package dev.ivan.drones.item;

import dev.ivan.drones.IvanDrones;

import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;

public final class ModItems {
	/**
	 * The keys must stay above the item fields because static initializers run in textual order
	 * and register reads the key; if the keys came later, they would still be null when register
	 * runs.
	 */
	public static final ResourceKey<Item> SECURITY_CAMERA_KEY = key("security_camera");
	public static final ResourceKey<Item> SECURITY_CAMERA_CEILING_KEY = key("security_camera_ceiling");
	public static final ResourceKey<Item> SECURITY_MONITOR_KEY = key("security_monitor");

	/**
	 * Both camera items use SecurityCameraItem. The int picks the mount: 0 is wall and 1 is
	 * ceiling.
	 */
	public static final Item SECURITY_CAMERA = register(SECURITY_CAMERA_KEY, properties -> new SecurityCameraItem(properties, 0), new Item.Properties().stacksTo(16));
	public static final Item SECURITY_CAMERA_CEILING = register(SECURITY_CAMERA_CEILING_KEY, properties -> new SecurityCameraItem(properties, 1), new Item.Properties().stacksTo(16));
	public static final Item SECURITY_MONITOR = register(SECURITY_MONITOR_KEY, SecurityMonitorItem::new, new Item.Properties().stacksTo(8));

	private ModItems() {}

	private static ResourceKey<Item> key(String name) {
		return ResourceKey.create(Registries.ITEM, IvanDrones.id(name));
	}

	/**
	 * setId runs before the factory, so the item is built from properties that already carry its
	 * key; Registry.register then returns the same item, which becomes the constant.
	 */
	private static Item register(ResourceKey<Item> key, Function<Item.Properties, Item> factory, Item.Properties properties) {
		Item item = factory.apply(properties.setId(key));
		return Registry.register(BuiltInRegistries.ITEM, key, item);
	}

	/**
	 * Calling this first initializes the class, so the three items are registered before the
	 * listener is added; the tab then lists them in this order: camera, ceiling camera, monitor.
	 */
	public static void initialize() {
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES).register(output -> {
			output.accept(SECURITY_CAMERA);
			output.accept(SECURITY_CAMERA_CEILING);
			output.accept(SECURITY_MONITOR);
		});
	}
}
