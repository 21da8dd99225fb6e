package com.selvara.gzsz.view.tabselectview;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a card about its vertical axis through (centerX, centerY) from fromDegrees to toDegrees.
 * Halfway, when the card stands edge on, the content-change listener is told once, so the card's
 * other side can be shown; setCanContentChange arms it again.
 */
public class FlipCardAnimation extends Animation {

    private final float mFromDegrees;
    private final float mToDegrees;
    private final float mCenterX;
    private final float mCenterY;
    private final Camera mCamera = new Camera();
    private boolean canContentChange = true;
    private OnContentChangeListener listener;

    public FlipCardAnimation(float fromDegrees, float toDegrees, float centerX, float centerY) {
        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
        mCenterX = centerX;
        mCenterY = centerY;
    }

    public void setCanContentChange() {
        canContentChange = true;
    }

    public void setOnContentChangeListener(OnContentChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float degrees = mFromDegrees + (mToDegrees - mFromDegrees) * interpolatedTime;
        if (interpolatedTime >= 0.5f) {
            if (canContentChange) {
                canContentChange = false;
                if (listener != null) {
                    listener.contentChange();
                }
            }
            // the back half turns the card face on again, not mirrored
            degrees -= 180f;
        }
        Matrix matrix = t.getMatrix();
        mCamera.save();
        mCamera.rotateY(degrees);
        mCamera.getMatrix(matrix);
        mCamera.restore();
        matrix.preTranslate(-mCenterX, -mCenterY);
        matrix.postTranslate(mCenterX, mCenterY);
    }

    public interface OnContentChangeListener {
        void contentChange();
    }
}
