/*
 * Builds and poses the security camera mesh. createLayer defines one assembly that holds a
 * tiltable housing and two alternative mounts on a 128 by 128 texture, and the constructor looks
 * up those three groups by name. On each call, setupAnim reads the render state, tilts only the
 * housing by the camera pitch, and shows the mount the state selects, so the lens and hood move
 * while the mount stays fixed.
 */
package dev.ivan.drones.client.model;

import dev.ivan.drones.client.state.SecurityCameraRenderState;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public final class SecurityCameraModel extends EntityModel<SecurityCameraRenderState> {
    private final ModelPart assembly;
    private final ModelPart housing;
    private final ModelPart wallMount;
    private final ModelPart ceilingMount;

    /**
     * The child names looked up here must match those given in createLayer, and the root is
     * expected to come from that layer definition.
     */
    public SecurityCameraModel(ModelPart root) {
        super(root);
        this.assembly = root.getChild("assembly");
        this.housing = this.assembly.getChild("housing");
        this.wallMount = this.assembly.getChild("wall_mount");
        this.ceilingMount = this.assembly.getChild("ceiling_mount");
    }

    public static LayerDefinition createLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Every box below lies in the assembly's space, shifted 17.2 units down from the root, so
        // changing this offset moves the whole camera together.
        PartDefinition assembly = root.addOrReplaceChild("assembly", CubeListBuilder.create(), PartPose.offset(0.0F, 17.2F, 0.0F));
        // The housing pivots 0.35 units forward of the assembly origin. Its xRot tilts every
        // housing box around that point, while the mounts, being siblings, stay still.
        PartDefinition housing = assembly.addOrReplaceChild("housing", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, -0.35F));
        housing.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-2.1F, -1.65F, -4.1F, 4.2F, 2.9F, 6.4F), PartPose.ZERO);
        housing.addOrReplaceChild("top_hood", CubeListBuilder.create().texOffs(0, 14).addBox(-2.34F, -2.05F, -4.62F, 4.68F, 0.55F, 7.05F), PartPose.ZERO);
        housing.addOrReplaceChild("side_left", CubeListBuilder.create().texOffs(0, 24).addBox(-2.32F, -1.35F, -3.7F, 0.34F, 2.25F, 5.4F), PartPose.ZERO);
        housing.addOrReplaceChild("side_right", CubeListBuilder.create().texOffs(12, 24).addBox(1.98F, -1.35F, -3.7F, 0.34F, 2.25F, 5.4F), PartPose.ZERO);
        housing.addOrReplaceChild("front_bezel", CubeListBuilder.create().texOffs(24, 0).addBox(-1.62F, -1.3F, -4.5F, 3.24F, 2.05F, 0.42F), PartPose.ZERO);
        housing.addOrReplaceChild("lens_ring", CubeListBuilder.create().texOffs(24, 6).addBox(-0.98F, -1.08F, -4.88F, 1.96F, 1.62F, 0.42F), PartPose.ZERO);
        housing.addOrReplaceChild("lens", CubeListBuilder.create().texOffs(24, 11).addBox(-0.55F, -0.73F, -5.14F, 1.1F, 0.92F, 0.22F), PartPose.ZERO);
        housing.addOrReplaceChild("white_ring", CubeListBuilder.create().texOffs(30, 11).addBox(-0.73F, -0.89F, -5.03F, 1.46F, 1.24F, 0.1F), PartPose.ZERO);
        housing.addOrReplaceChild("status", CubeListBuilder.create().texOffs(36, 11).addBox(1.02F, -1.08F, -4.75F, 0.24F, 0.24F, 0.12F), PartPose.ZERO);
        // The rear joint spans z 1.88 to 3.28 and overlaps the mount pivots, so the tilted housing
        // still looks attached to whichever mount is shown.
        housing.addOrReplaceChild("rear_joint", CubeListBuilder.create().texOffs(40, 0).addBox(-0.8F, -0.58F, 1.88F, 1.6F, 1.3F, 1.4F), PartPose.ZERO);

        // The wall mount is a plate behind the camera at z 4.72 to 5.12, with an arm that drops to
        // a pivot below the rear joint.
        PartDefinition wall = assembly.addOrReplaceChild("wall_mount", CubeListBuilder.create(), PartPose.ZERO);
        wall.addOrReplaceChild("plate", CubeListBuilder.create().texOffs(0, 36).addBox(-1.7F, -3.0F, 4.72F, 3.4F, 4.45F, 0.4F), PartPose.ZERO);
        wall.addOrReplaceChild("plate_inner", CubeListBuilder.create().texOffs(12, 36).addBox(-1.12F, -2.36F, 4.38F, 2.24F, 3.1F, 0.26F), PartPose.ZERO);
        wall.addOrReplaceChild("arm_back", CubeListBuilder.create().texOffs(22, 36).addBox(-0.46F, -0.35F, 3.36F, 0.92F, 0.92F, 1.1F), PartPose.ZERO);
        wall.addOrReplaceChild("arm_drop", CubeListBuilder.create().texOffs(30, 36).addBox(-0.44F, 0.0F, 2.8F, 0.88F, 1.55F, 0.88F), PartPose.ZERO);
        wall.addOrReplaceChild("pivot", CubeListBuilder.create().texOffs(38, 36).addBox(-0.88F, 0.82F, 1.98F, 1.76F, 1.42F, 1.26F), PartPose.ZERO);

        // The ceiling mount is a plate about 6.7 units above the origin, with a stem down to an
        // elbow and an arm back to a pivot above the rear joint.
        PartDefinition ceiling = assembly.addOrReplaceChild("ceiling_mount", CubeListBuilder.create(), PartPose.ZERO);
        ceiling.addOrReplaceChild("ceiling_plate", CubeListBuilder.create().texOffs(0, 50).addBox(-2.1F, -6.72F, -1.82F, 4.2F, 0.38F, 3.64F), PartPose.ZERO);
        ceiling.addOrReplaceChild("plate_inner", CubeListBuilder.create().texOffs(20, 50).addBox(-1.34F, -6.38F, -1.12F, 2.68F, 0.24F, 2.24F), PartPose.ZERO);
        ceiling.addOrReplaceChild("stem", CubeListBuilder.create().texOffs(34, 50).addBox(-0.43F, -6.16F, -0.43F, 0.86F, 2.48F, 0.86F), PartPose.ZERO);
        ceiling.addOrReplaceChild("elbow", CubeListBuilder.create().texOffs(42, 50).addBox(-0.78F, -3.80F, -0.74F, 1.56F, 1.20F, 1.48F), PartPose.ZERO);
        ceiling.addOrReplaceChild("arm", CubeListBuilder.create().texOffs(52, 50).addBox(-0.40F, -3.05F, 0.0F, 0.80F, 0.80F, 2.12F), PartPose.ZERO);
        ceiling.addOrReplaceChild("pivot", CubeListBuilder.create().texOffs(62, 50).addBox(-0.82F, -3.08F, 1.72F, 1.64F, 1.34F, 1.18F), PartPose.ZERO);

        return LayerDefinition.create(mesh, 128, 128);
    }

    @Override
    public void setupAnim(SecurityCameraRenderState state) {
        super.setupAnim(state);
        // The assembly's yaw is reset to zero on every call, so this model never turns the camera
        // sideways itself.
        this.assembly.yRot = 0;
        // Pitch arrives in degrees and is converted to radians: for example, 30 degrees gives 30 ×
        // π/180 ≈ 0.524.
        this.housing.xRot = state.cameraPitch * ((float) Math.PI / 180F);
        // Mount type 0 shows the wall mount and 1 shows the ceiling mount. Any other value hides
        // both, leaving the housing unsupported.
        this.wallMount.visible = state.mountType == 0;
        this.ceilingMount.visible = state.mountType == 1;
    }
}
