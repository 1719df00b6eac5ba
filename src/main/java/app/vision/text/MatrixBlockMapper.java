/*
 * Mapper that wraps each incoming zzsa in a TextResult.TextBlock, giving every block the one
 * matrix held here.
 */
package app.vision.text;

import A6.Mapper;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_common.zzsa;

public final  class MatrixBlockMapper implements Mapper {

  public final Matrix matrix;

  public MatrixBlockMapper(Matrix matrix) {
    this.matrix = matrix;
  }

  @Override
  public final Object map(Object obj) {
    return new TextResult.TextBlock((zzsa) obj, this.matrix);
  }
}
