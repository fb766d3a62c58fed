/*
 * Holds nine floats describing one scale, rotation and translation pose, as plain public fields
 * that the config sliders edit directly. apply multiplies the pose onto a PoseStack and skips
 * everything when every field is at its identity value. copy returns an independent instance, and
 * resetToDefault restores identity in place. The same type also holds the fixed vanilla baselines.
 */
package com.belvevel.config;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

public class HandTransform {
	/**
	 * These defaults are the identity, so a new instance leaves a pose unchanged.
	 */
	public float scaleX = 1.0f;
	public float scaleY = 1.0f;
	public float scaleZ = 1.0f;
	public float rotationX = 0.0f;
	public float rotationY = 0.0f;
	public float rotationZ = 0.0f;
	public float translationX = 0.0f;
	public float translationY = 0.0f;
	public float translationZ = 0.0f;

	public HandTransform() {
	}

	public HandTransform(
			float scaleX,
			float scaleY,
			float scaleZ,
			float rotationX,
			float rotationY,
			float rotationZ,
			float translationX,
			float translationY,
			float translationZ
	) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		this.scaleZ = scaleZ;
		this.rotationX = rotationX;
		this.rotationY = rotationY;
		this.rotationZ = rotationZ;
		this.translationX = translationX;
		this.translationY = translationY;
		this.translationZ = translationZ;
	}

	/**
	 * Exact float comparison: a tiny leftover such as 0.0001 counts as non-identity, while -0.0f
	 * still equals 0.0f.
	 */
	public boolean isIdentity() {
		return scaleX == 1.0f
				&& scaleY == 1.0f
				&& scaleZ == 1.0f
				&& rotationX == 0.0f
				&& rotationY == 0.0f
				&& rotationZ == 0.0f
				&& translationX == 0.0f
				&& translationY == 0.0f
				&& translationZ == 0.0f;
	}

	public void resetToDefault() {
		scaleZ = 1.0f;
		scaleY = 1.0f;
		scaleX = 1.0f;

		rotationZ = 0.0f;
		rotationY = 0.0f;
		rotationX = 0.0f;

		translationZ = 0.0f;
		translationY = 0.0f;
		translationX = 0.0f;
	}

	public void apply(PoseStack poseStack) {
		// An identity pose needs no matrix work at all.
		if (isIdentity()) {
			return;
		}

		// Translate (in 1/16 block units), then rotate X->Y->Z, then scale.
		poseStack.translate(translationX / 16.0f, translationY / 16.0f, translationZ / 16.0f);

		// Zero angles are skipped; X, Y and Z are composed in that order, so reordering them
		// changes any combined rotation.
		if (rotationX != 0.0f) {
			poseStack.mulPose(Axis.XP.rotationDegrees(rotationX));
		}
		if (rotationY != 0.0f) {
			poseStack.mulPose(Axis.YP.rotationDegrees(rotationY));
		}
		if (rotationZ != 0.0f) {
			poseStack.mulPose(Axis.ZP.rotationDegrees(rotationZ));
		}

		// Scale comes last, so it acts in the rotated frame and does not scale the translation
		// applied before it.
		poseStack.scale(scaleX, scaleY, scaleZ);
	}

	public HandTransform copy() {
		HandTransform t = new HandTransform();
		t.scaleX = this.scaleX;
		t.scaleY = this.scaleY;
		t.scaleZ = this.scaleZ;
		t.rotationX = this.rotationX;
		t.rotationY = this.rotationY;
		t.rotationZ = this.rotationZ;
		t.translationX = this.translationX;
		t.translationY = this.translationY;
		t.translationZ = this.translationZ;

		return t;
	}
}
