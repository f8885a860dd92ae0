/*
 * Performs a 3D flip about the vertical axis for Android view animations. Each frame rotates a
 * graphics Camera about Y, copies its matrix into the frame's Transformation, and then shifts that
 * matrix so the turn happens around a fixed pivot instead of the view's top-left corner. The
 * optional listener receives every interpolated time, so a caller can react at the halfway point
 * when the view is edge-on. FlipAnimationHelper sets that listener directly through the
 * package-private field.
 */
package com.meituan.android.flight.common.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlipAnimation extends Animation {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Package-private and assigned after construction; while it is null, no progress callbacks are
     * made.
     */
    FlipProgressListener listener;
    private Camera camera;
    private float centerX;
    private float centerY;

    public interface FlipProgressListener {
        void onProgress(float f);
    }

    /**
     * centerX and centerY are the pivot in view pixels.
     */
    public FlipAnimation(float centerX, float centerY, int durationMillis) {
        if (PatchProxy.isSupport(new Object[]{new Float(centerX), new Float(centerY), Integer.valueOf(durationMillis)}, this, quickRedirect, false, "5722c11b42a33482495fa078a732c2ad", 6917529027641081856L, new Class[]{Float.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(centerX), new Float(centerY), Integer.valueOf(durationMillis)}, this, quickRedirect, false, "5722c11b42a33482495fa078a732c2ad", new Class[]{Float.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // There is one Camera per animation; the save and restore in each frame keep rotations
        // from piling up across frames.
        this.camera = new Camera();
        this.centerX = centerX;
        this.centerY = centerY;
        setDuration(durationMillis);
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        if (PatchProxy.isSupport(new Object[]{new Float(interpolatedTime), transformation}, this, quickRedirect, false, "57852801ae7efaf32c76f378f0e2f23a", 4611686018427387904L, new Class[]{Float.TYPE, Transformation.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(interpolatedTime), transformation}, this, quickRedirect, false, "57852801ae7efaf32c76f378f0e2f23a", new Class[]{Float.TYPE, Transformation.class}, Void.TYPE);
            return;
        }
        Matrix matrix = transformation.getMatrix();
        this.camera.save();
        // The first half turns from 0 to 90 degrees (interpolatedTime=0.25 gives 45). The second
        // half restarts at -90 and returns to 0 (interpolatedTime=0.75 gives -45), so the view
        // ends face-on and not mirrored.
        if (interpolatedTime >= 0.0f && interpolatedTime < 0.5f) {
            this.camera.rotateY(180.0f * interpolatedTime);
        } else {
            this.camera.rotateY(-(180.0f - (180.0f * interpolatedTime)));
        }
        // Places the virtual camera on the z axis; this distance sets how strong the perspective
        // of the turn looks.
        this.camera.setLocation(0.0f, 0.0f, -250.0f);
        this.camera.rotateX(0.0f);
        // The rotation is read into the frame's matrix before restore discards it, so these two
        // calls must stay in this order.
        this.camera.getMatrix(matrix);
        this.camera.restore();
        // Together the two translations move the pivot to the origin, rotate, and move it back;
        // with centerX 100, a point at x=100 stays at x=100 for every angle.
        matrix.preTranslate(-this.centerX, -this.centerY);
        matrix.postTranslate(this.centerX, this.centerY);
        // Called on every frame after the matrix is final, including frames at exactly 0.5 where
        // the view is edge-on.
        if (this.listener != null) {
            this.listener.onProgress(interpolatedTime);
        }
    }
}
