/*
 * Per-frame snapshot for the monitor model, holding only inherited living-entity fields.
 */
package dev.ivan.drones.client.state;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public final class SecurityMonitorRenderState extends LivingEntityRenderState {
}
