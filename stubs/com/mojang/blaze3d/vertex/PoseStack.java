// Stand-in for the game's PoseStack: one pose matrix, worked by JOML.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
	private final Pose pose = new Pose(new Matrix4f());

	public void translate(float x, float y, float z) {
		pose.pose.translate(x, y, z);
	}

	public void mulPose(Quaternionf rotation) {
		pose.pose.rotate(rotation);
	}

	public void scale(float x, float y, float z) {
		pose.pose.scale(x, y, z);
	}

	public Pose last() {
		return pose;
	}

	public record Pose(Matrix4f pose) {
	}
}
