/*
 * Compares two objects in one of two ways, picked by kind. Kind 0 orders session output configs by
 * the container class of their surfaces. Any other kind orders objects by the score that target
 * gives them.
 */
package camera.support;

import android.media.MediaCodec;

import androidx.camera.core.Preview;
import androidx.camera.core.impl.SessionConfig;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.Comparator;

public final class CodecPriorityComparator implements Comparator {
    /**
     * Kind 0 needs target to be an OptionalInterfaceCheck. Any other value needs target to be a
     * MediaCodecUtil.ScoreProvider, or the cast in compare throws.
     */
    public final int kind;
    public final Object target;

    public CodecPriorityComparator(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Preview surfaces sort first, MediaCodec surfaces last.
                OptionalInterfaceCheck optionalInterfaceCheck = (OptionalInterfaceCheck) this.target;
                Class cls = ((SessionConfig.OutputConfig) obj).getSurface().getContainerClass();
                int i2 = 1;
                // Preview maps to 0, MediaCodec to 2 and any other class to 1. So Preview against
                // MediaCodec gives 0 - 2 = -2, and Preview sorts before it.
                int i3 = cls == MediaCodec.class ? 2 : cls == Preview.class ? 0 : 1;
                Class cls2 = ((SessionConfig.OutputConfig) obj2).getSurface().getContainerClass();
                int i4 = cls2 == MediaCodec.class ? 2 : cls2 == Preview.class ? 0 : i2;
                int i5 = i3 - i4;
                return i5;
            default:
                // Higher score sorts first.
                MediaCodecUtil.ScoreProvider scoreProvider = (MediaCodecUtil.ScoreProvider) this.target;
                // The arguments are reversed on purpose. With obj scoring 5 and obj2 scoring 3,
                // this returns 3 - 5 = -2, so obj comes first.
                int d = scoreProvider.getScore(obj2) - scoreProvider.getScore(obj);
                return d;
        }
    }
}
