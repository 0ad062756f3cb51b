package com.mimemex.gunsmokelite;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * A bird of the level 5 round: its bitmap and the point (x, y) that the bitmap is drawn centred on.
 */
public class MockingBird {

	private Bitmap bitmap;
	private int x;
	private int y;

	public MockingBird(Bitmap bitmap, int x, int y) {
		this.bitmap = bitmap;
		this.x = x;
		this.y = y;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void draw(Canvas canvas) {
		canvas.drawBitmap(bitmap, x - (bitmap.getWidth() / 2), y - (bitmap.getHeight() / 2), null);
	}
}
