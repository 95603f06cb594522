/*
 * Builds the security monitor mesh as one group holding a framed screen, a stand, a keyboard, a
 * mouse and a tower case, all on a 128 by 128 texture. createLayer adds every box through the box
 * helper with a zero pose, so each box's coordinates are absolute in the group's space. setupAnim
 * only resets the group's yaw.
 */
package dev.ivan.drones.client.model;

import dev.ivan.drones.client.state.SecurityMonitorRenderState;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public final class SecurityMonitorModel extends EntityModel<SecurityMonitorRenderState> {
    private final ModelPart computer;

    public SecurityMonitorModel(ModelPart root) {
        super(root);
        this.computer = root.getChild("computer");
    }

    public static LayerDefinition createLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The group is offset 24 units down. Boxes whose bottom edge is at y 0, such as the stand
        // rubber and the tower feet, rest at that level, and every other box sits above it with
        // negative y.
        PartDefinition computer = root.addOrReplaceChild("computer", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

        box(computer, "monitor_case", 0, 0, -7.60F, -12.70F, 1.20F, 15.20F, 9.10F, 0.90F);
        box(computer, "frame_top", 36, 0, -7.60F, -12.70F, 1.00F, 15.20F, 0.40F, 0.22F);
        box(computer, "frame_left", 72, 0, -7.60F, -12.30F, 1.00F, 0.40F, 8.10F, 0.22F);
        box(computer, "frame_right", 72, 0, 7.20F, -12.30F, 1.00F, 0.40F, 8.10F, 0.22F);
        box(computer, "frame_bottom", 36, 3, -7.60F, -4.20F, 1.00F, 15.20F, 0.60F, 0.22F);
        box(computer, "screen", 0, 16, -7.20F, -12.30F, 1.00F, 14.40F, 8.10F, 0.20F);
        box(computer, "record_led", 112, 0, 6.65F, -3.90F, 0.96F, 0.18F, 0.10F, 0.05F);

        box(computer, "stand_neck", 36, 8, -0.60F, -3.60F, 1.40F, 1.20F, 3.12F, 0.85F);
        box(computer, "stand_base", 44, 8, -3.80F, -0.48F, -0.20F, 7.60F, 0.40F, 4.40F);
        box(computer, "stand_rubber", 44, 16, -3.80F, -0.08F, -0.20F, 7.60F, 0.08F, 4.40F);

        // The shell spans y -0.42 to 0 and the plate spans y -0.53 to -0.41, so the plate's top at
        // -0.53 is where the keys rest.
        box(computer, "keyboard_shell", 0, 30, -7.40F, -0.42F, -7.40F, 11.30F, 0.42F, 5.30F);
        box(computer, "keyboard_plate", 36, 30, -7.28F, -0.53F, -7.28F, 11.06F, 0.12F, 5.06F);

        // Key widths per keyboard row in key units; the last row holds the space bar.
        float[][] rows = {
            { 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 2.0F },
            { 1.5F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.5F },
            { 1.75F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 2.25F },
            { 2.25F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 2.75F },
            { 1.25F, 1.25F, 1.25F, 6.25F, 1.25F, 1.25F, 1.25F, 1.25F }
        };
        // Keys are numbered across all rows so every child name stays unique. The five rows give
        // 61 keys, key_0 to key_60.
        int key = 0;
        for (int row = 0; row < rows.length; row++) {
            // Every row's widths sum to 15 units, so at 0.69 per unit each row is 10.35 wide,
            // running from x -6.925 to 3.425, and all rows line up at both ends.
            float x = -6.925F;
            for (float units : rows[row]) {
                // Rows 0 to 3 step 0.83 toward negative z, at -3.16, -3.99, -4.82 and -5.65. The
                // space bar row sits at -6.73 and is deeper, 0.76 instead of 0.64.
                float z = row == rows.length - 1 ? -6.73F : -3.16F - row * 0.83F;
                // Texture cells are 10 by 6, twelve per row starting at v 64, so key 13 maps to u
                // 10, v 70 and key 60 to u 0, v 94. The width loses 0.10 to leave a gap between
                // keys, and y -0.76 with height 0.23 puts each key's bottom on the plate.
                box(computer, "key_" + key, (key % 12) * 10, 64 + (key / 12) * 6, x, -0.76F, z, units * 0.69F - 0.10F, 0.23F, row == rows.length - 1 ? 0.76F : 0.64F);
                x += units * 0.69F;
                key++;
            }
        }

        box(computer, "mouse_pad", 72, 16, 4.35F, -0.10F, -7.40F, 3.20F, 0.10F, 5.00F);
        box(computer, "mouse_body", 72, 30, 5.00F, -0.42F, -6.90F, 1.90F, 0.32F, 3.55F);
        box(computer, "mouse_palm", 88, 30, 5.12F, -0.83F, -6.85F, 1.66F, 0.41F, 1.82F);
        box(computer, "mouse_left_button", 100, 30, 5.08F, -0.79F, -5.00F, 0.80F, 0.37F, 1.58F);
        box(computer, "mouse_right_button", 100, 30, 6.02F, -0.79F, -5.00F, 0.80F, 0.37F, 1.58F);
        box(computer, "mouse_wheel", 112, 8, 5.885F, -0.91F, -4.43F, 0.13F, 0.49F, 0.53F);

        box(computer, "tower_case", 0, 42, 4.50F, -2.00F, 0.40F, 2.80F, 1.84F, 4.40F);
        box(computer, "tower_foot_left", 20, 42, 4.85F, -0.16F, 0.80F, 0.45F, 0.16F, 3.60F);
        box(computer, "tower_foot_right", 20, 42, 6.50F, -0.16F, 0.80F, 0.45F, 0.16F, 3.60F);
        box(computer, "tower_front", 32, 42, 4.65F, -1.85F, 0.36F, 2.50F, 1.50F, 0.05F);
        box(computer, "tower_power", 112, 0, 6.65F, -1.60F, 0.32F, 0.18F, 0.18F, 0.05F);
        box(computer, "tower_usb_left", 112, 8, 4.95F, -1.45F, 0.32F, 0.50F, 0.16F, 0.05F);
        box(computer, "tower_usb_right", 112, 8, 5.75F, -1.45F, 0.32F, 0.50F, 0.16F, 0.05F);
        box(computer, "tower_vent", 44, 42, 4.85F, -2.02F, 1.20F, 2.10F, 0.03F, 2.80F);

        return LayerDefinition.create(mesh, 128, 128);
    }

    /**
     * Adds one named box as its own child with a zero pose. A repeated name replaces the earlier
     * box.
     */
    private static void box(PartDefinition parent, String name, int u, int v, float x, float y, float z, float w, float h, float depth) {
        parent.addOrReplaceChild(name, CubeListBuilder.create().texOffs(u, v).addBox(x, y, z, w, h, depth), PartPose.ZERO);
    }

    @Override
    public void setupAnim(SecurityMonitorRenderState state) {
        super.setupAnim(state);
        this.computer.yRot = 0.0F;
    }
}
