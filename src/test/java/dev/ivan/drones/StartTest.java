/*
 * Checks the mod's start-up wiring: the registered entity types, items, attributes and creative
 * tab entries, the client renderers and the camera model's pose, and that each translation key
 * written in the main sources is in the language file. Start.start() loads the mod's entrypoints
 * only on its first call, so all tests here see the registrations from that one load.
 */
package dev.ivan.drones;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.ivan.drones.client.renderer.SecurityCameraRenderer;
import dev.ivan.drones.client.renderer.SecurityMonitorRenderer;
import dev.ivan.drones.client.state.SecurityCameraRenderState;
import dev.ivan.drones.entity.ModEntityTypes;
import dev.ivan.drones.entity.SecurityCameraEntity;
import dev.ivan.drones.item.ModItems;

import host.Start;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void initRegistersTypesAttributesItemsAndTheToolsTab() {
        Start.start();
        // The registry must return the very type object for the id that IvanDrones.id builds.
        assertSame(ModEntityTypes.SECURITY_CAMERA, BuiltInRegistries.ENTITY_TYPE.getValue(IvanDrones.id("security_camera")));
        assertSame(ModEntityTypes.SECURITY_MONITOR, BuiltInRegistries.ENTITY_TYPE.getValue(IvanDrones.id("security_monitor")));
        // The monitor's default attributes give it 20 health.
        assertEquals(20.0D, FabricDefaultAttributeRegistry.get(ModEntityTypes.SECURITY_MONITOR).getValue(Attributes.MAX_HEALTH));
        assertSame(ModItems.SECURITY_CAMERA_CEILING, BuiltInRegistries.ITEM.getValue(IvanDrones.id("security_camera_ceiling")));
        assertEquals(8, ModItems.SECURITY_MONITOR.getDefaultMaxStackSize());

        List<Item> tab = new ArrayList<>();
        // Fires the tools tab's modify-output event and collects what the mod's listeners add. The
        // expected list's order is the order in which they add the items.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES).invoker().modifyOutput(tab::add);
        assertEquals(List.of(ModItems.SECURITY_CAMERA, ModItems.SECURITY_CAMERA_CEILING, ModItems.SECURITY_MONITOR), tab);
    }

    @Test
    void clientRenderersBakeTheModelsAndShowTheCameraMount() {
        Start start = Start.start();
        // Builds all registered renderers, then checks that the mod's two entity types map to its
        // own renderer classes.
        Map<EntityType<?>, EntityRenderer<?, ?>> renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
        assertInstanceOf(SecurityMonitorRenderer.class, renderers.get(ModEntityTypes.SECURITY_MONITOR));
        SecurityCameraRenderer renderer = (SecurityCameraRenderer) renderers.get(ModEntityTypes.SECURITY_CAMERA);

        SecurityCameraEntity camera = new SecurityCameraEntity(ModEntityTypes.SECURITY_CAMERA, start.client.level);
        // Pitch 30 and mount type 1, the ceiling mount, are what the model pose below must show.
        camera.configure(start.player.getUUID(), 90.0F, 30.0F, 1, 1);
        SecurityCameraRenderState state = renderer.createRenderState(camera, 1.0F);
        renderer.getModel().setupAnim(state);

        ModelPart assembly = renderer.getModel().root().getChild("assembly");
        // The housing's x rotation equals the 30-degree pitch in radians, about 0.5236.
        assertEquals(Math.toRadians(30.0D), assembly.getChild("housing").xRot, 1.0E-5D);
        assertFalse(assembly.getChild("wall_mount").visible);
        // Mount type 1 hides the wall bracket and shows the ceiling bracket.
        assertTrue(assembly.getChild("ceiling_mount").visible);
        // The texture path must name a real file under the mod's assets on the test classpath.
        assertNotNull(StartTest.class.getResource("/assets/ivan_drones/" + renderer.getTextureLocation(state).path()));
    }

    @Test
    void everyKeyTheCodeTranslatesIsInTheLangFile() throws IOException {
        Start.start();
        // Matches quoted literals that start with message.ivan_drones. or screen.ivan_drones. and
        // continue with lowercase letters and underscores only. Keys built at run time, or keys
        // that contain digits or further dots, are not checked.
        Pattern key = Pattern.compile("\"((?:message|screen)\\.ivan_drones\\.[a-z_]+)\"");
        List<String> missing = new ArrayList<>();
        // The path is relative, so the test must run from the project root.
        try (Stream<Path> sources = Files.walk(Path.of("src/main/java"))) {
            for (Path source : sources.filter(Files::isRegularFile).toList()) {
                Matcher matcher = key.matcher(Files.readString(source));
                while (matcher.find()) {
                    // A null lookup counts as missing. Start loaded the language using the mod id
                    // from fabric.mod.json.
                    if (Language.getInstance().get(matcher.group(1)) == null) {
                        missing.add(matcher.group(1));
                    }
                }
            }
        }
        // Comparing against an empty list puts every missing key in the failure message.
        assertEquals(List.of(), missing);
    }
}
