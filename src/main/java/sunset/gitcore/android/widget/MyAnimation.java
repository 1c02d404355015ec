/*
 * Spins a view about its vertical axis with a 3D camera and repeats forever. initialize caches a
 * Camera and the view's centre; then each frame applyTransformation reports the interpolated time
 * to an optional listener, turns it into an angle and writes the camera's matrix into the frame.
 */
package sunset.gitcore.android.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class MyAnimation extends Animation
{

	// 旋转角度
	private float fromDegree; // 原角度
	private float toDegree; // 目标角度

	// 轴线距离
	private float depthZ; // 深度

	private boolean showReverse = false;// 是否动画反向
	private boolean encircleX = false; // 动画方向

	/**
	 * 构造函数
	 * 
	 * @param fromDegree
	 *            开始角度
	 * @param toDegree
	 *            目标角度
	 * @param depthZ
	 * @param showReverse
	 *            是否反向
	 * @param encircleX
	 */
	public MyAnimation(float fromDegree, float toDegree, float depthZ,
			boolean showReverse, boolean encircleX)
	{
		this.fromDegree = fromDegree;
		this.toDegree = toDegree;
		this.depthZ = depthZ;
		this.showReverse = showReverse;
		this.encircleX = encircleX;

		// 设置动画无限循环
		this.setRepeatCount(Animation.INFINITE);
	}

	private Camera camera;
	private float centerX;
	private float centerY;

	/* 动画开始自动获取坐标，中点等，调用一次 */
	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight)
	{
		super.initialize(width, height, parentWidth, parentHeight);
		camera = new Camera();
		// Integer division happens before widening, so an odd size drops the half pixel: width 101
		// gives 50; height >> 1 gives the same result for non-negative sizes.
		this.centerX = width / 2;
		this.centerY = height >> 1;
	}

	public InterpolatedTimeListener listener;

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t)
	{
		if (listener != null)
		{
			listener.interpolatedTime(interpolatedTime);
		}
		// 固定从0度转到180度
		float degress = 0.0f + (180.0f - 0.0f) * interpolatedTime;

		// Past the midpoint the angle wraps down by 180: time 0.75 gives 135 then -45, so the
		// second half runs from -90 back to 0.
		if (interpolatedTime > 0.5f)
		{
			degress = degress - 180.f;
		}
		Matrix matrix = t.getMatrix();
		// Saving and restoring around the rotation stops angles from piling up on the shared
		// camera across frames.
		camera.save();

		// 沿Y轴旋转
		camera.rotateY(degress);
		camera.getMatrix(matrix);
		camera.restore();
		// 修正图片的偏移
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}

	public interface InterpolatedTimeListener
	{
		public void interpolatedTime(float interpolatedTime);
	}
}
