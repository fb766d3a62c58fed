package com.belvevel.config;

/**
 * Vanilla's shield poses for holding and blocking in each hand. They are used as the sliders'
 * baselines, so the sliders show the absolute pose and a change is stored as a delta (or ratio)
 * from vanilla.
 */
public final class VanillaShieldTransforms {
	/**
	 * Arguments are scale, then rotation in degrees, then translation in 1/16 block. Within each
	 * pose, left and right differ only in translation.
	 */
	public static final HandTransform HOLD_RIGHT = new HandTransform(
			1.25f, 1.25f, 1.25f,
			0.0f, 180.0f, 5.0f,
			-10.0f, 2.0f, -10.0f
	);

	public static final HandTransform HOLD_LEFT = new HandTransform(
			1.25f, 1.25f, 1.25f,
			0.0f, 180.0f, 5.0f,
			10.0f, 0.0f, -10.0f
	);

	public static final HandTransform BLOCK_RIGHT = new HandTransform(
			1.25f, 1.25f, 1.25f,
			0.0f, 180.0f, -5.0f,
			-15.0f, 5.0f, -11.0f
	);

	public static final HandTransform BLOCK_LEFT = new HandTransform(
			1.25f, 1.25f, 1.25f,
			0.0f, 180.0f, -5.0f,
			5.0f, 5.0f, -11.0f
	);

	private VanillaShieldTransforms() {
	}
}
