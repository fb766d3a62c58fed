/*
 * Runs at the start of the item render and, for a shield in first person, applies one of the four
 * configured transforms to the pose stack before the game draws it. The transform depends on the
 * hand and on whether the entity is using this exact stack. Every other item and view returns with
 * the pose stack untouched.
 */
package com.belvevel.mixin;

import com.belvevel.config.BelveVelConfig;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Applies the configured pose to a shield drawn in first person.
 */
@Mixin(ItemInHandRenderer.class)
public class ItemInHandRendererMixin {
	@Inject(method = "renderItem", at = @At("HEAD"))
	private void belvevel$applyShieldPose(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand,
			PoseStack poseStack, MultiBufferSource buffer, int light, CallbackInfo ci) {
		if (!stack.is(Items.SHIELD) || !context.firstPerson()) {
			return;
		}
		// INSTANCE is read on every render, so a load() that replaces it takes effect from the
		// next frame.
		BelveVelConfig config = BelveVelConfig.INSTANCE;
		// Raised only while this very stack is the one in use.
		if (entity.isUsingItem() && entity.getUseItem() == stack) {
			(leftHand ? config.shieldBlockLeft : config.shieldBlockRight).apply(poseStack);
		} else {
			(leftHand ? config.leftHand : config.rightHand).apply(poseStack);
		}
	}
}
