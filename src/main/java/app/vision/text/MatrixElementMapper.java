/*
 * Mapper turning each zzsk into a TextResult.TextElement that shares the matrix given at
 * construction; a non-zzsk input throws ClassCastException.
 */
package app.vision.text;

import A6.Mapper;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_common.zzsk;

public final  class MatrixElementMapper implements Mapper {

  public final Matrix matrix;

  public MatrixElementMapper(Matrix matrix) {
    this.matrix = matrix;
  }

  @Override
  public final Object map(Object obj) {
    return new TextResult.TextElement((zzsk) obj, this.matrix);
  }
}
