/*
 * Bounded pool of camera images that keeps only frames whose capture metadata shows settled focus,
 * exposure and white balance. releaseIfConverged reads the capture result from the image's
 * request. It then either pushes the image onto the front of the shared deque under the pool lock,
 * evicting from the back when the pool is full, or closes the image at once.
 */
package util.pool;

import camera.CameraRequest;

import capture.CaptureResultHolder;

import state.CameraState;

import androidx.camera.core.impl.CameraCaptureMetaData$AeState;
import androidx.camera.core.impl.CameraCaptureMetaData$AfState;
import androidx.camera.core.impl.CameraCaptureMetaData$AwbState;
import androidx.camera.core.impl.n_2;
import androidx.camera.core.k_2;

public final class CameraImageProxyPool extends ObjectPool<k_2>{
	public CameraImageProxyPool(int maxSize, PoolReleaser<k_2> releaser){
		super(maxSize, releaser);
	}

	public final void releaseIfConverged(k_2 image){
		CameraRequest info = image.u0();
		Object evicted = null;
		n_2 result;
		if(info instanceof CaptureResultHolder){
			result = ((CaptureResultHolder)info).captureResult;
		}
		else{
			// A non-holder request leaves result null, and the image is then treated as
			// rejected.
			result = null;
		}

		// only images with settled focus, exposure and white balance are kept
		if(result != null && (result.h() == CameraCaptureMetaData$AfState.LOCKED_FOCUSED
				|| result.h() == CameraCaptureMetaData$AfState.PASSIVE_FOCUSED)
				&& (result.f() == CameraCaptureMetaData$AeState.CONVERGED
				&& result.d() == CameraCaptureMetaData$AwbState.CONVERGED)){
			// acquire locks the same monitor. Java monitors are reentrant, so calling it here
			// cannot deadlock. For example, with maxSize 2 and two images pooled, the back
			// (oldest) image is removed before the new one is added.
			synchronized(this.lock){
				if(this.pool.size() >= this.maxSize){
					evicted = this.acquire();
				}

				this.pool.addFirst(image);
			}

			// The evicted image is closed outside the lock, and only when a releaser was supplied.
			if(this.releaser != null && evicted != null){
				((k_2)evicted).close();
			}
		}
		else{
			((CameraState)this.releaser).getClass();
			// Rejected images are closed at once and never enter the pool.
			image.close();
		}
	}
}
